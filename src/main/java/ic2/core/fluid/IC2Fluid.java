/*
 * Defines a Forge fluid that registers itself with FluidRegistry when it is built. Its registry
 * name is the locale component's unlocalized key with "fluid." removed, and its display names come
 * from that component. Texture paths are built from the type string: by default one still texture
 * serves both still and flowing, and after setNoneSingleTexture the still and flowing textures are
 * separate. A static string-keyed map holds fluids added through createFluid. On the client,
 * loadFluids walks that map and registers sprites for each IC2Fluid in it.
 */
package ic2.core.fluid;

import ic2.core.platform.lang.components.base.LangComponentHolder;
import ic2.core.platform.lang.components.base.LocaleComp;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class IC2Fluid extends Fluid {
	/**
	 * Only createFluid adds entries here; the constructor registers with FluidRegistry but does
	 * not add itself to this map.
	 */
	public static Map<String, Fluid> fluids = new HashMap<String, Fluid>();
	LocaleComp comp;
	String type;
	boolean both;
	/**
	 * Index 0 holds the still texture and index 1 the flowing one; getStill and getFlowing read
	 * them.
	 */
	ResourceLocation[] icons = new ResourceLocation[2];

	public IC2Fluid(String fluidName) {
		// The component gets the key "fluid." plus the name, and the same name is used as the
		// texture type.
		this(new LangComponentHolder.LocaleFluidComp("fluid." + fluidName),fluidName);
	}

	public IC2Fluid(LocaleComp fluidName, String type) {
		// The textures passed to the superclass are placeholders; the real locations are kept in
		// icons.
		super(getID(fluidName),new ResourceLocation("missingno"), new ResourceLocation("missingno"));
		this.type = type;
		this.comp = fluidName;
		FluidRegistry.registerFluid(this);
		this.setTextures();
	}

	private static String getID(LocaleComp comp) {
		// replace removes every occurrence of "fluid.", not only a leading one.
		return comp.getUnlocalized().replace("fluid.", "");
	}

	public IC2Fluid setNoneSingleTexture() {
		// The constructor has already filled icons in single-texture form, so they must be rebuilt
		// here.
		this.both = true;
		this.setTextures();
		return this;
	}

	public static void createFluid(String id, Fluid fluid) {
		fluids.put(id, fluid);
	}

	public static Fluid getFluid(String id) {
		return fluids.get(id);
	}

	public static FluidStack getFluidStack(String id, int amount) {
		// The id must already be in the map; an unknown id gives the FluidStack a null fluid.
		return new FluidStack(fluids.get(id), amount);
	}

	@Override
	public String getLocalizedName(FluidStack stack) {
		return comp.getLocalized();
	}

	@Override
	public String getUnlocalizedName() {
		return comp.getUnlocalizedFully();
	}

	private void setTextures() {
		if(!this.both) {
			// For type "steam" both entries become "ic2:blocks/fluids/steam_still".
			ResourceLocation texture = new ResourceLocation("ic2", "blocks/fluids/" + type + "_still");
			icons[0] = texture;
			icons[1] = texture;
			return;
		}
		icons[0] = new ResourceLocation("ic2", "blocks/fluids/" + type + "_still");
		icons[1] = new ResourceLocation("ic2", "blocks/fluids/" + type + "_flowing");
	}

	@SideOnly(Side.CLIENT)
	public void registerTexture(TextureMap map) {
		if(!this.both) {
			// Only one sprite is registered because both icon entries point at the same texture.
			map.setTextureEntry(new FluidIcon(icons[0].toString()));
			return;
		}
		map.setTextureEntry(new FluidIcon(icons[0].toString()));
		map.setTextureEntry(new FluidIcon(icons[1].toString()));
	}

	@SideOnly(Side.CLIENT)
	public static void loadFluids(TextureMap map) {
		for (Map.Entry<String, Fluid> entry : fluids.entrySet()) {
			Fluid fluid = entry.getValue();
			// Plain Fluids added through createFluid have no icons of their own and are skipped.
			if (!(fluid instanceof IC2Fluid)) {
				continue;
			}
			((IC2Fluid) fluid).registerTexture(map);
		}
	}

	public ResourceLocation getFlowing() {
		return this.icons[1];
	}

	public ResourceLocation getStill() {
		return this.icons[0];
	}

	public static class FluidIcon extends TextureAtlasSprite {

		public FluidIcon(String spriteName) {
			super(spriteName);
		}		
	}
}

/*
 * Defines one item with six subtypes, meta 0 to 5. Each subtype is the near-depleted rod of a
 * uranium kind that ItemReactorUraniumRod.getUran resolves from the meta, and that kind supplies
 * the rod's name and texture. onLoad publishes one stack per meta in Ic2Items, and
 * getValidVariants lists the same six metas. Every stack counts as a reactor product.
 */
package ic2.core.item.reactor;

import ic2.api.classic.reactor.IReactorProduct;
import ic2.core.item.base.ItemIC2;
import ic2.core.item.reactor.uranTypes.IUranium;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IBootable;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** What a worn-out uranium rod leaves behind; the meta is the uranium kind. */
public class ItemNearDepletedUraniumRod extends ItemIC2 implements IBootable, IReactorProduct {

    public ItemNearDepletedUraniumRod() {
        // Turns on subtypes, so each meta is a separate variant with its own name and texture.
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.uranRodNearDeplete);
    }

    @Override
    public void onLoad() {
        // Metas 0 to 5 here are the same six that getValidVariants lists, one registry stack each.
        Ic2Items.reactorNearDepletedUraniumRod = new ItemStack(this, 1, 0);
        Ic2Items.reactorNearDepletedRedstoneUraniumRod = new ItemStack(this, 1, 1);
        Ic2Items.reactorNearDepletedBlazeUraniumRod = new ItemStack(this, 1, 2);
        Ic2Items.reactorNearDepletedEnderPearlUraniumRod = new ItemStack(this, 1, 3);
        Ic2Items.reactorNearDepletedNetherStarUraniumRod = new ItemStack(this, 1, 4);
        Ic2Items.reactorNearDepletedCharcoalUraniumRod = new ItemStack(this, 1, 5);
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        // The name comes from the uranium kind of this stack's meta, in its near-depleted form.
        return ItemReactorUraniumRod.getUran(stack.func_77960_j()).getName(IUranium.RodType.NearDepletedRod);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getTexture(int meta) {
        return ItemReactorUraniumRod.getUran(meta).getTexture(IUranium.RodType.NearDepletedRod);
    }

    @Override
    public int getTextureEntry(int meta) {
        return 0;
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0, 1, 2, 3, 4, 5);
    }

    @Override
    public boolean isProduct(ItemStack stack) {
        // True for every stack of this item, whatever its meta.
        return true;
    }
}

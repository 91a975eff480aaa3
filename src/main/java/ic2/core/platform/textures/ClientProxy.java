/*
 * Wires the client side together. init() puts an instance on the Forge event bus, adds the model
 * and language reload listeners, binds the comparator's tile renderer and wraps the shared
 * item-stack renderer. After that, each pre-stitch event re-registers every sheet in SHEETS and
 * loads the fluid sprites onto the atlas being stitched. Each model-bake event is handed to
 * Ic2Models.
 */
package ic2.core.platform.textures;

import ic2.core.block.render.tile.RenderComparator;
import ic2.core.block.wiring.tile.TileEntityAdvComparator;
import ic2.core.fluid.IC2Fluid;
import ic2.core.item.render.TileEntityIC2StackRenderer;
import ic2.core.platform.registry.Ic2Lang;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** The client's part of the start: model baking, the renderers, the language reload, the icon sheets and the fluid sprites. */
@SideOnly(Side.CLIENT)
public class ClientProxy {
    /** The sprite sheets the blocks and items read through Ic2Icons. */
    static final String[] SHEETS = {"b0", "bc", "bcable", "bcable2", "bgen", "bgenComp", "bmach_hv", "bmach_lv", "bmach_lv_2", "bmach_mv",
            "bpersonal", "bpersonalE", "bscaffold", "Gui", "i0", "i1", "i2", "i3"};

    public static void init() {
        // Without this registration the two @SubscribeEvent methods below never run, so no sheet
        // or fluid sprite would reach the atlas.
        MinecraftForge.EVENT_BUS.register(new ClientProxy());
        // The cast throws ClassCastException if the resource manager is not reloadable.
        IReloadableResourceManager resources = (IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L();
        resources.func_110542_a(new Ic2Models.ModelReloader());
        resources.func_110542_a(new Ic2Lang.LangReloader());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityAdvComparator.class, new RenderComparator());
        // Each call wraps whatever renderer is installed at the time, so a second init() would
        // stack a second wrapper around the first.
        TileEntityItemStackRenderer.field_179024_a = new TileEntityIC2StackRenderer(TileEntityItemStackRenderer.field_179024_a);
    }

    @SubscribeEvent
    public void onTextureStitch(TextureStitchEvent.Pre event) {
        // registerTextures refills the same array for a sheet on every stitch, so arrays handed
        // out earlier pick up the new sprites.
        for (String sheet : SHEETS) {
            Ic2Icons.registerTextures(sheet);
        }
        // Uses the event's own map, the atlas being stitched now, rather than the one in use
        // before.
        IC2Fluid.loadFluids(event.getMap());
    }

    @SubscribeEvent
    public void onModelBake(ModelBakeEvent event) {
        Ic2Models.loadModels(event);
    }
}

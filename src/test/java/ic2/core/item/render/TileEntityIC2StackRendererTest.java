/*
 * Checks the mod's item stack renderer, which is installed in place of the game's default one. It
 * draws the mod's shields itself, binding the shield's texture and recording two boxes, and passes
 * every other stack on to the renderer it wraps. bootClient runs first so that the client, its
 * texture manager and the drawnBoxes list exist.
 */
package ic2.core.item.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import ic2.core.item.armor.base.ItemIC2ShieldBase;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;

public class TileEntityIC2StackRendererTest {
    @BeforeClass
    public static void boot() throws Exception {
        HostExample.bootClient();
    }

    @Test
    public void drawsTheModsShieldsAndHandsEveryOtherStackOn() {
        TileEntityItemStackRenderer installed = TileEntityItemStackRenderer.field_179024_a;
        assertTrue(installed instanceof TileEntityIC2StackRenderer);
        ItemStack shield = new ItemStack(Item.func_111206_d("ic2:bronze_shield"));
        // Cleared so that only the boxes from this one draw are counted.
        GlStateManager.drawnBoxes.clear();
        installed.func_179022_a(shield);
        assertSame(((ItemIC2ShieldBase) shield.func_77973_b()).getTexture(shield), Minecraft.func_71410_x().func_110434_K().boundTexture);
        assertEquals(2, GlStateManager.drawnBoxes.size());
        // Flipped: the plate, nearest the viewer in the model, ends up furthest along z
        AxisAlignedBB plate = GlStateManager.drawnBoxes.get(0);
        // The plate's far z edge is 0.0625 × 2 = 0.125, that is, two sixteenths of a block.
        assertEquals(0.0625 * 2, plate.field_72334_f, 1e-6);

        List<ItemStack> handedOn = new ArrayList<>();
        // A wrapped fallback that records every stack handed to it.
        TileEntityIC2StackRenderer renderer = new TileEntityIC2StackRenderer(new TileEntityItemStackRenderer() {
            @Override
            public void func_179022_a(ItemStack stack) {
                handedOn.add(stack);
            }
        });
        renderer.func_179022_a(shield);
        renderer.func_179022_a(Ic2Items.macerator);
        // Only the macerator reaches the fallback, because the wrapper draws the shield itself.
        assertEquals(Collections.singletonList(Ic2Items.macerator), handedOn);
    }
}

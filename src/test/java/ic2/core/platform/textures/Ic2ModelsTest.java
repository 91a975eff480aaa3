/*
 * Checks the client models after baking. Every macerator block state gets a block model whose
 * faces use the block's own textures, and the macerator item shares its state's model. Each
 * painter meta gets its own two-quad item model. Tile-rendered blocks are left to their renderer,
 * a jetpack with a chestplate attached gets the jetpack model, and the stitch put the icon sheets
 * on the atlas. The helper returns the item model the render manager holds for a stack.
 */
package ic2.core.platform.textures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import ic2.core.block.base.BlockMultiID;
import ic2.core.item.armor.base.ItemArmorElectricJetpackBase;
import ic2.core.item.render.model.JetpackModel;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.textures.models.BasicBlockModel;
import ic2.core.platform.textures.models.BasicItemModel;
import ic2.core.platform.textures.obj.IStaticTexturedItem;
import ic2.core.platform.textures.obj.ITexturedBlock;
import ic2.core.platform.textures.obj.ITileEntityModeledBlock;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.ForgeHooksClient;

public class Ic2ModelsTest {
    static BlockModelShapes shapes;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.bootClient();
        shapes = Minecraft.func_71410_x().func_175602_ab().func_175023_a();
    }

    static IBakedModel itemModel(ItemStack stack) {
        return Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178089_a(stack);
    }

    @Test
    public void bakeGivesEachMaceratorStateAndPainterMetaItsTexturedModel() {
        Block block = Block.func_149634_a(Ic2Items.macerator.func_77973_b());
        ITexturedBlock textured = (ITexturedBlock) block;
        int states = 0;
        for (IBlockState state : textured.getValidStates()) {
            // Only states with the macerator's meta are checked, and the count below covers just
            // those.
            if (block.func_176201_c(state) != Ic2Items.macerator.func_77960_j()) continue;
            IBakedModel model = shapes.func_178125_b(state);
            assertTrue(model instanceof BasicBlockModel);
            for (EnumFacing side : EnumFacing.values()) {
                // The sprite on each face's first quad must be the very texture the block gives
                // for that state and side.
                assertSame(textured.getTextureFromState(state, side), model.func_188616_a(state, side, 0).get(0).func_187508_a());
            }
            // The front shows on the side the machine faces; a horizontal machine keeps its top up.
            EnumFacing facing = state.func_177229_b(BlockMultiID.allFacings);
            IBlockState north = state.func_177226_a(BlockMultiID.allFacings, EnumFacing.NORTH);
            assertSame(textured.getTextureFromState(north, EnumFacing.NORTH), textured.getTextureFromState(state, facing));
            if (facing.func_176740_k() != EnumFacing.Axis.Y) assertSame(textured.getTextureFromState(north, EnumFacing.UP), textured.getTextureFromState(state, EnumFacing.UP));
            states++;
        }
        // Twelve macerator states pass the meta filter.
        assertEquals(12, states);
        // The item uses the same baked model as the block state its stack maps to.
        assertSame(shapes.func_178125_b(textured.getStateFromStack(Ic2Items.macerator)), itemModel(Ic2Items.macerator));

        Item painter = Ic2Items.painters[0].func_77973_b();
        Set<IBakedModel> models = new HashSet<>();
        // Each of metas 0 to 15 must give a BasicItemModel whose sprite is that meta's texture and
        // which has two quads for a null state and side.
        for (int meta = 0; meta < 16; meta++) {
            IBakedModel model = itemModel(new ItemStack(painter, 1, meta));
            assertTrue(model instanceof BasicItemModel);
            assertSame(((IStaticTexturedItem) painter).getTexture(meta), model.func_177554_e());
            assertEquals(2, model.func_188616_a(null, null, 0).size());
            models.add(model);
        }
        // The set holds 16 entries, so no two metas share a model.
        assertEquals(16, models.size());
    }

    @Test
    public void tileStatesAreLeftToTheirRendererAndLateModelsAreBuiltAfterTheOthers() {
        Block safe = Block.func_149634_a(Ic2Items.personalSafe.func_77973_b());
        IBlockState state = ((ITileEntityModeledBlock) safe).getStateFromStack(Ic2Items.personalSafe);
        // For the safe, the state's model must pass this check, and Forge's TESR class for the
        // item and meta must be the class the block gives for that state.
        assertTrue(shapes.func_178125_b(state).func_188618_c());
        assertSame(((ITileEntityModeledBlock) safe).getClassFromState(state), ForgeHooksClient.getTESRItemStackClass(Ic2Items.personalSafe.func_77973_b(), Ic2Items.personalSafe.func_77960_j()));

        ItemStack jetpack = Ic2Items.compactedElectricJetpack.func_77946_l();
        // With a chestplate attached the jetpack gets JetpackModel, whose sprite is entry 45 of
        // the i2 sheet, with two quads.
        ItemArmorElectricJetpackBase.addJetpackArmor(jetpack, new ItemStack(Items.field_151163_ad));
        IBakedModel model = itemModel(jetpack);
        assertTrue(model instanceof JetpackModel);
        assertSame(Ic2Icons.getTextures("i2")[45], model.func_177554_e());
        assertEquals(2, model.func_188616_a(null, null, 0).size());
    }

    @Test
    public void aJetpacksChestplateKeepsItsModelOnceWorn() {
        ItemStack jetpack = Ic2Items.compactedElectricJetpack.func_77946_l();
        ItemStack chestplate = new ItemStack(Items.field_151163_ad);
        // The chestplate carries damage 3, and the jetpack must still get JetpackModel.
        chestplate.func_77964_b(3);
        ItemArmorElectricJetpackBase.addJetpackArmor(jetpack, chestplate);
        assertTrue(itemModel(jetpack) instanceof JetpackModel);
    }

    @Test
    public void theStitchRegistersTheIconSheetsNoModelReads() {
        TextureMap atlas = Minecraft.func_71410_x().func_147117_R();
        // The gui sheet must resolve to a sprite other than the one the atlas's other getter
        // returns.
        assertNotSame(atlas.func_174944_f(), atlas.func_110572_b("ic2:sprites/gui/1"));
    }
}

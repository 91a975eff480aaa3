/*
 * Keeps only the wire type in the block state and leaves every other change to the TileEntityCable
 * at the clicked position. Each handler first looks up the tile and does nothing unless it is a
 * cable. A right-click that the tile accepts uses up one item and stops there; otherwise the
 * superclass handles the click. The three foam events follow the tile's foamed level: Check and
 * Place act only on 0, and Retexture acts only above 1. onLoad has to run after construction so
 * the shared state constants exist.
 */
package ic2.core.block.wiring;

import ic2.api.classic.event.RetextureEventClassic;
import ic2.api.classic.energy.tile.IEnergyConductorColored.WireColor;
import ic2.api.classic.event.FoamEvent;
import ic2.api.classic.item.ICutterItem;
import ic2.core.block.base.BlockCommonContainer;
import ic2.core.block.wiring.cables.WireRegistry;
import ic2.core.block.wiring.tile.TileEntityCable;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IBootable;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The cable block, one state per wire type (meta = type); insulation, colour, foam and anchors
 * live in its TileEntityCable, which also gives the drops. Right-click with rubber adds a layer of
 * insulation, with a mining pipe an anchor on the side clicked; a cutter (left-click) takes
 * insulation off, and a dye (painter) colours it. Construction foam sprayed on a cable foams the cable instead of placing foam.
 */
public class BlockCable extends BlockCommonContainer implements IBootable {
    /**
     * The range 0..8 matches the nine wire ids registered in WireRegistry, so every type has
     * exactly one state.
     */
    public static final PropertyInteger type = PropertyInteger.func_177719_a("type", 0, 8);
    /**
     * Used on a mining-pipe click to read the conductor thickness of the clicked cable's type.
     */
    public static WireRegistry registry = WireRegistry.instance;

    public BlockCable() {
        super(Material.field_151580_n);
        this.func_149672_a(SoundType.field_185854_g);
        this.func_149711_c(0.2F);
        this.setTranslationKey(Ic2BlockLang.cableBlock);
    }

    @Override
    public void onLoad() {
        // The metas here match the ids the CableType constructors in WireRegistry get, from copper
        // 0 to plasma 8.
        Ic2States.copperCable = this.func_176203_a(0);
        Ic2States.goldCable = this.func_176203_a(1);
        Ic2States.ironCable = this.func_176203_a(2);
        Ic2States.glassFiberCable = this.func_176203_a(3);
        Ic2States.tinCable = this.func_176203_a(4);
        Ic2States.detectorCable = this.func_176203_a(5);
        Ic2States.splitterCable = this.func_176203_a(6);
        Ic2States.bronzeCable = this.func_176203_a(7);
        Ic2States.plasmaCable = this.func_176203_a(8);
    }

    @Override
    public IBlockState getDefaultBlockState() {
        return this.func_176223_P();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, type);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // A meta outside 0..8 falls back to 0 instead of failing the property check, so meta 9
        // gives a copper state.
        return this.func_176223_P().func_177226_a(type, meta >= 0 && meta <= 8 ? meta : 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(type);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // The meta passed in becomes the tile's wire type.
        return new TileEntityCable(meta);
    }

    @Override
    public int func_149745_a(Random random) {
        // Zero, so the block adds no drop of its own.
        return 0;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        // The conductor is thinner than the block, so the block does not report itself as filling
        // its space.
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity tile = worldIn.func_175625_s(pos);
        ItemStack stack = playerIn.func_184586_b(hand);
        // An empty hand, or a tile that is not a cable, goes straight to the superclass.
        if (tile instanceof TileEntityCable && !stack.func_190926_b()) {
            TileEntityCable cable = (TileEntityCable) tile;
            boolean done = false;
            if (StackUtil.isStackEqual(stack, Ic2Items.rubber)) {
                done = cable.tryAddInsulation();
            } else if (StackUtil.isStackEqual(stack, Ic2Items.miningPipe)) {
                // Thickness is in pixels, so dividing by 16 gives a fraction of the block: bare
                // copper at 4 px gives 0.25, and insulated copper at 6 px gives 0.375.
                double thickness = registry.getInfoFromType(cable.cableType).getConductorThickness(cable.insulation) / 16.0D;
                // The hit point picks the arm the anchor goes on, which is not always the clicked
                // face.
                done = cable.addAnchor(new ClickHelper(new Vec3d(hitX, hitY, hitZ), (float) thickness).getFacing(facing));
            }
            if (done) {
                // One item is used only when the change took. A player whose capabilities flag is
                // set keeps it.
                if (!playerIn.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
                return true;
            }
        }
        // A click the cable did not use, or one with another item, falls through here.
        return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public boolean recolorBlock(World world, BlockPos pos, EnumFacing side, EnumDyeColor color) {
        TileEntity tile = world.func_175625_s(pos);
        // The dye is mapped to a WireColor, and the tile decides whether that side accepts it. A
        // non-cable tile gives false.
        return tile instanceof TileEntityCable && ((TileEntityCable) tile).changeColor(WireColor.fromColor(color), side);
    }

    @Override
    public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn) {
        // Only the main hand is checked. The cutter item removes the insulation itself.
        ItemStack stack = playerIn.func_184586_b(EnumHand.MAIN_HAND);
        if (stack.func_77973_b() instanceof ICutterItem) {
            ((ICutterItem) stack.func_77973_b()).cutInsulationFrom(stack, worldIn, pos, playerIn);
        }
    }

    @SubscribeEvent
    public void onFoamCheck(FoamEvent.Check event) {
        TileEntity tile = event.getWorld().func_175625_s(event.pos);
        // Only a cable with no foam yet is marked as a cable target. Otherwise the event is left
        // unchanged.
        if (tile instanceof TileEntityCable && ((TileEntityCable) tile).foamed == 0) {
            event.setCustomTarget(FoamEvent.FoamResult.Cable);
        }
    }

    @SubscribeEvent
    public void onFoamPlace(FoamEvent.Place event) {
        TileEntity tile = event.getWorld().func_175625_s(event.pos);
        if (tile instanceof TileEntityCable) {
            // Cancelling stops foam being placed in the cable's space. The cable's own foam level
            // is set to 1 instead.
            event.setCanceled(true);
            ((TileEntityCable) tile).changeFoam((byte) 1);
        }
    }

    /** A cable in hardened foam shows a copied face on the side asked for. */
    @SubscribeEvent
    public void onRetexture(RetextureEventClassic event) {
        TileEntity tile = event.getWorld().func_175625_s(event.pos);
        // Only a cable past foam level 1 is retextured, and the event is marked applied only when
        // the tile accepts the face.
        if (tile instanceof TileEntityCable && ((TileEntityCable) tile).foamed > 1 && ((TileEntityCable) tile).add(event.side, event.modelState, event.renderState, event.colorMultipliers, event.rotations, event.textureSide)) {
            event.setApplied();
        }
    }

    /**
     * Finds the arm of a cable a click hit: the side the hit point sticks out of the core to, or
     * the clicked face when the core itself is hit. The hit is relative to the block (0..1), the
     * thickness a fraction of the block.
     */
    public static class ClickHelper {
        /**
         * Hit point inside the block, each axis in 0..1.
         */
        private final Vec3d hit;
        /**
         * Full conductor width as a fraction of the block. Half of it is the core's reach from the
         * centre.
         */
        private final float thickness;

        public ClickHelper(Vec3d hit, float thickness) {
            this.hit = hit;
            this.thickness = thickness;
        }

        /**
         * The axis of the clicked face is skipped. For each other direction, the hit's offset from
         * the centre is projected onto it, and the first one past half the thickness wins. With
         * thickness 0.25 and a top-face click at (0.9, 1.0, 0.5), EAST gives 0.4 > 0.125 and is
         * returned, while WEST gives -0.4 and NORTH and SOUTH give 0.
         */
        public EnumFacing getFacing(EnumFacing side) {
            for (EnumFacing dir : EnumFacing.field_82609_l) {
                if (dir.func_176740_k() == side.func_176740_k()) continue;
                double out = (this.hit.field_72450_a - 0.5D) * dir.func_82601_c() + (this.hit.field_72448_b - 0.5D) * dir.func_96559_d() + (this.hit.field_72449_c - 0.5D) * dir.func_82599_e();
                if (out > this.thickness / 2) return dir;
            }
            // The hit lies within the core on both other axes, for example at (0.55, 1.0, 0.5), so
            // the clicked face itself is the arm.
            return side;
        }
    }
}

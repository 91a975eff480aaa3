/*
 * Wall, floor or ceiling lamp block whose real state lives in its TileEntityLuminator: facing,
 * whether it is lit, and an optional glass stack it holds. Metadata is always 0, so the
 * actual-state, extended-state, light, hit-box and explosion methods all read the tile at the
 * position instead. Placement stores the clicked face in the state, and the tile copies it once
 * the block is placed. Support checks look at the block behind the lamp, the neighbour opposite
 * its facing. Fences, poles, cables, glass and multipart luminators count as supports and switch
 * the lamp to its larger "big" model and full-face box.
 */
package ic2.core.block.wiring;

import ic2.core.block.base.BlockCommonContainer;
import ic2.core.block.misc.BlockFencePole;
import ic2.core.block.render.model.LuminatorModel;
import ic2.core.block.wiring.tile.TileEntityLuminator;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.models.BaseModel;
import ic2.core.platform.textures.obj.ICustomModeledBlock;
import ic2.core.util.helpers.BlockStateContainerIC2;
import ic2.core.util.helpers.ItemWithMeta;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IBootable;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockLuminator extends BlockCommonContainer implements ICustomModeledBlock, IBootable {
    /**
     * Block-state properties created in the static block at the end of the class; none are stored
     * in metadata, so they only become correct through the actual-state override.
     */
    public static PropertyDirection sides;
    public static PropertyBool active;
    public static PropertyBool big;

    public BlockLuminator() {
        super(Material.field_151592_s);
        this.func_149672_a(SoundType.field_185853_f);
        this.func_149711_c(0.3F);
        this.func_149752_b(0.5F);
        this.setTranslationKey(Ic2BlockLang.luminator);
        this.setHarvestLevel("pickaxe", 1);
    }

    @Override
    public void func_190948_a(ItemStack stack, World player, List<String> tooltip, ITooltipFlag advanced) {
        if (player == null) {
            return;
        }
        PlayerHandler handler = PlayerHandler.getClientPlayerHandler();
        if (handler.hasEUReader()) {
            tooltip.add(Ic2InfoLang.euReaderSinkInfo.getLocalizedFormatted(32));
        }
    }

    @Override
    public void onLoad() {
        Ic2Items.luminator = new ItemStack(this);
        Ic2States.luminator = this.func_176223_P();
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityLuminator();
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing side) {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149721_r(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
        TileEntity tile = worldIn.func_175625_s(pos);
        if (tile instanceof TileEntityLuminator) {
            // Only a lit lamp burns, and only hostile mobs: undead burn for 20, other mobs for 10.
            if (((TileEntityLuminator)tile).getActive() && entityIn instanceof EntityMob) {
                entityIn.func_70015_d(entityIn instanceof EntityLivingBase && ((EntityLivingBase)entityIn).func_70668_bt() == EnumCreatureAttribute.UNDEAD ? 20 : 10);
            }
        }
    }

    @Override
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityLuminator) {
            // Full light level 15 when the tile reports active, otherwise dark; positions without
            // a luminator tile give 0.
            return ((TileEntityLuminator)tile).getActive() ? 15 : 0;
        }
        return 0;
    }

    @Override
    public int func_149750_m(IBlockState state) {
        // State-only variant with no world access, so it relies on the "active" property, which is
        // filled in only by the actual-state override.
        return state.func_177229_b(active) ? 15 : 0;
    }

    @Override
    public float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityLuminator) {
            TileEntityLuminator lumi = (TileEntityLuminator)tile;
            // A lamp holding glass resists explosions like that glass block; with no glass, or an
            // item that maps to no block, the default resistance applies.
            if (!lumi.getGlass().func_190926_b()) {
                ItemStack item = lumi.getGlass();
                Block block = Block.func_149634_a(item.func_77973_b());
                if (block != null) {
                    return block.func_149638_a(exploder);
                }
            }
        }
        return super.getExplosionResistance(world, pos, exploder, explosion);
    }

    @Override
    public IBlockState getDefaultBlockState() {
        return this.func_176223_P().func_177226_a(sides, EnumFacing.NORTH).func_177226_a(active, false).func_177226_a(big, false);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Every state saves as meta 0; side, active and big are rebuilt from the tile on each
        // read.
        return 0;
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Copies the face chosen in getStateForPlacement into the tile, because the world state
        // loses it once stored as meta 0.
        super.func_180633_a(worldIn, pos, state, placer, stack);
        TileEntity tile = worldIn.func_175625_s(pos);
        if (tile instanceof TileEntityLuminator) {
            ((TileEntityLuminator)tile).setSide(state.func_177229_b(sides));
        }
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // The clicked face becomes the facing, so a lamp placed on a block's north face points
        // north and hangs on the block to its south.
        return this.func_176223_P().func_177226_a(sides, facing);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{sides, active, big});
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        TileEntity tile = worldIn.func_175625_s(pos);
        if (tile instanceof TileEntityLuminator) {
            TileEntityLuminator lumi = (TileEntityLuminator)tile;
            // Fills all three properties from the tile. "big" is true when the block behind the
            // lamp, one step opposite its facing, is a special supporter such as a fence or glass.
            state = state.func_177226_a(active, lumi.getActive()).func_177226_a(sides, lumi.getFacing()).func_177226_a(big, BlockLuminator.isSpecialSupporter(worldIn, pos.func_177972_a(lumi.getFacing().func_176734_d())));
        }
        return state;
    }

    @Override
    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityLuminator) {
            TileEntityLuminator lumi = (TileEntityLuminator)tile;
            ItemStack stack = lumi.getGlass();
            if (!stack.func_190926_b()) {
                // Wraps the held glass so the model can draw it; a lamp without glass keeps the
                // plain state.
                return new BlockStateContainerIC2.IC2BlockState(state, new ItemWithMeta(stack));
            }
            return state;
        }
        return state;
    }

    @Override
    public List<IBlockState> getValidModelStates() {
        return this.func_176194_O().func_177619_a();
    }

    @Override
    @SideOnly(value=Side.CLIENT)
    public BaseModel getModelFromState(IBlockState state) {
        // The flag is true only for the exact default state, letting the model treat that one
        // state differently from placed variants.
        return new LuminatorModel(state, state == this.func_176223_P());
    }

    @Override
    public IBlockState getStateFromStack(ItemStack stack) {
        return this.func_176223_P();
    }

    @Override
    public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
        // The target position must be air, and the block one step opposite the clicked face, the
        // one being attached to, must be a valid support.
        if (!worldIn.func_175623_d(pos)) {
            return false;
        }
        return BlockLuminator.isSupportingBlock(worldIn, pos.func_177972_a(side.func_176734_d()));
    }

    public boolean canBlockStay(World world, BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        // Without a luminator tile the lamp cannot stay; ignoreBlockStay on the tile skips the
        // support check entirely.
        if (!(te instanceof TileEntityLuminator)) {
            return false;
        }
        TileEntityLuminator lumi = (TileEntityLuminator)te;
        if (lumi.ignoreBlockStay) {
            return true;
        }
        return BlockLuminator.isSupportingBlock(world, pos.func_177972_a(lumi.getFacing().func_176734_d()));
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos origin) {
        // A lamp holding glass never breaks from losing support. Otherwise the item drops only on
        // the server, so no client-side duplicate appears, and the block is then set to air on
        // both sides.
        if (!this.canBlockStay(worldIn, pos) && !BlockLuminator.isGlass(worldIn, pos)) {
            if (!worldIn.field_72995_K) {
                StackUtil.dropAsEntity(worldIn, pos, Ic2Items.luminator.func_77946_l());
            }
            worldIn.func_175698_g(pos);
        }
    }

    public static boolean isSupportingBlock(World world, BlockPos pos) {
        // A supporter must be non-air and either a solid cube, with true passed as the default for
        // unloaded positions, or one of the special supporters.
        return !world.func_175623_d(pos) && (world.func_175677_d(pos, true) || BlockLuminator.isSpecialSupporter(world, pos));
    }

    public static boolean isSpecialSupporter(IBlockAccess world, BlockPos pos) {
        if (world.func_175623_d(pos)) {
            return false;
        }
        Block block = world.func_180495_p(pos).func_177230_c();
        return block instanceof BlockFence || block instanceof BlockFencePole || block instanceof BlockCable || block instanceof BlockMultipartLuminator || block == Ic2States.reinforcedGlass.func_177230_c() || block == Blocks.field_150359_w || block == Blocks.field_150399_cn;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BlockLuminator.getCommonBox(source, pos);
    }

    /**
     * Hit box shared with other callers. Any lamp holding glass, and any position without a
     * luminator tile, gets a full cube. Otherwise the box hugs the face the lamp is attached to,
     * in sixteenths (px). Example: facing index 2 and no special supporter gives x 0.375–0.625, y
     * 0.1875–0.8125, z 0.875–1.0, a small plate against the block to the south. With a special
     * supporter behind it, the box is instead a 1px slab covering that whole face.
     */
    public static AxisAlignedBB getCommonBox(IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        EnumFacing dir = null;
        if (tile instanceof TileEntityLuminator) {
            TileEntityLuminator luma = (TileEntityLuminator)tile;
            ItemStack item = luma.getGlass();
            dir = luma.getFacing();
            if (!item.func_190926_b()) {
                return new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
            }
        }
        if (dir == null) {
            return new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
        }
        double px = 0.0625;
        boolean fullCover = BlockLuminator.isSpecialSupporter(world, pos.func_177972_a(dir.func_176734_d()));
        switch (dir.func_176745_a()) {
            case 0: {
                if (fullCover) {
                    return new AxisAlignedBB(0.0, 15.0 * px, 0.0, 1.0, 1.0, 1.0);
                }
                return new AxisAlignedBB(4.0 * px, 13.0 * px, 4.0 * px, 1.0 - 4.0 * px, 1.0, 1.0 - 4.0 * px);
            }
            case 1: {
                // Upward-facing lamps ignore fullCover and always use a 1px slab on the floor.
                return new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0 * px, 1.0);
            }
            case 2: {
                if (fullCover) {
                    return new AxisAlignedBB(0.0, 0.0, 15.0 * px, 1.0, 1.0, 1.0);
                }
                return new AxisAlignedBB(6.0 * px, 3.0 * px, 14.0 * px, 1.0 - 6.0 * px, 1.0 - 3.0 * px, 1.0);
            }
            case 3: {
                if (fullCover) {
                    return new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0 * px);
                }
                return new AxisAlignedBB(6.0 * px, 3.0 * px, 0.0, 1.0 - 6.0 * px, 1.0 - 3.0 * px, 2.0 * px);
            }
            case 4: {
                if (fullCover) {
                    return new AxisAlignedBB(15.0 * px, 0.0, 0.0, 1.0, 1.0, 1.0);
                }
                return new AxisAlignedBB(14.0 * px, 3.0 * px, 6.0 * px, 1.0, 1.0 - 3.0 * px, 1.0 - 6.0 * px);
            }
            case 5: {
                if (fullCover) {
                    return new AxisAlignedBB(0.0, 0.0, 0.0, 1.0 * px, 1.0, 1.0);
                }
                return new AxisAlignedBB(0.0, 3.0 * px, 6.0 * px, 2.0 * px, 1.0 - 3.0 * px, 1.0 - 6.0 * px);
            }
        }
        // Only reached if the facing index is outside 0–5.
        return new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
    }

    /**
     * True only when a luminator tile holds a non-empty glass stack; neighborChanged uses it to
     * keep glass lamps in place.
     */
    public static boolean isGlass(IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityLuminator) {
            TileEntityLuminator luma = (TileEntityLuminator)tile;
            return !luma.getGlass().func_190926_b();
        }
        return false;
    }

    @Override
    @SideOnly(value=Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Translucent layer, so the glass and lamp parts are blended when drawn.
        return BlockRenderLayer.TRANSLUCENT;
    }

    @Override
    public boolean needsRedstoneUpdates(int meta) {
        return false;
    }

    static {
        sides = PropertyDirection.func_177713_a("side", Arrays.asList(EnumFacing.field_82609_l));
        active = PropertyBool.func_177716_a("active");
        big = PropertyBool.func_177716_a("big");
    }
}

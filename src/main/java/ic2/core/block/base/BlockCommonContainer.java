/*
 * Base block for machines whose behaviour is handed to the tile entity at the block's position.
 * Each hook looks up that tile, checks which interface it implements, and forwards the call;
 * otherwise it falls back to the superclass or to a neutral result such as 0, false or PASS.
 * Drops, pick-block stacks and wrench drops copy the tile's custom name onto the block item, and
 * item-container tiles add their own contents. The localTile thread-local is filled only while
 * func_180657_a's superclass call runs, so getDrops can prefer it over a world lookup. Comparator
 * output runs the manager's value through an optional inversion (15 - value) and a static mode
 * that turns any positive value into 15.
 */
package ic2.core.block.base;

import ic2.api.classic.tile.IAdvancedComparatorProvider;
import ic2.api.classic.tile.IMachine;
import ic2.api.classic.tile.ISpecialWrenchable;
import ic2.core.IC2;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.IHasComparator;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.platform.lang.ILocaleBlock;
import ic2.core.platform.lang.components.base.LangComponentHolder;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.util.obj.IClickable;
import ic2.core.util.obj.IItemContainer;
import ic2.core.util.obj.IRedstoneProvider;
import ic2.core.util.obj.IRedstoneTile;
import ic2.core.util.obj.IWrenchableTile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.IWorldNameable;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

public abstract class BlockCommonContainer extends BlockContainer implements ISpecialWrenchable, ILocaleBlock, IAdvancedComparatorProvider {
    /**
     * Locale component behind both the localized and unlocalized name; it starts as
     * Ic2Lang.nullKey and is replaced by either translation-key setter.
     */
    LocaleComp comp;
    // Tile entity of the block currently being harvested, so getDrops can still reach it
    private ThreadLocal<TileEntity> localTile = new ThreadLocal<>();

    public BlockCommonContainer(Material materialIn) {
        super(materialIn);
        // This runs inside the constructor, so a subclass's getDefaultBlockState must not depend
        // on the subclass's own fields, which Java has not yet initialized at this point.
        this.func_180632_j(this.getDefaultBlockState());
        this.comp = Ic2Lang.nullKey;
    }

    public abstract IBlockState getDefaultBlockState();

    public String func_149732_F() {
        return this.getName().getLocalized();
    }

    public String func_149739_a() {
        return this.getName().getUnlocalized();
    }

    public LocaleComp getName() {
        return this.comp;
    }

    /**
     * Stores the given component as is and registers its unlocalized string; unlike the String
     * overload, no "tile." prefix is added.
     */
    public Block setTranslationKey(LocaleComp name) {
        this.comp = name;
        return super.func_149663_c(name.getUnlocalized());
    }

    /**
     * The component gets a "tile." prefix while the superclass receives the bare name, e.g.
     * "macerator" gives a component for "tile.macerator".
     */
    public Block func_149663_c(String name) {
        this.comp = new LangComponentHolder.LocaleBlockComp("tile." + name);
        return super.func_149663_c(name);
    }

    public TileEntity getLocalTile() {
        return this.localTile.get();
    }

    /**
     * The tile is held only for the length of the superclass call and then cleared, so a later
     * getDrops at another position goes back to a world lookup; being thread-local, concurrent
     * threads never see each other's tile.
     */
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        this.localTile.set(te);
        super.func_180657_a(worldIn, player, pos, state, te, stack);
        this.localTile.set(null);
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    /**
     * onBlockBreak is called before the superclass runs, while the tile is still present at pos.
     */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        TileEntity tile = worldIn.func_175625_s(pos);
        if (tile instanceof TileEntityBlock) ((TileEntityBlock)tile).onBlockBreak();
        super.func_180663_b(worldIn, pos, state);
    }

    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> list = new ArrayList<>();
        // The stored tile wins over the world lookup, because during harvesting the world may no
        // longer hold it.
        TileEntity tile = this.getLocalTile() == null ? world.func_175625_s(pos) : this.getLocalTile();
        if (tile != null) {
            if (tile instanceof IWorldNameable) {
                // For a named tile, one stack of quantityDropped copies of func_180660_a's item is
                // built, with func_180651_a's damage and the tile's name; a count of 0 or a null
                // item drops no block item at all.
                if (((IWorldNameable)tile).func_145818_k_()) {
                    Item item;
                    int count = this.quantityDropped(state, fortune, RANDOM);
                    if (count > 0 && (item = this.func_180660_a(state, RANDOM, fortune)) != null)
                        list.add(new ItemStack(item, count, this.func_180651_a(state)).func_151001_c(((IWorldNameable)tile).func_70005_c_()));
                } else {
                    list.addAll(super.getDrops(world, pos, state, fortune));
                }
            } else {
                list.addAll(super.getDrops(world, pos, state, fortune));
            }
            // Container contents are appended whether or not the tile is nameable or named.
            if (tile instanceof IItemContainer)
                list.addAll(((IItemContainer)tile).getDrops());
        } else {
            list.addAll(super.getDrops(world, pos, state, fortune));
        }
        return list;
    }

    /**
     * A tile's own right-click handling comes first; returning true there ends the click before
     * any GUI logic.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof IClickable) {
            IClickable click = (IClickable)te;
            if (click.hasRightClick() && click.onRightClick(playerIn, hand, facing, FMLCommonHandler.instance().getEffectiveSide())) return true;
        }
        // Sneaking players never open the GUI
        if (playerIn.func_70093_af()) return false;
        // Only IHasGui tiles open a GUI; when IC2.platform.isRendering() is true the click counts
        // as handled without calling launchGui, otherwise the result is launchGui's.
        return te instanceof IHasGui && (IC2.platform.isRendering() || IC2.platform.launchGui(playerIn, (IHasGui)te, hand));
    }

    public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn) {
        TileEntity tile = worldIn.func_175625_s(pos);
        if (!(tile instanceof IClickable)) return;
        IClickable click = (IClickable)tile;
        if (click.hasLeftClick())
            click.onLeftClick(playerIn, FMLCommonHandler.instance().getEffectiveSide());
    }

    /**
     * Facing and custom name are applied only when IC2.platform.isRendering() is false, and only
     * to TileEntityBlock tiles.
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        if (IC2.platform.isRendering()) return;
        TileEntity tile = worldIn.func_175625_s(pos);
        if (!(tile instanceof TileEntityBlock)) return;
        TileEntityBlock block = (TileEntityBlock)tile;
        block.setFacing(this.getDefaultPlacementFacing(state, placer));
        if (stack.func_82837_s())
            block.setCustomName(stack.func_82833_r());
    }

    /**
     * A null placer gives NORTH; otherwise the facing comes from func_176733_a of the placer's
     * field_70177_z, with func_176734_d applied to it.
     */
    public EnumFacing getDefaultPlacementFacing(IBlockState state, EntityLivingBase placer) {
        if (placer == null) return EnumFacing.NORTH;
        return EnumFacing.func_176733_a(placer.field_70177_z).func_176734_d();
    }

    /**
     * The tile is looked up at the ray-trace target's position, not at pos; the stack's metadata
     * comes from func_176201_c(state).
     */
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        TileEntity tile = world.func_175625_s(target.func_178782_a());
        if (tile instanceof IWorldNameable) {
            IWorldNameable name = (IWorldNameable)tile;
            if (name.func_145818_k_()) {
                ItemStack stack = new ItemStack(this, 1, this.func_176201_c(state));
                stack.func_151001_c(name.func_70005_c_());
                return stack;
            }
        }
        return new ItemStack(this, 1, this.func_176201_c(state));
    }

    /**
     * Same naming rule as getPickBlock, but keyed on pos.
     */
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
        TileEntity tile = worldIn.func_175625_s(pos);
        if (tile instanceof IWorldNameable) {
            IWorldNameable name = (IWorldNameable)tile;
            if (name.func_145818_k_()) {
                ItemStack stack = new ItemStack(this, 1, this.func_176201_c(state));
                stack.func_151001_c(name.func_70005_c_());
                return stack;
            }
        }
        return new ItemStack(this, 1, this.func_176201_c(state));
    }

    public EnumFacing getFacing(World world, BlockPos pos) {
        // The cast assumes any tile here implements IWrenchableTile; with no tile present the
        // result is null.
        IWrenchableTile block = (IWrenchableTile) world.func_175625_s(pos);
        return block != null ? block.getFacing() : null;
    }

    /**
     * Facing changes only when a tile exists and canSetFacing accepts this player and direction;
     * otherwise nothing changes and false is returned.
     */
    public boolean setFacing(World world, BlockPos pos, EnumFacing newDirection, EntityPlayer player) {
        IWrenchableTile block = (IWrenchableTile) world.func_175625_s(pos);
        if (block == null || !block.canSetFacing(player, newDirection)) return false;
        block.setFacing(newDirection);
        return true;
    }

    @Deprecated
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return getCommonPower(blockState, blockAccess, pos, side);
    }

    @Deprecated
    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return this.getCommonPower(blockState, blockAccess, pos, side);
    }

    /**
     * Both deprecated power hooks route here, so weak and strong power are always equal; tiles
     * that are not IRedstoneProvider give 0.
     */
    public int getCommonPower(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        TileEntity tile = blockAccess.func_175625_s(pos);
        if (tile instanceof IRedstoneProvider)
            return ((IRedstoneProvider)tile).getRedstoneStrenght(side);
        return 0;
    }

    /**
     * IMachine is checked before IRedstoneTile, so a tile implementing both answers with
     * isRedstoneSensitive and ignores the side.
     */
    public boolean canConnectRedstone(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile != null) {
            if (tile instanceof IMachine)
                return ((IMachine)tile).isRedstoneSensitive();
            if (tile instanceof IRedstoneTile)
                return ((IRedstoneTile)tile).canConnectToRedstone(side);
        }
        return super.canConnectRedstone(state, world, pos, side);
    }

    /**
     * Without a wrenchable tile the block cannot be wrench-removed.
     */
    public boolean wrenchCanRemove(World world, BlockPos pos, EntityPlayer player) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile != null && tile instanceof IWrenchableTile)
            return ((IWrenchableTile)tile).canRemoveBlock(player);
        return false;
    }

    public double getWrenchSuccessRate(World world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile != null && tile instanceof IWrenchableTile)
            return ((IWrenchableTile)tile).getWrenchDropRate();
        return 0.0D;
    }

    /**
     * Unlike getDrops, this ignores fortune and quantityDropped: it always yields exactly one
     * block stack with the state's metadata and the tile's name, followed by any container
     * contents.
     */
    public List<ItemStack> getWrenchDrops(World world, BlockPos pos, IBlockState state, TileEntity te, EntityPlayer player, int fortune) {
        List<ItemStack> items = new ArrayList<>();
        ItemStack result = new ItemStack(this, 1, this.func_176201_c(state));
        if (te instanceof IWorldNameable) {
            IWorldNameable name = (IWorldNameable)te;
            if (name.func_145818_k_())
                result.func_151001_c(name.func_70005_c_());
        }
        items.add(result);
        if (te instanceof IItemContainer)
            items.addAll(((IItemContainer)te).getDrops());
        return items;
    }

    public boolean hasSpecialAction(World world, BlockPos pos, EnumFacing dir, EntityPlayer player, Vec3d vec) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile != null && tile instanceof IWrenchableTile)
            return ((IWrenchableTile)tile).hasSpecialAction(player, dir, vec);
        return false;
    }

    /**
     * PASS is returned when no wrenchable tile handles the action.
     */
    public EnumActionResult onSpecialAction(World world, BlockPos pos, EnumFacing dir, EntityPlayer player, Vec3d vec) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile != null && tile instanceof IWrenchableTile)
            return ((IWrenchableTile)tile).doSpecialAction(player, dir, vec);
        return EnumActionResult.PASS;
    }

    /**
     * Neighbour changes reach the tile only when needsRedstoneUpdates allows it for the block's
     * metadata.
     */
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        int meta = this.func_176201_c(state);
        if (this.needsRedstoneUpdates(meta)) {
            TileEntity tile = worldIn.func_175625_s(pos);
            if (tile instanceof TileEntityBlock)
                ((TileEntityBlock)tile).onBlockUpdate(blockIn);
        }
    }

    /**
     * Returns true for every metadata; subclasses may override it to stop neighbour updates for
     * some variants.
     */
    public boolean needsRedstoneUpdates(int meta) {
        return true;
    }

    /**
     * Same mapping as getComparatorOutput, but queried with a null side. Example: value 4 inverted
     * gives 11, and in static mode 11 becomes 15; value 15 inverted gives 0, which stays 0 even in
     * static mode.
     */
    @Deprecated
    public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos) {
        TileEntity tile = worldIn.func_175625_s(pos);
        if (tile instanceof IHasComparator) {
            ComparatorManager manager = ((IHasComparator)tile).getManager();
            if (manager != null) {
                boolean isStatic = manager.shouldBeStatic(null);
                boolean isInverted = manager.isInverted(null);
                int value = manager.getValue(null);
                if (isInverted) {
                    value = 15 - value;
                }
                if (isStatic) {
                    return (value > 0) ? 15 : 0;
                } else {
                    return value;
                }
            }
        }
        return 0;
    }


    /**
     * Weak-power checks are turned off while the tile's handler reports isBlockingStrong;
     * otherwise the superclass decides.
     */
    public boolean shouldCheckWeakPower(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof IHasHandler) {
            InventoryHandler handler = ((IHasHandler)tile).getHandler();
            if (handler != null && handler.isBlockingStrong()) {
                return false;
            }
        }
        return super.shouldCheckWeakPower(state, world, pos, side);
    }

    /**
     * Side-aware comparator output: inversion maps 0..15 to 15..0, and static mode reduces the
     * result to 0 or 15. Tiles without a manager give 0.
     */
    @Override
    public int getComparatorOutput(IBlockState state, World world, BlockPos pos, EnumFacing side) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof IHasComparator) {
            ComparatorManager manager = ((IHasComparator)tile).getManager();
            if (manager != null) {
                boolean isStatic = manager.shouldBeStatic(side);
                boolean isInverted = manager.isInverted(side);
                int value = manager.getValue(side);
                if (isInverted) {
                    value = 15 - value;
                }
                if (isStatic) {
                    return (value > 0) ? 15 : 0;
                } else {
                    return value;
                }
            }
        }
        return 0;
    }
}

// Stand-in for the game's net.minecraft.tileentity.TileEntity (host): the data object a world keeps at a block position,
// saved to and loaded from NBT under its registered id, with Forge's additions (capabilities, custom data, onLoad,
// chunk unload, refresh on block change).
package net.minecraft.tileentity;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.GameRegistry;

public abstract class TileEntity implements ICapabilityProvider {
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;
    protected Block field_145854_h;
    private NBTTagCompound customTileData;

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    public boolean func_145830_o() {
        return field_145850_b != null;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public void func_174878_a(BlockPos pos) {
        this.field_174879_c = pos.func_185334_h();
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        this.field_145846_f = true;
    }

    public void func_145829_t() {
        this.field_145846_f = false;
    }

    public Block func_145838_q() {
        if (field_145854_h == null && field_145850_b != null) field_145854_h = field_145850_b.func_180495_p(field_174879_c).func_177230_c();
        return field_145854_h;
    }

    public void func_145836_u() {
        field_145854_h = null;
    }

    /** Marks the tile changed; comparators next to it are told (Forge: neighbours get onNeighborChange). */
    public void func_70296_d() {
        if (field_145850_b != null) {
            Block block = field_145850_b.func_180495_p(field_174879_c).func_177230_c();
            if (block != Blocks.field_150350_a) field_145850_b.func_175666_e(field_174879_c, block);
        }
    }

    public void func_145839_a(NBTTagCompound nbt) {
        this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
        if (nbt.func_74764_b("ForgeData")) this.customTileData = nbt.func_74775_l("ForgeData");
    }

    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        ResourceLocation id = func_190559_a(getClass());
        if (id == null) throw new IllegalStateException(getClass() + " is missing a mapping! This is a bug!");
        nbt.func_74778_a("id", id.toString());
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        if (customTileData != null) nbt.func_74782_a("ForgeData", customTileData);
        return nbt;
    }

    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
    }

    public ITextComponent func_145748_c_() {
        return null;
    }

    public NBTTagCompound getTileData() {
        if (customTileData == null) customTileData = new NBTTagCompound();
        return customTileData;
    }

    public void onLoad() {
    }

    public void onChunkUnload() {
    }

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return false;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return null;
    }

    /** The id the tile class was registered under. */
    public static ResourceLocation func_190559_a(Class<? extends TileEntity> tileClass) {
        for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> entry : GameRegistry.getTileEntities().entrySet()) {
            if (entry.getValue() == tileClass) return entry.getKey();
        }
        return null;
    }

    /** A tile made from saved NBT: the registered class for its id, loaded from the tag; null for an unknown id. As in the
     *  game, the world is not set here (its setWorldCreate does nothing) but when the tile is added to the world. */
    public static TileEntity func_190200_a(World world, NBTTagCompound nbt) {
        Class<? extends TileEntity> tileClass = GameRegistry.getTileEntities().get(new ResourceLocation(nbt.func_74779_i("id")));
        if (tileClass == null) return null;
        TileEntity tile;
        try {
            tile = tileClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create tile entity " + tileClass, e);
        }
        tile.func_145839_a(nbt);
        return tile;
    }
}

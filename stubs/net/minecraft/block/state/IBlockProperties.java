// Stand-in for the game's net.minecraft.block.state.IBlockProperties (host): what a block state tells about itself; the
// answers come from its block (IBlockState supplies them).
package net.minecraft.block.state;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IBlockProperties {
    Material func_185904_a();

    boolean func_185913_b();

    boolean func_189884_a(Entity entity);

    int func_185891_c();

    int getLightOpacity(IBlockAccess world, BlockPos pos);

    int func_185906_d();

    int getLightValue(IBlockAccess world, BlockPos pos);

    boolean func_185916_f();

    boolean func_185917_h();

    EnumBlockRenderType func_185901_i();

    boolean func_185898_k();

    boolean func_185915_l();

    boolean func_185897_m();

    int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side);

    int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side);

    boolean func_185912_n();

    int func_185888_a(World world, BlockPos pos);

    float func_185887_b(World world, BlockPos pos);

    float func_185903_a(EntityPlayer player, World world, BlockPos pos);

    IBlockState func_185899_b(IBlockAccess world, BlockPos pos);

    boolean func_185914_p();

    AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos);

    AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);

    RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end);

    boolean func_185896_q();

    boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side);

    BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing side);
}

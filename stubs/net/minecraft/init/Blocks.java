// Stand-in for the game's net.minecraft.init.Blocks (host): the vanilla blocks the mod names, looked up by name once
// they are registered (Block.func_149671_p).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockMycelium;
import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockStaticLiquid;

public class Blocks {
    public static final Block field_150350_a = get("air");
    public static final Block field_150348_b = get("stone");
    public static final BlockGrass field_150349_c = (BlockGrass) get("grass");
    public static final Block field_150346_d = get("dirt");
    public static final Block field_150347_e = get("cobblestone");
    public static final BlockStaticLiquid field_150355_j = (BlockStaticLiquid) get("water");
    public static final BlockStaticLiquid field_150353_l = (BlockStaticLiquid) get("lava");
    public static final BlockSand field_150354_m = (BlockSand) get("sand");
    public static final Block field_150351_n = get("gravel");
    public static final Block field_150359_w = get("glass");
    public static final Block field_150322_A = get("sandstone");
    public static final BlockDispenser field_150367_z = (BlockDispenser) get("dispenser");
    public static final Block field_150325_L = get("wool");
    public static final BlockFlower field_150327_N = (BlockFlower) get("yellow_flower");
    public static final BlockFlower field_150328_O = (BlockFlower) get("red_flower");
    public static final Block field_150335_W = get("tnt");
    public static final Block field_150343_Z = get("obsidian");
    public static final BlockFire field_150480_ab = (BlockFire) get("fire");
    public static final Block field_150458_ak = get("farmland");
    public static final Block field_150450_ax = get("redstone_ore");
    public static final Block field_150432_aD = get("ice");
    public static final Block field_150435_aG = get("clay");
    public static final Block field_150424_aL = get("netherrack");
    public static final Block field_150425_aM = get("soul_sand");
    public static final Block field_150426_aN = get("glowstone");
    public static final Block field_150414_aQ = get("cake");
    public static final BlockMycelium field_150391_bh = (BlockMycelium) get("mycelium");
    public static final BlockCauldron field_150383_bp = (BlockCauldron) get("cauldron");
    public static final Block field_150380_bt = get("dragon_egg");
    public static final Block field_150451_bX = get("redstone_block");
    public static final Block field_150399_cn = get("stained_glass");
    public static final Block field_150407_cf = get("hay_block");
    public static final BlockDoublePlant field_150398_cm = (BlockDoublePlant) get("double_plant");
    public static final Block field_180395_cM = get("red_sandstone");
    public static final Block field_185774_da = get("grass_path");

    /**
     * Fails only when the name finds no block; the game's lookup also fails when the same block
     * comes back for a second field, which it tracks in a set.
     */
    private static Block get(String name) {
        Block block = Block.func_149684_b(name);
        if (block == null) throw new IllegalStateException("Vanilla block not registered: " + name);
        return block;
    }
}

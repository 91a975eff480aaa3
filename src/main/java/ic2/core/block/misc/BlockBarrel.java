/*
 * Defines the barrel block: it always has a tile entity, and each placement gets a new
 * TileEntityBarrel. Both its unlocalized key and its translated name come from the shared barrel
 * language entry.
 */
package ic2.core.block.misc;

import ic2.core.block.misc.tile.TileEntityBarrel;
import ic2.core.platform.lang.ILocaleBlock;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** The brewing barrel's block; its contents live in its TileEntityBarrel. */
public class BlockBarrel extends Block implements ILocaleBlock {

    public BlockBarrel() {
        super(Material.field_151575_d);
        this.func_149711_c(1.0F);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Returning true makes the world ask createTileEntity for a tile when the block is placed.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityBarrel();
    }

    @Override
    public LocaleComp getName() {
        return Ic2BlockLang.barrel;
    }

    @Override
    public String func_149739_a() {
        return this.getName().getUnlocalized();
    }

    @Override
    public String func_149732_F() {
        return this.getName().getLocalized();
    }
}

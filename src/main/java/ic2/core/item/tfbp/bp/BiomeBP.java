/*
 * Sets one block column's biome to a fixed biome by writing straight into the chunk's biome array,
 * and adds that biome's name to the EU reader tooltip. Cost, range, icon and name go to the base
 * class.
 */
package ic2.core.item.tfbp.bp;

import java.util.List;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

/** Turns the column's biome into the blueprint's. */
public class BiomeBP extends TerraformLogicBase {
    final Biome biome;

    public BiomeBP(Biome biome, int icon, LocaleComp name, int cost, int range) {
        super(name, icon, cost, range);
        this.biome = biome;
    }

    @Override
    public boolean terraform(ItemStack stack, World world, BlockPos pos) {
        // A column already in the target biome counts as no work done.
        if (world.func_180494_b(pos) == this.biome) return false;
        byte[] biomes = world.func_175726_f(pos).func_76605_m();
        // Index is local z times 16 plus local x: at x 18, z 35 that is 3 << 4 | 2 = 50; the biome
        // id is stored as a byte.
        biomes[(pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15)] = (byte) Biome.func_185362_a(this.biome);
        return true;
    }

    @Override
    public void addEUReaderTooltip(ItemStack stack, EntityPlayer player, List<String> tooltip) {
        // Keeps the base tooltip lines and adds the target biome after them.
        super.addEUReaderTooltip(stack, player, tooltip);
        tooltip.add(Ic2InfoLang.tfbpBiomeChange.getLocalizedFormatted(this.biome.func_185359_l()));
    }
}

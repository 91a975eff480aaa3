/*
 * Item block for a set of high-voltage machines, where the damage value picks the machine.
 * getLangComponent maps each damage value to its name. The tooltip shows an energy sink limit, but
 * only when the client player holds an EU reader.
 */
package ic2.core.item.block;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.player.PlayerHandler;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemBlockMachineHV extends ItemBlockRare {

    public ItemBlockMachineHV(Block block) {
        super(block);
        this.func_77627_a(true);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        int meta = stack.func_77960_j();
        // Damage 2, the teleporter, gets no tooltip at all, whether or not the player has a
        // reader.
        if (meta == 2) {
            return;
        }
        PlayerHandler handler = PlayerHandler.getClientPlayerHandler();
        if (handler.hasEUReader()) {
            // Damage 6 shows 32768 and damage 5 shows 2048. Every other damage value, including 0,
            // 1, 3 and 4, shows 512.
            tooltip.add(Ic2InfoLang.euReaderSinkInfo.getLocalizedFormatted((meta == 6 ? 32768 : (meta == 5 ? 2048 : 512))));
        }
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        switch (stack.func_77960_j()) {
            case 0:
                return Ic2BlockLang.terraformer;
            case 1:
                return Ic2BlockLang.massFabricator;
            case 2:
                return Ic2BlockLang.teleporter;
            case 3:
                return Ic2BlockLang.uraniumEnricher;
            case 4:
                return Ic2BlockLang.electricEnchanter;
            case 5:
                return Ic2BlockLang.plasmafire;
            case 6:
                return Ic2BlockLang.teleporterHub;
            default:
                // Damage values outside 0 to 6 fall back to the superclass name.
                return super.getLangComponent(stack);
        }
    }

}

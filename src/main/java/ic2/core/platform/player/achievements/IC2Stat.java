package ic2.core.platform.player.achievements;

import ic2.core.platform.player.IC2Advancements;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.stats.IStatType;
import net.minecraft.stats.StatBase;
import net.minecraft.util.text.ITextComponent;

public class IC2Stat extends StatBase {
	public IC2Stat(String id, ITextComponent name, IStatType formatter) {
		super(id, name, formatter);
	}

	/** Would keep the stat off the statistics screen, which this program does not have. */
	public IC2Stat setHidden() {
		return this;
	}

	/** Adds to the player's stat, then lets the stat advancements check the new value. */
	public void addStat(EntityPlayer player, int amount) {
		player.func_71064_a(this, amount);
		if (player instanceof EntityPlayerMP) {
			IC2Advancements.STAT_CHANGE.trigger((EntityPlayerMP) player);
		}
	}
}

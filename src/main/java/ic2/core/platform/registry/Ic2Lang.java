/*
 * Collects the mod's translatable text pieces in one place. It holds shared static components for
 * common phrases and a singleton that keeps a list of registered components and re-reads all of
 * them on init and after each client resource reload. Between reloads, a per-key counter flags any
 * key that is checked too many times. Static helpers add "press key" hints to tooltips and map a
 * block side to its translated label.
 */
package ic2.core.platform.registry;

import ic2.core.IC2;
import ic2.core.platform.lang.components.base.LangComponentHolder.TranslationComp;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.components.special.ColoredLocalComp;
import ic2.core.platform.lang.components.special.DisplayLocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Ic2Lang {

	/**
	 * Counts, per fully unlocalized key, how often doDuplicationCheck saw it; reload clears it, so
	 * counts cover one reload cycle.
	 */
	Object2IntOpenHashMap<String> duplicationCheck = new Object2IntOpenHashMap<>();

	/**
	 * Initialized before the static components below it because static fields initialize in
	 * textual order, so getInstance already returns this object while those components are built.
	 */
	static Ic2Lang instance = new Ic2Lang();

	public static LocaleComp nullKey = new DisplayLocaleComp("");
	public static LocaleComp northFacing = new TranslationComp("miscInfo.northFacing.name");
	public static LocaleComp southFacing = new TranslationComp("miscInfo.southFacing.name");
	public static LocaleComp eastFacing = new TranslationComp("miscInfo.eastFacing.name");
	public static LocaleComp westFacing = new TranslationComp("miscInfo.westFacing.name");
	public static LocaleComp upFacing = new TranslationComp("miscInfo.upFacing.name");
	public static LocaleComp downFacing = new TranslationComp("miscInfo.downFacing.name");
	public static LocaleComp nullFacing = new TranslationComp("miscInfo.nullFacing.name");
	public static LocaleComp nothingComp = new TranslationComp("miscInfo.null.name");
	public static LocaleComp nothingHappend = new TranslationComp("miscInfo.nothingHappend.name");
	public static LocaleComp supportedUpgrades = new TranslationComp("miscInfo.supportedUpgrades.name");
	public static LocaleComp yes = new TranslationComp("miscInfo.yes.name");
	public static LocaleComp no = new TranslationComp("miscInfo.no.name");

	public static LocaleComp accessNothing = new TranslationComp("miscInfo.accessNothing.name");
	public static LocaleComp accessImport = new TranslationComp("miscInfo.accessImport.name");
	public static LocaleComp accessExport = new TranslationComp("miscInfo.accessExport.name");
	public static LocaleComp accessBoth = new TranslationComp("miscInfo.accessBoth.name");
	
	/**
	 * The three colored hints are what the isCtrlDown, isShiftDown and isAltDown helpers append
	 * when their key is not held.
	 */
	public static LocaleComp pressCtrl = new ColoredLocalComp("miscInfo.pressCtrl.name",TextFormatting.GOLD);
	public static LocaleComp pressShift = new ColoredLocalComp("miscInfo.pressShift.name",TextFormatting.AQUA);
	public static LocaleComp pressAlt = new ColoredLocalComp("miscInfo.pressAlt.name",TextFormatting.GOLD);
	public static LocaleComp pressTo = new TranslationComp("miscInfo.pressTo.name");

	public static LocaleComp pathLoss = new TranslationComp("miscInfo.pathLoss.name");

	public static LocaleComp upgradeEU = new TranslationComp("miscInfo.euUpgrade.name");
	public static LocaleComp upgradeCrop = new TranslationComp("miscInfo.cropUpgrade.name");
	public static LocaleComp upgradeThermo = new TranslationComp("miscInfo.thermoUpgrade.name");

	public static LocaleComp configUpdated = new TranslationComp("configInfo.configUpdated.name");
	public static LocaleComp configUpdatedWorld = new TranslationComp("configInfo.configUpdatedWorld.name");
	public static LocaleComp configUpdatedGame = new TranslationComp("configInfo.configUpdatedGame.name");

	public static LocaleComp onItemRightClick = new TranslationComp("miscInfo.onItemRightClick.name");
	public static LocaleComp onBlockClick = new TranslationComp("miscInfo.onBlockClick.name");
	public static LocaleComp openTheItemInventory = new TranslationComp("miscInfo.openTheItemInventory.name");

	public static LocaleComp savedAchievement = new TranslationComp("miscInfo.achievementSaved.name");
	public static LocaleComp cantPlantHere = new TranslationComp("miscInfo.cantPlantHere.name");
	public static LocaleComp toLittleItems = new TranslationComp("miscInfo.notEnoughSeeds.name");

	public static LocaleComp soilData = new TranslationComp("miscInfo.cropSoil.name");
	public static LocaleComp soilInfo = new TranslationComp("miscInfo.cropSoilInfo.name");
	public static LocaleComp farmlandData = new TranslationComp("miscInfo.farmland.name");
	public static LocaleComp farmlandInfo = new TranslationComp("miscInfo.farmlandInfo.name");

	/**
	 * Components in insertion order. addLocaleComponent does no de-duplication, so a component
	 * added twice is reloaded twice.
	 */
	List<LocaleComp> langComponents = new LinkedList<>();

	public static Ic2Lang getInstance() {
		return instance;
	}

	public void init() {
		LocaleComp lang = Ic2BlockLang.advMachine;// just a workaround to make sure every unassigned field is assigned
		lang = Ic2ItemLang.quantumJetplate; // just a workaround to make sure every unassigned field is assigned
		lang = Ic2GuiLang.mcInv; // just a workaround to make sure every unassigned field is assigned
		lang = Ic2InfoLang.ampliefier; // just a workaround to make sure every unassigned field is assigned
		// Runs after the four storage classes have been initialized, so the list it walks includes
		// whatever those initializations added.
		reload();
	}

	public void addLocaleComponent(LocaleComp comp) {
		langComponents.add(comp);
	}
	
	/**
	 * addTo returns the count before adding. Calls one through ten return 0 through 9, so the
	 * tenth call and every later one in the same cycle dumps the stack and shows the error.
	 */
	public void doDuplicationCheck(LocaleComp comp) {
		if(duplicationCheck.addTo(comp.getUnlocalizedFully(), 1)>=9) {
			Thread.dumpStack();
			IC2.platform.displayError("[" + comp.getUnlocalizedFully()+"] got a Duplicated Entry that would cause a memory leak. Please Contact the dev to fix this");
		}
	}

	public void reload() {
		// Cleared first so the counts start from zero on each reload, including the one init
		// triggers.
		duplicationCheck.clear();
		for (LocaleComp entry : langComponents)
			entry.reload();
	}

	/**
	 * Direct pass-through to the I18n lookup; nothing is cached or registered here.
	 */
	public static String translateToLocal(String key) {
		return I18n.func_74838_a(key);
	}

	/**
	 * Returns true when shift is held. Otherwise it appends the shift hint to the tooltip and
	 * returns false, so the list must be mutable. Client-only, like the two helpers below.
	 */
	@SideOnly(Side.CLIENT)
	public static boolean isShiftDown(List<String> tooltip) {
		if (GuiScreen.func_146272_n())
			return true;
		tooltip.add(pressShift.getLocalized());
		return false;
	}

	@SideOnly(Side.CLIENT)
	public static boolean isCtrlDown(List<String> tooltip) {
		if (GuiScreen.func_146271_m())
			return true;
		tooltip.add(pressCtrl.getLocalized());
		return false;
	}

	@SideOnly(Side.CLIENT)
	public static boolean isAltDown(List<String> tooltip) {
		if (GuiScreen.func_175283_s())
			return true;
		tooltip.add(pressAlt.getLocalized());
		return false;
	}

	/**
	 * A null side gives nullFacing; otherwise each of the six sides maps to its own component, for
	 * example EAST gives eastFacing.
	 */
	public static LocaleComp getFacingComp(EnumFacing side) {
		if (side == null)
			return nullFacing;
		switch (side) {
			case DOWN:
				return downFacing;

			case EAST:
				return eastFacing;

			case NORTH:
				return northFacing;

			case SOUTH:
				return southFacing;

			case UP:
				return upFacing;

			case WEST:
				return westFacing;
		}
		// Reached only if the switch matches no case, since javac does not treat an enum switch as
		// exhaustive.
		return nullFacing;
	}

	@SideOnly(Side.CLIENT)
	public static class LangReloader implements IResourceManagerReloadListener {

		@Override
		public void func_110549_a(IResourceManager resourceManager) {
			getInstance().reload();
		}

	}
}

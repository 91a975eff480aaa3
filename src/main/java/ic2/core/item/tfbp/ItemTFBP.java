/*
 * Terraformer blueprint item whose metadata value selects a terraforming behaviour from a map
 * filled in onLoad. Every per-stack query (name, icon, cost, range, insertion, terraforming,
 * tooltip) looks up the metadata in that map and delegates to the logic it finds, or falls back to
 * a default when there is no entry. onLoad must run before these lookups, because the map starts
 * empty and the registry stacks are created there. Creative tabs and the valid variant list both
 * use the sorted map keys.
 */
package ic2.core.item.tfbp;

import ic2.core.item.tfbp.bp.BiomeBP;
import ic2.core.item.tfbp.bp.ChillingBP;
import ic2.core.item.tfbp.bp.CultivatedBP;
import ic2.core.item.tfbp.bp.DesertificationBP;
import ic2.core.item.tfbp.bp.FlatificationBP;
import ic2.core.item.tfbp.bp.IrrigationBP;
import ic2.core.item.tfbp.bp.MushroomBP;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IBootable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemTFBP extends ItemTFBPBase implements IBootable {

	/**
	 * Keys are item metadata values: 0 to 5 hold standalone logics and 20 to 26 hold BiomeBP
	 * instances, so 6 to 19 have no logic.
	 */
	Map<Integer, ITerformLogic> logics = new HashMap<>();
	
	public ItemTFBP() {
		super();
		this.setTranslationKey(Ic2ItemLang.tfbpBase);
		// Subtypes make the metadata tell the blueprints apart.
		this.func_77627_a(true);
	}

	@Override
	public void onLoad() {
		this.logics.put(0, new MushroomBP());
		this.logics.put(1, new CultivatedBP());
		this.logics.put(2, new IrrigationBP());
		this.logics.put(3, new ChillingBP());
		this.logics.put(4, new DesertificationBP());
		this.logics.put(5, new FlatificationBP());
		
		// Entries 20 to 26 are the BiomeBP ones, for which needsSortedLogic answers true.
		this.logics.put(20, new BiomeBP(Biomes.field_76772_c, 129, Ic2ItemLang.tfbpBiomeCultivation, 4000, 40));
		this.logics.put(21, new BiomeBP(Biomes.field_76769_d, 130, Ic2ItemLang.tfbpBiomeDesertification, 2500, 40));
		this.logics.put(22, new BiomeBP(Biomes.field_76767_f, 131, Ic2ItemLang.tfbpBiomeForestification, 2000, 50));
		this.logics.put(23, new BiomeBP(Biomes.field_76780_h, 132, Ic2ItemLang.tfbpBiomeIrrigation, 5000, 30));
		this.logics.put(24, new BiomeBP(Biomes.field_76789_p, 133, Ic2ItemLang.tfbpBiomeMushroom, 8000, 25));
		this.logics.put(25, new BiomeBP(Biomes.field_76782_w, 134, Ic2ItemLang.tfbpBiomeUndergrowth, 5000, 30));
		this.logics.put(26, new BiomeBP(Biomes.field_76774_n, 135, Ic2ItemLang.tfbpBiomeChilling, 6000, 35));
		
		// These stacks must use the same keys as the map; 2 maps to IrrigationBP and 3 maps to
		// ChillingBP.
		Ic2Items.tfbpMushroom = new ItemStack(this, 1, 0);
		Ic2Items.tfbpCultivation = new ItemStack(this, 1, 1);
		Ic2Items.tfbpChilling = new ItemStack(this, 1, 3);
		Ic2Items.tfbpIrrigation = new ItemStack(this, 1, 2);
		Ic2Items.tfbpDesertification = new ItemStack(this, 1, 4);
		Ic2Items.tfbpFlatificator = new ItemStack(this, 1, 5);
		Ic2Items.tfbpBiomeCultivation = new ItemStack(this, 1, 20);
		Ic2Items.tfbpBiomeDesertification = new ItemStack(this, 1, 21);
		Ic2Items.tfbpBiomeForestification = new ItemStack(this, 1, 22);
		Ic2Items.tfbpBiomeIrrigation = new ItemStack(this, 1, 23);
		Ic2Items.tfbpBiomeMushroom = new ItemStack(this, 1, 24);
		Ic2Items.tfbpBiomeUndergrowth = new ItemStack(this, 1, 25);
		Ic2Items.tfbpBiomeChilling = new ItemStack(this, 1, 26);
	}
	
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // The tooltip is added only when the client player has an EU reader, and unknown metadata
        // adds nothing.
        if (PlayerHandler.getClientPlayerHandler().hasEUReader()) {
            ITerformLogic logic = this.logics.get(stack.func_77960_j());
            if (logic != null) {
                logic.addEUReaderTooltip(stack, Minecraft.func_71410_x().field_71439_g, tooltip);
            }
        }
    }
	
	public List<Integer> getSortedList() {
		// The keys are copied into a new list before sorting because HashMap order is unspecified;
		// after onLoad the result is 0 to 5 followed by 20 to 26.
		List<Integer> list = new ArrayList<>(this.logics.keySet());
		Collections.sort(list);
		return list;
	}

	@Override
	public List<Integer> getValidVariants() {
		return this.getSortedList();
	}

	@Override
	public LocaleComp getLangComponent(ItemStack stack) {
		ITerformLogic logic = this.logics.get(stack.func_77960_j());
		if (logic != null) return logic.getName();
		// Unregistered metadata falls back to the base class name.
		return super.getLangComponent(stack);
	}

	@Override
	public int getTextureEntry(int meta) {
		ITerformLogic logic = this.logics.get(meta);
		if (logic != null) return logic.getIcon();
		// Unknown metadata uses texture entry 0, and the cost and range getters below likewise
		// give 0.
		return 0;
	}

	@Override
	public double getConsume(ItemStack stack) {
		ITerformLogic logic = this.logics.get(stack.func_77960_j());
		if (logic != null) return logic.getCost();
		return 0.0D;
	}

	@Override
	public int getRange(ItemStack stack) {
		ITerformLogic logic = this.logics.get(stack.func_77960_j());
		if (logic != null) return logic.getRange();
		return 0;
	}

	@Override
	public boolean canInsert(ItemStack stack, EntityPlayer player, World world, BlockPos pos) {
		ITerformLogic logic = this.logics.get(stack.func_77960_j());
		if (logic != null) {
			// The logic is told about the insertion before success is reported; stacks with no
			// logic are refused.
			logic.onInsert(stack, player, world, pos);
			return true;
		}
		return false;
	}

	@Override
	public boolean terraform(ItemStack stack, World world, BlockPos pos) {
		ITerformLogic logic = this.logics.get(stack.func_77960_j());
		if (logic != null) {
			// The logic's own result is returned, and unknown metadata never terraforms.
			return logic.terraform(stack, world, pos);
		}
		return false;
	}
	
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		// Tabs the item does not belong to get nothing; otherwise one stack per registered key is
		// added in sorted order.
		if (!this.func_194125_a(tab)) return;
		for (Integer meta: this.getSortedList()) {
			items.add(new ItemStack(this, 1, meta.intValue()));
		}
	}
	
	@Override
	public boolean needsSortedLogic(ItemStack stack) {
		// instanceof is false for a null lookup, so unknown metadata returns false.
		return (this.logics.get(stack.func_77960_j()) instanceof BiomeBP);
	}
	
	/**
	 * Contract each blueprint behaviour implements; ItemTFBP calls it with the stack whose
	 * metadata selected it.
	 */
	public static interface ITerformLogic {
		boolean terraform(ItemStack stack, World world, BlockPos pos);
		int getCost();
		int getRange();
		void onInsert(ItemStack stack, EntityPlayer player, World world, BlockPos pos);
		LocaleComp getName();
		int getIcon();
		void addEUReaderTooltip(ItemStack stack, EntityPlayer player, List<String> tooltip);
	}
}

/*
 * Keeps the per-face slot layout and access rules of a machine inventory, and hands out one
 * IItemHandler view for each face. The register methods fill the default maps, and validateSlots
 * then copies those defaults into the working maps (slots, inventoryAccess, customAccess) and
 * builds a handler for each face. The interface methods edit only the working maps; resetSlots
 * restores the defaults and then lets every installed upgrade item edit them again through
 * onInstalling. Faces claimed by a modular slot are recorded in locktSides, get a
 * ModularInventoryHandler, and are skipped by the slot edits. Registration must come before
 * validateSlots, and validateSlots must run before handlers are requested.
 */
package ic2.core.inventory.management;

import ic2.api.recipe.IRecipeInput;
import ic2.core.Direction;
import ic2.core.RotationList;
import ic2.core.block.personal.base.misc.IPersonalInventory;
import ic2.core.block.personal.base.misc.PersonalInventory;
import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.base.IRotatingInventory;
import ic2.core.inventory.filters.IFilter;
import ic2.core.util.helpers.FilteredList;
import ic2.core.util.math.MathUtil;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.items.IItemHandler;

public class InventoryHandler implements IHasHandler.IInventoryHandler {

	//Generic Inventory Collections
	List<Integer> registeredSlots = new FilteredList<>();
	/**
	 * Linked map, so getSlotTypes iterates types in the order they were first registered.
	 */
	Map<SlotType, List<Integer>> typeToSlot = new Object2ObjectLinkedOpenHashMap<>();

	//Default Access Rules
	Int2ObjectMap<AccessRule> defaultSlotAccess = new Int2ObjectOpenHashMap<>();

	/**
	 * Per-face slot templates; validateSlots and resetSlots copy them into slots, so editing a
	 * working list leaves these intact.
	 */
	Map<EnumFacing,List<Integer>> defaultSlots = new EnumMap<>(EnumFacing.class);
	
	/**
	 * After validateSlots every face has an entry here, because missing faces are filled with
	 * Both.
	 */
	Map<EnumFacing,AccessRule> defaultAccess = new EnumMap<>(EnumFacing.class);
	
	/**
	 * Per-slot rules that resetSlots applies after defaultSlotAccess with override on, so they win
	 * for slots present in both maps; validateSlots does not apply them.
	 */
	Int2ObjectMap<AccessRule> defaultOverride = new Int2ObjectOpenHashMap<>();
	
	//Modular Slots Register
	Map<EnumFacing,IModularSlot> modularSlots = new EnumMap<>(EnumFacing.class);
	
	
	/**
	 * Working per-face slot lists that the modifier methods edit and the handlers expose; locked
	 * faces have no entry.
	 */
	Map<EnumFacing,List<Integer>> slots = new EnumMap<>(EnumFacing.class);
	
	/**
	 * Consulted by ModularInventoryHandler before inserting into (input) or extracting from
	 * (output) a real slot; slots with no entry are unfiltered.
	 */
	Int2ObjectMap<IFilter> slotInputFilter = new Int2ObjectOpenHashMap<>();
	Int2ObjectMap<IFilter> slotOutputFilter = new Int2ObjectOpenHashMap<>();
	
	//Final Access Rules
	Int2ObjectMap<Map<EnumFacing,AccessRule>> customAccess = new Int2ObjectOpenHashMap<>();
	/**
	 * Working side rules, rebuilt from defaultAccess on each reset and narrowed by
	 * modifySideAccess.
	 */
	Map<EnumFacing,AccessRule> inventoryAccess = new EnumMap<>(EnumFacing.class);

	//Modular Locks
	Set<EnumFacing> locktSides = EnumSet.noneOf(EnumFacing.class);
	
	//Handlers
	Map<EnumFacing,IItemHandler> handlers = new EnumMap<>(EnumFacing.class);
	
	//Inventory Mechanics
	IHasInventory inventory;
	/**
	 * Set only when the inventory also implements IRotatingInventory; while it is null,
	 * getRealFacing returns faces unchanged.
	 */
	IRotatingInventory prov;
	
	boolean rotationEnabled = true;
	/**
	 * Unlike the other flags, resetSlots never clears this one, so once set it stays set.
	 */
	boolean dissableSlotModify = false;
	
	boolean dissableRedstone = false;
	
	boolean forceNoDuplicates = false;
	boolean allowOnlyOneStack = false;
	
	List<IRecipeInput> inputs = new LinkedList<>();
	/**
	 * resetSlots puts this back to -1 before upgrades run, so only upgrades that are currently
	 * installed can change it.
	 */
	int maxStackSizeMod = -1;
	
	//Upgrades
	IPersonalInventory upgrades = new PersonalInventory(5);
	
	//main wrapped inventory
	InternalInventoryHandler internal;
	
	
	public InventoryHandler(IHasInventory inv) {
		// internal is the handler that getInventory returns when no face is given.
		this.internal = new InternalInventoryHandler(this);
	
		this.inventory = inv;
		if (inv instanceof IRotatingInventory)this.prov=(IRotatingInventory) inv;
	}
	
	public IHasInventory getUpgradeSlots() {
		return this.upgrades;
	}
	
	/**
	 * Performs the first build, and merges slot rules with override off, so per-face entries
	 * already in customAccess are kept; resetSlots rebuilds them with override on.
	 */
	public void validateSlots() {
		for (EnumFacing d : EnumFacing.field_82609_l) {
			
			// Ensures every face has a default rule, so later lookups in defaultAccess and
			// inventoryAccess for any face find one.
			defaultAccess.putIfAbsent(d, AccessRule.Both);
			
			if (this.locktSides.contains(d))this.handlers.put(d, new ModularInventoryHandler(this,d,this.modularSlots.get(d)));
			else {
				List<Integer> list = defaultSlots.get(d);
				if (list == null){
					list = new FilteredList<>();
					defaultSlots.put(d, list);
				}
				// Copy so that the modifier methods edit the working list and not the template in
				// defaultSlots.
				list = new FilteredList<>(list);
				Collections.sort(list);
				slots.put(d, list);

				this.handlers.put(d, new BasicHandlerInstance(this,d,list));
				
			}
		}
		this.mergeAccessMap(defaultAccess, inventoryAccess);
		this.mergeSlotAccess(defaultSlotAccess, customAccess, false);
	}

	
	/**
	 * Appends the ids to the type's list and to the list returned by getAllSlots.
	 */
	public void registerSlotType(SlotType type,int...slotIDs) {
		List<Integer> list = typeToSlot.get(type);
		if (list == null) {
			list = new FilteredList<>();
			typeToSlot.put(type, list);
		}
		for (int slotID : slotIDs) {
			list.add(slotID);
			registeredSlots.add(slotID);
		}
	}
	
	public void registerDefaultSlotAccess(AccessRule rule,int...slotIDs) {
		for (int slot : slotIDs) {
			this.defaultSlotAccess.put(slot, rule);
		}
	}
	
	public void registerDefaultSideAccess(AccessRule rule,RotationList rotation) {
		for (EnumFacing dir : rotation) {
			this.defaultAccess.put(dir, rule);
		}
	}
	
	/**
	 * Each face in the rotation gets every listed id; faces already claimed are skipped, and
	 * registerModularSlot later removes a face's list anyway.
	 */
	public void registerDefaultSlotsForSide(RotationList rotation,int...forEachDirection) {
		for (EnumFacing dir : rotation) {
			if (this.locktSides.contains(dir)) continue;
			List<Integer> list = defaultSlots.get(dir);
			if (list == null) {
				list = new FilteredList<>();
				this.defaultSlots.put(dir, list);
			}
			for (int slotID : forEachDirection) {
				list.add(slotID);
			}
		}
	}
	
	public void registerDefaultOverride(AccessRule rule,int...slotIDs) {
		for (int slot : slotIDs) {
			this.defaultOverride.put(slot, rule);
		}
	}

	public void registerInputFilter(IFilter input,int...slotIDs) {
		for (int slot : slotIDs) {
			this.slotInputFilter.put(slot, input);
		}
	}
	
	public void registerOutputFilter(IFilter output,int...slotIDs) {
		for (int slot : slotIDs) {
			this.slotOutputFilter.put(slot, output);
		}
	}
	
	/**
	 * Claims the faces: their templates are dropped and every later slot or access edit skips
	 * them.
	 */
	public void registerModularSlot(RotationList list,IModularSlot slot) {
		for (EnumFacing dir : list) {
			this.locktSides.add(dir);
			this.defaultSlots.remove(dir);
			this.modularSlots.put(dir, slot);
		}
	}
	
	@Override
	public void modifySideAccess(RotationList list,AccessRule rule) {
		for (EnumFacing dir : list) {
			
			if (this.defaultAccess.get(dir).canWorkWith(rule)) {
				this.inventoryAccess.put(dir, rule);
			}
		}
	}
	
	@Override
	public void clearSide(RotationList list) {
		for (EnumFacing dir : list) {
			if (this.locktSides.contains(dir)) continue;
			slots.get(dir).clear();
		}
	}
	
	@Override
	public void setTypeToSide(RotationList list,SlotType type) {
		List<Integer> slotList = typeToSlot.get(type);
		if (slotList == null || slotList.isEmpty())return;
		
		for (EnumFacing dir : list) {
			if (this.locktSides.contains(dir)) continue;
			List<Integer> map = slots.get(dir);
			map.addAll(slotList);
			Collections.sort(map);
		}
	}
	
	@Override
	public void clearTypeForSide(RotationList list,SlotType type) {
		List<Integer> slotList = typeToSlot.get(type);
		
		if (slotList == null || slotList.isEmpty())return;
		for (EnumFacing dir : list) {
			if (this.locktSides.contains(dir)) continue;
			slots.get(dir).removeAll(slotList);
		}
	}
	
	@Override
	public boolean canModifySlotSide(EnumFacing dir) {
		return !this.locktSides.contains(dir);
	}
	
	@Override
	public void addSlotsForSide(RotationList list,int...slots) {
		List<Integer> slotsList = MathUtil.fromIntToInteger(slots);
		for (EnumFacing dir : list) {
			if (this.locktSides.contains(dir)) continue;
			
			List<Integer> map = this.slots.get(dir);
			map.addAll(slotsList);
			Collections.sort(map);
			
		}
	}
	
	@Override
	public void removeSlotsForSide(RotationList list,int...slots) {
		List<Integer> slotsList = MathUtil.fromIntToInteger(slots);
		for (EnumFacing dir : list) {
			if (this.locktSides.contains(dir)) continue;
			this.slots.get(dir).removeAll(slotsList);
		}
	}

	@Override
	public void setAccessRuleForSlots(RotationList list, AccessRule newRule,
			int... slots) {
		for (int slot : slots) {
			AccessRule master = this.defaultSlotAccess.get(slot);
			
			if (master.canWorkWith(newRule)) {
				Map<EnumFacing, AccessRule> rules = customAccess.get(slot);				
				for (EnumFacing dir : list) {
					if (this.locktSides.contains(dir)) continue;
					rules.put(dir, newRule);
				}
			}
		}

	}
	
	@Override
	public String getInventoryID() {
		return inventory.getClass().getCanonicalName();
	}
	
	public Set<SlotType> getSlotTypes(){
		return this.typeToSlot.keySet();
	}
	
	@Override
	public void dissableStrongRedstone() {
		this.dissableRedstone = true;

	}
	
	@Override
	public void dissableRotation() {
		this.rotationEnabled = false;
	}
	
	public void dissableSlotModifiers() {
		this.dissableSlotModify = true;
	}
	
	@Override
	public void forceNoDuplicates() {
		this.forceNoDuplicates = true;
	}
	
	@Override
	public void allowOnlyOneStack() {
		this.allowOnlyOneStack = true;
	}


	@Override
	public void registerFilter(IRecipeInput input) {
		this.inputs.add(input);
	}

	@Override
	public void setMaxStacksizeModifier(int mod) {
		this.maxStackSizeMod=mod;
	}
	
	public boolean isBlockingStrong() {
		return dissableRedstone;
	}
	
	public boolean isAllowOnlyOneStack() {
		return allowOnlyOneStack;
	}
	
	public boolean isForceNoDuplicates() {
		return forceNoDuplicates;
	}
	
	@Override
	public boolean canModifySlots() {
		return !dissableSlotModify;
	}
	// ------------- InventoryAccess By IHander / WRAPPER--------------
	@Override
	public List<Integer> getAllSlots() {
		return this.registeredSlots;
	}
	
	@Override
	public List<Integer> getAccessableSlotsForSide(EnumFacing dir) {
		if (this.locktSides.contains(dir))return new ArrayList<>();
		
		return this.slots.get(dir);
	}
	
	@Override
	public AccessRule getSideAccess(EnumFacing dir) {
		return this.inventoryAccess.get(dir);
	}
	
	public AccessRule getDefaultAccess(EnumFacing dir) {
		return this.defaultAccess.get(dir);
	}
	
	public AccessRule getMasterSlotRule(int slotID) {
		return this.defaultSlotAccess.get(slotID);
	}
	
	@Override
	public Map<EnumFacing, AccessRule> getSlotRules(int slotID) {
		return this.customAccess.get(slotID);
	}
	
	@Override
	public List<Integer> getSlotsForType(SlotType type) {
		return this.typeToSlot.get(type);
	}
	
	//------------------------NBT-------------------
	public void writeToNBT(NBTTagCompound nbt) {

		this.upgrades.writeToNBT(this.getTag(nbt, "Upgrades"));
	}
	
	public void readFromNBT(NBTTagCompound nbt) {
		// The upgrades are loaded first so that resetSlots can reapply the loaded items.
		this.upgrades.readFromNBT(nbt.func_74775_l("Upgrades"));
		this.resetSlots();
		
	}
	
	public void onSlotChange() {
		resetSlots();
	}
	
	/**
	 * The order matters: defaults and flags are restored, slot lists are recopied, upgrades edit
	 * them, and the handlers are built last so they get the lists after those edits.
	 */
	private void resetSlots() {
		this.mergeAccessMap(defaultAccess, inventoryAccess);
		// Override on discards per-face rules left by earlier upgrades; defaultOverride goes
		// second so it takes precedence for slots listed in both.
		this.mergeSlotAccess(defaultSlotAccess, customAccess, true);
		this.mergeSlotAccess(defaultOverride, customAccess, true);
		
		rotationEnabled = true;
		dissableRedstone =false;
		forceNoDuplicates= false;
		allowOnlyOneStack =false;

		maxStackSizeMod=-1;
		this.inputs.clear();
		
		for (EnumFacing d : EnumFacing.field_82609_l) {
			if (!this.locktSides.contains(d)) {
				List<Integer> list = defaultSlots.get(d);
				if (list == null){
					list = new FilteredList<>();
					defaultSlots.put(d, list);
				}
				list = new FilteredList<>(list);
				Collections.sort(list);
				slots.put(d, list);
	
				
			}
		}
		
		for (int i =0; i < this.upgrades.getSlotCount(); i++) {
			ItemStack stack = this.upgrades.getStackInSlot(i);
			// Only items implementing IInventoryModifier take part; each receives this handler and
			// edits it through the interface methods.
			if (stack.func_77973_b() instanceof IInventoryModifier) {
				IInventoryModifier mod = (IInventoryModifier) stack.func_77973_b();
				mod.onInstalling(stack, this);
			}
		}
		
		for (EnumFacing d : EnumFacing.field_82609_l) {
			if (this.locktSides.contains(d))this.handlers.put(d, new ModularInventoryHandler(this,d,this.modularSlots.get(d)));
			else {
				List<Integer> list = slots.get(d);
				Collections.sort(list);
				this.handlers.put(d, new BasicHandlerInstance(this,d,list));
				
			}
		}
		
		
	}

	
	/**
	 * Rotation applies only when a rotating inventory is present, it supports rotation, and
	 * dissableRotation was not called; e.g. with a reported facing, the asked face is passed
	 * through Direction.rotate with that facing as the axis, while a null facing returns it as
	 * given.
	 */
	private EnumFacing getRealFacing(EnumFacing input) {
		
		if ((this.prov != null && this.prov.supportsRotation()) && rotationEnabled) {
			EnumFacing axis = this.prov.getFacing();
			if (axis == null) return input;
			EnumFacing result = Direction.rotate(axis, input);
			
			return result;
		}
		
		return input;
	}
	
	private void mergeAccessMap(Map<EnumFacing,AccessRule> key, Map<EnumFacing,AccessRule> value) {
		for (Map.Entry<EnumFacing, AccessRule> entry : key.entrySet()) {
			value.put(entry.getKey(), entry.getValue());
		}
	}
	
	/**
	 * Makes sure each slot id in key has a face map, then writes its rule to all six faces,
	 * replacing existing entries when override is set and otherwise only filling gaps.
	 */
	private void mergeSlotAccess(Int2ObjectMap<AccessRule> key, Int2ObjectMap<Map<EnumFacing, AccessRule>> value,boolean override) {
		for (Map.Entry<Integer, AccessRule> entry : key.entrySet()) {
			Map<EnumFacing, AccessRule> rule = value.get(entry.getKey());
			if (rule == null) {
				rule = new EnumMap<>(EnumFacing.class);
				value.put(entry.getKey(), rule);
			}
			for (EnumFacing dir : EnumFacing.field_82609_l) {
				if (override) rule.put(dir, entry.getValue());
				else rule.putIfAbsent(dir, entry.getValue());
			}
		}
	}
	
	 private NBTTagCompound getTag(NBTTagCompound compound, String key)
	    {
	    	if( false == compound.func_74764_b(key) ) {
	    		compound.func_74782_a(key, new NBTTagCompound());
	    	}
	    	return compound.func_74775_l(key);
	    }
	
	//-------------Handlers---------------------
	public boolean hasInventory(EnumFacing dir) {
		// No face means internal access, which is always allowed.
		if (dir == null) return true;
		EnumFacing side = this.getRealFacing(dir);
		
		// A face is open when its rule is not None and it is either modular or has at least one
		// slot; both checks use the rotated face.
		return inventoryAccess.get(side) != AccessRule.None && (locktSides.contains(side) || slots.get(side).size() > 0);
	}

	public IItemHandler getInventory(EnumFacing dir) {
		if (dir == null) return this.internal;
		// The face is rotated first, so callers pass world faces and get the handler of the
		// matching internal face.
		return this.handlers.get(this.getRealFacing(dir));
	}

	IHasInventory getInventory() {
		return inventory;
	}

	AccessRule getAccess(int slot,EnumFacing side) {
		// Both lookups assume the slot has a face map in customAccess.
		return this.customAccess.get(slot).get(side);
	}
	
	IFilter getInputFilter(int slot) {
		return this.slotInputFilter.get(slot);
	}
	
	IFilter getOutputFilter(int slot) {
		return this.slotOutputFilter.get(slot);
	}
	
	List<IRecipeInput> getInputLimits(){
		return this.inputs;
	}

	int getInputLimit() {
		return this.maxStackSizeMod;
	}
	

	
}

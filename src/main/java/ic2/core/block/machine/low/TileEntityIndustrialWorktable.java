/*
 * Runs a 27-slot storage machine that crafts a selected recipe straight from its own storage and
 * keeps saved recipes, some of which are mirrored onto memory sticks placed in two side slots.
 * Crafting works on a ChachedInventory copy of the storage: tryCraftItems pulls each ingredient
 * through item transporters and, when recursive is on, first crafts missing ingredients from saved
 * recipes, and nothing reaches the real slots until applyChanges is called. A snapshot opened with
 * createSnapshot or setSnapShot must be closed by takeSnapShot, destroySnapShot, releaseSnapShot
 * or releaseSnapshot(player) before another can start. Closing with releaseSnapshot(player)
 * refills changed slots from neighbouring inventories when restock is on. GUI buttons arrive as
 * numbered events in onNetworkEvent.
 */
package ic2.core.block.machine.low;

import ic2.api.classic.network.INetworkClientTileEventListener;
import ic2.api.classic.network.adv.NetworkField;
import ic2.core.Direction;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityMachine;
import ic2.core.block.machine.low.container.ContainerIndustrialWorktable;
import ic2.core.block.machine.low.logic.crafter.CraftList;
import ic2.core.block.machine.low.logic.crafter.CraftingRecipe;
import ic2.core.block.personal.base.misc.PersonalInventory;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.base.IInventoryNotify;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.inventory.transport.IItemTransporter;
import ic2.core.inventory.transport.TransporterManager;
import ic2.core.inventory.transport.transporter.PriorityTransporter;
import ic2.core.inventory.transport.wrapper.ChachedInventory;
import ic2.core.item.tool.ItemMemoryStick;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.util.math.IntCounter;
import ic2.core.util.math.MathUtil;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Tuple;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityIndustrialWorktable extends TileEntityMachine
		implements IHasGui, INetworkClientTileEventListener, IInventoryNotify {

	/**
	 * One 3x3 matrix shared by every worktable; it accepts any player. generateRecipe, canCraft
	 * and the recursive tryCraftItems each clear it when they finish, so no contents carry over
	 * between uses.
	 */
	public static final InventoryCrafting crafting = new InventoryCrafting(new Container() {
		@Override
		public boolean func_75145_c(EntityPlayer playerIn) {
			return true;
		}
	}, 3, 3);

	/**
	 * Holds two memory sticks; the stick in slot i backs recipe slots 9+9i to 17+9i, so slot 0
	 * backs 9..26's lower half (9..17) and slot 1 backs 18..26.
	 */
	public PersonalInventory memorySlots;
	/**
	 * Slots 0-8 are the crafting grid and slot 9 shows the output of the current recipe.
	 */
	public PersonalInventory craftingInventory;
	@NetworkField(index = 3)
	public CraftingRecipe currentRecipe;
	public CraftList recipeList;
	@NetworkField(index = 4)
	public boolean restock;
	@NetworkField(index = 5)
	public boolean recursive;
	/**
	 * One flag per recipe slot; saveRecipe refuses a slot whose flag is false, and onSlotChanged
	 * sets or clears the nine flags of a memory stick.
	 */
	@NetworkField(index = 6, compression = NetworkField.BitLevel.Bit8)
	public boolean[] recipeSlots;
	@NetworkField(index = 7)
	public boolean isCentered;

	/**
	 * isSnapShotting and snapShot change together: snapShot is only set while isSnapShotting is
	 * true, and the second start call throws instead of overwriting it.
	 */
	private boolean isSnapShotting = false;
	private ChachedInventory snapShot = null;

	/**
	 * Set by event 5 together with customSnapshot, which holds the storage contents at that moment
	 * and serves as the baseline for later snapshots and manual refills.
	 */
	@NetworkField(index = 8)
	private boolean hasCustom = false;
	private ChachedInventory customSnapshot = null;

	public TileEntityIndustrialWorktable() {
		// The 27 slots are the storage that recipes draw ingredients from.
		super(27);
		this.memorySlots = new PersonalInventory(2);
		this.craftingInventory = new PersonalInventory(10);
		this.currentRecipe = new CraftingRecipe();
		this.recipeList = new CraftList();
		this.restock = false;
		this.recursive = false;
		this.recipeSlots = MathUtil.flagsFromNumber(27, 511);
		this.isCentered = false;
		// isCentered goes to every client that watches the block, while the fields below are only
		// sent to players with the GUI open.
		this.addNetworkFields("isCentered");
		this.addGuiFields("currentRecipe", "restock", "recursive", "recipeLimit", "recipeSlots", "hasCustom");
	}

	@Override
	protected void addSlots(InventoryHandler handler) {
		// Every side may insert into and extract from the same slot range, and all of it counts as
		// storage.
		int[] slots = MathUtil.fromTo(0, 27);
		handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
		handler.registerDefaultSlotAccess(AccessRule.Both, slots);
		handler.registerDefaultSlotsForSide(RotationList.ALL, slots);
		handler.registerSlotType(SlotType.Storage, slots);
	}

	@Override
	public LocaleComp getBlockName() {
		return Ic2BlockLang.industrialWorktable;
	}

	@Override
	public ContainerIC2 getGuiContainer(EntityPlayer player) {
		return new ContainerIndustrialWorktable(this, player.field_71071_by);
	}

	@Override
	public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
		return (Class<? extends GuiScreen>) (Class) GuiComponentContainer.class;
	}

	@Override
	public void onGuiClosed(EntityPlayer player) {
	}

	@Override
	public boolean canInteractWith(EntityPlayer playerIn) {
		return true;
	}

	@Override
	public boolean hasGui(EntityPlayer player) {
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onNetworkUpdate(String field) {
		super.onNetworkUpdate(field);
		// When the layout flag changes, a client player whose open container belongs to this block
		// position has that screen closed.
		if (field.equals("isCentered")) {
			Container cont = Minecraft.func_71410_x().field_71439_g.field_71070_bA;
			if (cont instanceof ContainerIndustrialWorktable) {
				if (((ContainerIndustrialWorktable) cont).getGuiHolder().func_174877_v()
						.equals(this.func_174877_v())) {
					Minecraft.func_71410_x().field_71439_g.func_71053_j();
				}
			}
		}
	}

	/**
	 * recipeSlots is not read here; onLoaded rebuilds it from the memory slots.
	 */
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		this.recursive = nbt.func_74767_n("Recursive");
		this.restock = nbt.func_74767_n("Restock");
		this.craftingInventory.readFromNBT(nbt.func_74775_l("CraftingDisplay"));
		this.currentRecipe.readFromNBT(nbt.func_74775_l("currentRecipe"));
		this.recipeList.readFromNBT(nbt.func_74775_l("recipeList"));
		this.memorySlots.readFromNBT(nbt.func_74775_l("MemorySlots"));
		// hasCustom is only set when the tag exists, which matches the write side saving
		// customSnapshot only when it is non-null.
		if (nbt.func_74764_b("customSnapShot")) {
			this.customSnapshot = new ChachedInventory(this, nbt.func_74775_l("customSnapShot"));
			this.hasCustom = true;
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		this.craftingInventory.writeToNBT(getTag(nbt, "CraftingDisplay"));
		this.currentRecipe.writeToNBT(getTag(nbt, "currentRecipe"));
		this.recipeList.writeToNBT(getTag(nbt, "recipeList"));
		this.memorySlots.writeToNBT(getTag(nbt, "MemorySlots"));
		nbt.func_74757_a("Recursive", this.recursive);
		nbt.func_74757_a("Restock", this.restock);
		if (this.customSnapshot != null) {
			nbt.func_74782_a("customSnapShot", this.customSnapshot.writeToNBT(new NBTTagCompound()));
		}
		return nbt;
	}

	@Override
	public void onLoaded() {
		super.onLoaded();
		// validateSlots runs first so the flags for memory stick slots are already set when
		// validateRecipes checks the saved recipes against them.
		validateSlots();
		this.recipeList.validateRecipes(this.func_145831_w(), this.recipeSlots);
		// A current recipe that no longer validates in this world is cleared, and the output
		// display slot is emptied with it.
		if (this.currentRecipe.validate(this.func_145831_w())) {
			this.craftingInventory.setStackInSlot(9, this.currentRecipe.getFakeOutput(this.func_145831_w()));
		} else {
			this.currentRecipe.clear();
			this.craftingInventory.setStackInSlot(9, ItemStack.field_190927_a);
		}
	}

	/**
	 * Only sets flags, never clears them. For example, a memory stick in slot 1 turns on indices
	 * 18 to 26.
	 */
	public void validateSlots() {
		for (int i = 0; i < 2; i++) {
			ItemStack stack = this.memorySlots.getStackInSlot(i);
			if (stack != null && stack.func_77973_b() instanceof ItemMemoryStick) {
				for (int x = 0; x < 9; x++) {
					this.recipeSlots[(x + ((1 + i) * 9))] = true;
				}
			}
		}
		getNetwork().updateTileGuiField(this, "recipeSlots");
	}

	/**
	 * Slots below 9 live only in recipeList. Slots 9 and up are also written to the matching
	 * stick. Slot 20 gives stick (20-9)/9 = 1 and entry 20%9 = 2, which is the third slot of the
	 * 18..26 block.
	 */
	public boolean saveRecipe(int slot) {
		if (!this.recipeSlots[slot]) {
			return false;
		}
		// A copy is stored, not the live currentRecipe object, and only when it validates in the
		// current world.
		CraftingRecipe copy = this.currentRecipe.copy();
		if (copy.validate(func_145831_w())) {
			this.recipeList.saveRecipe(slot, copy);
			if (slot >= 9) {
				saveToBattery((slot - 9) / 9, slot % 9, copy);
			}
			return true;
		}
		return false;
	}

	@Override
	public void onSlotChanged(IHasInventory inv, int slot) {
		// Only memory slot changes matter here, and they are ignored while isRendering() is true.
		if ((inv == this.memorySlots) && (!isRendering())) {
			ItemStack stack = inv.getStackInSlot(slot);
			// Removing a stick wipes its nine recipe slots. With slot 1 emptied, indices 18..26
			// lose their recipe, flag and display stack.
			if (stack.func_190926_b()) {
				for (int i = 0; i < 9; i++) {
					int index = 9 + slot * 9 + i;
					this.recipeList.deleteRecipe(index);
					this.recipeSlots[index] = false;
					this.recipeList.setStackInSlot(index, ItemStack.field_190927_a);
				}
				getNetwork().updateTileGuiField(this, "recipeSlots");
			} else if (stack.func_77973_b() instanceof ItemMemoryStick) {
				for (int i = 0; i < 9; i++) {
					int index = 9 + slot * 9 + i;
					this.recipeSlots[index] = true;
					CraftingRecipe recipe = ItemMemoryStick.loadRecipe(stack, i);
					if ((recipe != null) && (recipe.validate(this.func_145831_w()))) {
						this.recipeList.saveRecipe(index, recipe);
					} else {
						this.recipeList.deleteRecipe(index);
					}
				}
			}
			getNetwork().updateTileGuiField(this, "recipeSlots");
		}
	}

	/**
	 * Does nothing when the memory slot does not hold a memory stick.
	 */
	public void saveToBattery(int batterySlot, int slotIndex, CraftingRecipe recipe) {
		ItemStack stack = this.memorySlots.getStackInSlot(batterySlot);
		if (!(stack.func_77973_b() instanceof ItemMemoryStick)) {
			return;
		}
		ItemMemoryStick.saveRecipe(stack, slotIndex, recipe);
	}

	/**
	 * Uses the same index math as saveRecipe, so a deletion in slots 9..26 also clears the entry
	 * on the backing stick when one is present.
	 */
	public void deleteRecipe(int slot) {
		this.recipeList.deleteRecipe(slot);
		if (slot >= 9) {
			ItemStack stack = this.memorySlots.getStackInSlot((slot - 9) / 9);
			if (!(stack.func_77973_b() instanceof ItemMemoryStick)) {
				return;
			}
			ItemMemoryStick.deleteRecipe(stack, slot % 9);
		}
	}

	public void setRecipe(int index) {
		setRecipe(this.recipeList.getCopy(index));
	}

	/**
	 * The given recipe is adopted as is, and setRecipe(int) passes in a copy from recipeList. A
	 * null or invalid recipe clears the current recipe and the grid instead. In both cases the
	 * result is pushed to the GUI.
	 */
	public void setRecipe(CraftingRecipe copy) {
		if ((copy != null) && (copy.validate(func_145831_w()))) {
			this.currentRecipe = copy;
			this.craftingInventory.clear();
			this.currentRecipe.applyTo(this.craftingInventory, func_145831_w());
		} else {
			this.currentRecipe.clear();
			this.craftingInventory.clear();
		}
		getNetwork().updateTileGuiField(this, "currentRecipe");
	}

	/**
	 * When a custom baseline exists, the snapshot starts from a copy of it, so differences are
	 * measured against that saved layout rather than against the storage as it is now.
	 */
	public void createSnapshot() {
		if (isSnapShotting) {
			throw new RuntimeException("Is already doing a Snapshot");
		}
		isSnapShotting = true;
		snapShot = this.customSnapshot != null ? this.customSnapshot.copy() : new ChachedInventory(this);
	}

	public boolean hasCustomSnapshot() {
		return this.hasCustom;
	}

	/**
	 * Same guard as createSnapshot, but the caller supplies the cache.
	 */
	public void setSnapShot(ChachedInventory inv) {
		if (isSnapShotting) {
			throw new RuntimeException("Is already doing a Snapshot");
		}
		isSnapShotting = true;
		snapShot = inv;
	}

	/**
	 * Ends snapshotting without applying anything and hands the cache to the caller. Returns null
	 * when no snapshot is open.
	 */
	public ChachedInventory takeSnapShot() {
		if (isSnapShotting) {
			isSnapShotting = false;
			ChachedInventory inv = snapShot;
			snapShot = null;
			return inv;
		} else {
			return null;
		}
	}

	/**
	 * Discards the open snapshot without touching the storage.
	 */
	public void destroySnapShot() {
		if (!isSnapShotting) {
			return;
		}
		isSnapShotting = false;
		snapShot = null;
	}

	/**
	 * Commits every change recorded in the snapshot to the storage, then closes it.
	 */
	public void releaseSnapShot() {
		if (!isSnapShotting) {
			return;
		}
		snapShot.applyChanges();
		snapShot = null;
		isSnapShotting = false;
	}

	/**
	 * Needs a custom baseline. Each slot's pair from getManualDifference holds the current stack
	 * at [0] and the expected stack at [1]. From these it builds refill requests per slot, pulls
	 * the items from neighbouring inventories into a fresh cache, and commits once.
	 */
	public void manuallyRefill(EntityPlayer player) {
		if ((this.hasCustom) && (this.customSnapshot != null)) {
			ChachedInventory copy = new ChachedInventory(this);
			Map<Integer, ItemStack[]> data = customSnapshot.getManualDifference();
			List<ItemStack> toLaterAdd = new ArrayList();
			Map<Integer, ItemStack> toRefill = new LinkedHashMap();
			for (Map.Entry<Integer, ItemStack[]> entry : data.entrySet()) {
				ItemStack expected = entry.getValue()[1];
				ItemStack stored = entry.getValue()[0];
				int slot = entry.getKey().intValue();
				// If the expected stack is empty the slot is left alone. If only the current stack
				// is empty, a full stack of the expected item (its maximum stack size) is
				// requested.
				if ((expected.func_190926_b()) || (stored.func_190926_b())) {
					if ((!expected.func_190926_b()) && (stored.func_190926_b())) {
						toRefill.put(Integer.valueOf(slot), StackUtil.copyWithSize(expected, expected.func_77976_d()));
					}
				} else {
					// A slot holding a different item is emptied in the cache, its contents are
					// set aside to be put back elsewhere, and the expected stack's own count is
					// requested.
					if (expected.func_77984_f() ? !ItemStack.func_185132_d(expected, stored)
							: !ItemStack.func_179545_c(expected, stored)) {
						toLaterAdd.add(stored);

						copy.setStackInSlot(slot, ItemStack.field_190927_a);
						toRefill.put(Integer.valueOf(slot), expected);
					} else if (expected.func_77976_d() > stored.func_190916_E()) {
						ItemStack s = StackUtil.copyWithSize(expected,
								expected.func_77976_d() - stored.func_190916_E());
						toRefill.put(Integer.valueOf(slot), s);
					}
				}
			}
			List<Tuple<IItemTransporter, EnumFacing>> list = getTransporter();
			// With no neighbouring inventory, the cache is never applied, so the storage stays
			// unchanged and the player is told.
			if (list.isEmpty()) {
				copy = null;
				IC2.platform.messagePlayer(player, Ic2GuiLang.manualRefilFailNoInv, new Object[0]);
				return;
			}
			int moved = 0;
			for (Map.Entry<Integer, ItemStack> entry : toRefill.entrySet()) {
				ItemStack value = entry.getValue();
				// Damageable items are matched through a wildcard copy so that any damage value
				// counts, while other items must match their exact copy.
				IFilter filter = value.func_77984_f() ? new BasicItemFilter(StackUtil.copyWithWildCard(value))
						: new BasicItemFilter(value.func_77946_l());
				// Neighbours are tried in the order getTransporter found them. The request shrinks
				// by each amount received, and the loop stops once it reaches zero.
				for (Tuple<IItemTransporter, EnumFacing> transporter : list) {
					ItemStack removed = transporter.func_76341_a().removeItem(filter,
							transporter.func_76340_b(), value.func_190916_E(), true);
					if (!removed.func_190926_b()) {
						moved += removed.func_190916_E();
						value.func_190918_g(removed.func_190916_E());

						// Received items are added onto a partial stack already in the cache, or
						// placed as a copy into an empty slot.
						ItemStack stored = copy.getStackInSlot(entry.getKey().intValue());
						if (!stored.func_190926_b()) {
							stored.func_190917_f(removed.func_190916_E());
							copy.setStackInSlot(entry.getKey().intValue(), stored);
						} else {
							copy.setStackInSlot(entry.getKey().intValue(), removed.func_77946_l());
						}
						if (value.func_190926_b()) {
							break;
						}
					}
				}
			}
			// Displaced stacks are first put back anywhere in the cached storage. Anything that
			// does not fit goes to the player's inventory, and whatever the player cannot hold is
			// dropped.
			IItemTransporter transporter = TransporterManager.manager.getTransporter(copy, true);
			for (ItemStack stack : toLaterAdd) {
				ItemStack added = transporter.addItem(stack, null, true);
				stack.func_190918_g(added.func_190916_E());
				if (stack.func_190916_E() > 0) {
					if (!player.field_71071_by.func_70441_a(stack)) {
						player.func_71019_a(stack, true);
					}
				}
			}
			copy.applyChanges();
			// The message depends only on whether any item at all was pulled from neighbours.
			if (moved > 0) {
				IC2.platform.messagePlayer(player, Ic2GuiLang.manualRefilSuccess, new Object[0]);
			} else {
				IC2.platform.messagePlayer(player, Ic2GuiLang.manualRefilFailNoItems, new Object[0]);
			}
		} else {
			IC2.platform.messagePlayer(player, Ic2GuiLang.manualRefilFail, new Object[0]);
		}
	}

	/**
	 * With restock off this simply discards the snapshot. Otherwise the differences are read
	 * first, and then snapShot is replaced by a fresh cache of the current storage, which becomes
	 * the target for refills.
	 */
	public void releaseSnapshot(EntityPlayer player) {
		if (!isSnapShotting) {
			return;
		}
		if (!this.restock) {
			destroySnapShot();
			return;
		}
		isSnapShotting = false;
		// Entries pair the current stack at [0] with the expected stack at [1]. They are sorted
		// with the same rules manuallyRefill uses.
		Map<Integer, ItemStack[]> changes = snapShot.getDifferences();
		snapShot = new ChachedInventory(this);
		List<ItemStack> toLaterAdd = new ArrayList();
		Map<Integer, ItemStack> toRefill = new LinkedHashMap();
		for (Map.Entry<Integer, ItemStack[]> entry : changes.entrySet()) {
			ItemStack expected = entry.getValue()[1];
			ItemStack stored = entry.getValue()[0];
			int slot = entry.getKey().intValue();
			if ((expected.func_190926_b()) || (stored.func_190926_b())) {
				if ((!expected.func_190926_b()) && (stored.func_190926_b())) {
					toRefill.put(Integer.valueOf(slot), StackUtil.copyWithSize(expected, expected.func_77976_d()));
				}
			} else {
				if (expected.func_77984_f() ? !ItemStack.func_185132_d(expected, stored)
						: !ItemStack.func_179545_c(expected, stored)) {
					toLaterAdd.add(stored);

					snapShot.setStackInSlot(slot, ItemStack.field_190927_a);
					toRefill.put(Integer.valueOf(slot), expected);
				} else if (expected.func_77976_d() > stored.func_190916_E()) {
					ItemStack s = StackUtil.copyWithSize(expected, expected.func_77976_d() - stored.func_190916_E());
					toRefill.put(Integer.valueOf(slot), s);
				}
			}
		}
		List<Tuple<IItemTransporter, EnumFacing>> list = getTransporter();
		// With no neighbouring inventory the fresh cache is dropped unapplied.
		if (list.isEmpty()) {
			snapShot = null;
			return;
		}
		for (Map.Entry<Integer, ItemStack> entry : toRefill.entrySet()) {
			ItemStack value = entry.getValue();
			IFilter filter = value.func_77984_f() ? new BasicItemFilter(StackUtil.copyWithWildCard(value))
					: new BasicItemFilter(value.func_77946_l());
			for (Tuple<IItemTransporter, EnumFacing> transporter : list) {
				ItemStack removed = transporter.func_76341_a().removeItem(filter,
						transporter.func_76340_b(), value.func_190916_E(), true);
				if (!removed.func_190926_b()) {
					value.func_190918_g(removed.func_190916_E());

					ItemStack stored = snapShot.getStackInSlot(entry.getKey().intValue());
					if (!stored.func_190926_b()) {
						stored.func_190917_f(removed.func_190916_E());
						snapShot.setStackInSlot(entry.getKey().intValue(), stored);
					} else {
						snapShot.setStackInSlot(entry.getKey().intValue(), removed.func_77946_l());
					}
					if (value.func_190926_b()) {
						break;
					}
				}
			}
		}
		// Displaced stacks go back into storage first, and then to the player or the ground.
		IItemTransporter transporter = TransporterManager.manager.getTransporter(snapShot, true);
		for (ItemStack stack : toLaterAdd) {
			ItemStack added = transporter.addItem(stack, null, true);
			stack.func_190918_g(added.func_190916_E());
			if (stack.func_190916_E() > 0) {
				if (!player.field_71071_by.func_70441_a(stack)) {
					player.func_71019_a(stack, true);
				}
			}
		}
		snapShot.applyChanges();
		snapShot = null;
	}

	/**
	 * Adds one entry for each adjacent tile that has a transporter, paired with the reverse
	 * direction, which is the neighbour's side that faces this block.
	 */
	public List<Tuple<IItemTransporter, EnumFacing>> getTransporter() {
		List<Tuple<IItemTransporter, EnumFacing>> list = new ArrayList();
		for (Direction dir : Direction.directions) {
			TileEntity tile = dir.applyToTileEntity(this);
			if (tile != null) {
				IItemTransporter transporter = TransporterManager.manager.getTransporter(tile, true);
				if (transporter != null) {
					list.add(new Tuple(transporter, dir.getInverse().toFacing()));
				}
			}
		}
		return list;
	}

	/**
	 * Adds up the grid and display slots, the storage, the recipe list and the memory slots.
	 */
	public int getTotalSize() {
		return this.craftingInventory.getSlotCount() + getSlotCount() + this.recipeList.getSlotCount()
				+ this.memorySlots.getSlotCount();
	}

	/**
	 * Memory sticks drop along with the base drops. The grid and the recipe list add nothing.
	 */
	@Override
	public List<ItemStack> getDrops() {
		List<ItemStack> list = super.getDrops();
		for (int i = 0; i < this.memorySlots.getSlotCount(); i++) {
			ItemStack stack = this.memorySlots.getStackInSlot(i);
			if (!stack.func_190926_b()) {
				list.add(stack);
			}
		}
		return list;
	}

	/**
	 * Event 0 puts the display item on the cursor or removes it, 1 clears the grid, 2 changes a
	 * value on the current recipe, 3 toggles restock (value 0) or recursive (value 1), 4 toggles
	 * the layout, 5 toggles the custom baseline and 6 runs a manual refill.
	 */
	@Override
	public void onNetworkEvent(EntityPlayer player, int event, int value) {
		if (event == 0) {
			ContainerIndustrialWorktable container = getContainer(player);
			// The first press puts the recipe's display item on an empty cursor and marks the
			// container as saving. The next press clears the cursor and ends saving.
			if (container.isSaving) {
				container.isSaving = false;
				player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
			} else if (player.field_71071_by.func_70445_o().func_190926_b()) {
				player.field_71071_by.func_70437_b(this.currentRecipe.getDisplayItem());
				container.isSaving = true;
			}
		} else if (event == 1) {
			this.craftingInventory.clear();
			this.currentRecipe.clear();
			player.field_71070_bA.func_75142_b();
		} else if (event == 2) {
			this.currentRecipe.changeValue(value);
			getNetwork().updateTileGuiField(this, "currentRecipe");
		} else if (event == 3) {
			if (value == 0) {
				this.restock = (!this.restock);
				getNetwork().updateTileGuiField(this, "restock");
			} else if (value == 1) {
				this.recursive = (!this.recursive);
				getNetwork().updateTileGuiField(this, "recursive");
			}
		} else if (event == 4) {
			this.isCentered = (!this.isCentered);
			getNetwork().updateTileEntityField(this, "isCentered");
		} else if (event == 5) {
			// Turning the feature on captures the current storage as the baseline, and turning it
			// off drops it.
			this.hasCustom = (!this.hasCustom);
			getNetwork().updateTileEntityField(this, "hasCustom");
			if (this.hasCustom) {
				this.customSnapshot = new ChachedInventory(this);
			} else
				this.customSnapshot = null;
		} else if (event == 6) {
			manuallyRefill(player);
		}
	}

	public ContainerIndustrialWorktable getContainer(EntityPlayer player) {
		if ((player.field_71070_bA instanceof ContainerIndustrialWorktable)) {
			return (ContainerIndustrialWorktable) player.field_71070_bA;
		}
		return null;
	}

	/**
	 * Copies grid slots 0-8 into the shared matrix and looks up a matching registered recipe. It
	 * then stores that recipe with the grid layout and shows its output in slot 9, or clears both
	 * when nothing matches, and finally empties the matrix.
	 */
	public void generateRecipe() {
		for (int i = 0; i < 9; i++) {
			crafting.func_70299_a(i, this.craftingInventory.getStackInSlot(i).func_77946_l());
		}
		IRecipe recipe = findMatchingRecipe(crafting);
		if (recipe != null) {
			this.currentRecipe.validate(recipe, this.craftingInventory);
			this.craftingInventory.setStackInSlot(9, this.currentRecipe.getOutput(crafting, this.func_145831_w()));
		} else {
			this.currentRecipe.clear();
			this.craftingInventory.setStackInSlot(9, ItemStack.field_190927_a);
		}
		crafting.func_174888_l();
	}

	/**
	 * Scans the recipe registry in order and returns the first match, or null when none matches.
	 */
	public IRecipe findMatchingRecipe(InventoryCrafting entry) {
		for (IRecipe recipe : CraftingManager.field_193380_a) {
			if (recipe.func_77569_a(entry, this.func_145831_w())) {
				return recipe;
			}
		}
		return null;
	}

	public CraftingRecipe getCurrentRecipe() {
		return this.currentRecipe;
	}

	/**
	 * Runs a full crafting attempt with consume false on a throwaway cache that is never applied,
	 * so the storage is left unchanged.
	 */
	public boolean canCraft(EntityPlayer player) {
		if (this.currentRecipe != null) {
			boolean result = !tryCraftItems(player, this.currentRecipe, new ChachedInventory(this), crafting, false)
					.func_190926_b();
			crafting.func_174888_l();
			return result;
		} else
			return false;
	}

	/**
	 * Crafts against a cache of the storage, commits the cache with applyChanges, and returns the
	 * crafted stack, which is empty on failure.
	 */
	public ItemStack craftItems(EntityPlayer player, InventoryCrafting craft) {
		if (this.currentRecipe != null) {
			ChachedInventory inv = new ChachedInventory(this);
			ItemStack result = tryCraftItems(player, this.currentRecipe, inv, craft, true);
			inv.applyChanges();
			return result;
		} else {
			return ItemStack.field_190927_a;
		}
	}

	public ItemStack tryCraftItems(EntityPlayer player, CraftingRecipe recipe, ChachedInventory inv,
			InventoryCrafting table, boolean consume) {
		// Every sub-craft in this call tree shares the budget of 512. The junk inventory takes
		// items the storage cannot hold, with both reached through a PriorityTransporter.
		IntCounter craftsLeft = new IntCounter(512);
		PersonalInventory junkJard = new PersonalInventory(15);
		IItemTransporter finalTransporter = TransporterManager.manager.getTransporter(inv, true);
		IItemTransporter transporter = new PriorityTransporter(finalTransporter,
				TransporterManager.manager.getTransporter(junkJard, true));
		IHasInventory finalCraft = new PersonalInventory(9);
		List<IRecipe> toUnlock = new ArrayList();
		toUnlock.add(recipe.getRecipe(this.func_145831_w()));
		// For each filter, value[0] is the grid slot and value[1] is the count that slot needs.
		for (Map.Entry<IFilter, int[]> entry : recipe.getFilters().entrySet()) {
			int[] value = entry.getValue();
			ItemStack consumed = transporter.removeItem(entry.getKey(), null, value[1], true);
			// When storage has none of an ingredient, recursive mode tries a saved recipe for it,
			// with at most six levels of nesting. Without recursive mode, or without a saved
			// recipe, the craft fails and the player is told.
			if (consumed.func_190926_b()) {
				if (this.recursive) {
					CraftingRecipe superRecipe = getSuperRecipe(entry.getKey());
					if (superRecipe != null) {
						consumed = tryCraftItems(superRecipe, transporter, player, 6, craftsLeft, consume);
						if (!consumed.func_190926_b()) {
							toUnlock.add(superRecipe.getRecipe(this.func_145831_w()));
						} else {
							return ItemStack.field_190927_a;
						}
					} else {
						IC2.platform.messagePlayer(player, Ic2GuiLang.noRecipeFound, new Object[] { recipe
								.getDisplayItemName(Integer.valueOf(value[0])) });
						return ItemStack.field_190927_a;
					}
				} else {
					IC2.platform.messagePlayer(player, Ic2GuiLang.requiredReqursive,
							new Object[] { recipe.getDisplayItemName(Integer.valueOf(value[0])) });
					return ItemStack.field_190927_a;
				}
			}
			// Sub-crafts repeat until enough is gathered, and each crafted stack is added to the
			// amount already taken.
			while (consumed.func_190916_E() < value[1]) {
				if (this.recursive) {
					CraftingRecipe superRecipe = getSuperRecipe(entry.getKey());
					if (superRecipe == null) {
						IC2.platform.messagePlayer(player, Ic2GuiLang.noRecipeFound,
								new Object[] { recipe.getDisplayItemName(Integer.valueOf(value[0])) });
						return ItemStack.field_190927_a;
					}
					ItemStack crafted = tryCraftItems(superRecipe, transporter, player, 6, craftsLeft, consume);
					if (crafted.func_190926_b()) {
						return ItemStack.field_190927_a;
					}
					consumed.func_190917_f(crafted.func_190916_E());
					toUnlock.add(superRecipe.getRecipe(this.func_145831_w()));
				} else {
					IC2.platform.messagePlayer(player, Ic2GuiLang.requiredReqursive,
							new Object[] { recipe.getDisplayItemName(Integer.valueOf(value[0])) });
					return ItemStack.field_190927_a;
				}
			}
			consumed = consumed.func_77946_l();
			// Surplus beyond what the slot needs goes back through the transporter. If 1 is needed
			// and a sub-craft yielded 4, 3 are returned.
			if (consumed.func_190916_E() > value[1]) {
				ItemStack toRetrun = consumed.func_77979_a(consumed.func_190916_E() - value[1]);
				transporter.addItem(toRetrun, null, true);
			}
			finalCraft.setStackInSlot(value[0], consumed);
		}
		// The grid is filled from the collected ingredients, and an empty output means the craft
		// fails.
		table.func_174888_l();
		for (int i = 0; i < 9; i++) {
			table.func_70299_a(i, finalCraft.getStackInSlot(i));
		}
		ItemStack stack = recipe.getOutput(table, this.func_145831_w());
		if (stack.func_190926_b()) {
			return ItemStack.field_190927_a;
		}
		// Overflow from the junk inventory is pushed back into storage. Whatever is left goes to
		// the player on a real craft, or to the ground if the player has no room, while a dry run
		// fails with an overflow message.
		for (int i = 0; i < junkJard.getSlotCount(); i++) {
			ItemStack toAdd = junkJard.getStackInSlot(i);
			if (toAdd != null) {
				ItemStack added = finalTransporter.addItem(toAdd, null, true);
				toAdd.func_190918_g(added.func_190916_E());
				if (toAdd.func_190916_E() > 0) {
					if (consume) {
						if (!player.field_71071_by.func_70441_a(toAdd)) {
							player.func_71019_a(toAdd, true);
						}
					} else {
						IC2.platform.messagePlayer(player, Ic2GuiLang.toMuchOverflow, new Object[0]);
						return ItemStack.field_190927_a;
					}
				}
			}
		}
		// Only real crafts hand the used recipes to the player, skipping any for which
		// func_192399_d() is true.
		if (consume) {
			List<IRecipe> toAdd = new ArrayList();
			for (IRecipe entry : toUnlock) {
				if (!entry.func_192399_d()) {
					toAdd.add(entry);
				}
			}
			player.func_192021_a(toAdd);
		}
		return stack.func_77946_l();
	}

	/**
	 * Each call lowers the shared craftsLeft before any check, so failed attempts also spend
	 * budget. A call whose layer has reached zero fails, which limits nesting to six levels below
	 * the top craft.
	 */
	public ItemStack tryCraftItems(CraftingRecipe recipe, IItemTransporter transporter, EntityPlayer player, int layer,
			IntCounter craftsLeft, boolean consume) {
		craftsLeft.decrease();
		if (layer <= 0) {
			IC2.platform.messagePlayer(player, Ic2GuiLang.toDeepRecipe, new Object[0]);
			return ItemStack.field_190927_a;
		}
		if (craftsLeft.getValue() < 0) {
			IC2.platform.messagePlayer(player, Ic2GuiLang.recipeToComplex, new Object[] { craftsLeft.getStartValue() });
			return ItemStack.field_190927_a;
		}
		IHasInventory craft = new PersonalInventory(9);
		// Works like the top-level ingredient loop, except that sub-crafting is always attempted
		// and every failure names both recipes in the message.
		for (Map.Entry<IFilter, int[]> entry : recipe.getFilters().entrySet()) {
			int[] value = entry.getValue();
			ItemStack consumed = transporter.removeItem(entry.getKey(), null, value[1], true);
			if (consumed.func_190926_b()) {
				CraftingRecipe superRecipe = getSuperRecipe(entry.getKey());
				if (superRecipe != null) {
					consumed = tryCraftItems(superRecipe, transporter, player, layer - 1, craftsLeft, consume);
					if (consumed.func_190926_b()) {
						IC2.platform.messagePlayer(player, Ic2GuiLang.subCraftFailed,
								new Object[] { superRecipe.getDisplayName(), recipe.getDisplayName() });
						return ItemStack.field_190927_a;
					}
				} else {
					IC2.platform.messagePlayer(player, Ic2GuiLang.noSubRecipeFound, new Object[] {
							recipe.getDisplayItemName(Integer.valueOf(value[0])), recipe.getDisplayName() });
					return ItemStack.field_190927_a;
				}
			}
			while (consumed.func_190916_E() < value[1]) {
				CraftingRecipe superRecipe = getSuperRecipe(entry.getKey());
				if (superRecipe == null) {
					IC2.platform.messagePlayer(player, Ic2GuiLang.noSubRecipeFound, new Object[] {
							recipe.getDisplayItemName(Integer.valueOf(value[0])), recipe.getDisplayName() });
					return ItemStack.field_190927_a;
				}
				ItemStack crafted = tryCraftItems(superRecipe, transporter, player, layer - 1, craftsLeft, consume);
				if (crafted.func_190926_b()) {
					IC2.platform.messagePlayer(player, Ic2GuiLang.subCraftFailed,
							new Object[] { superRecipe.getDisplayName(), recipe.getDisplayName() });
					return ItemStack.field_190927_a;
				}
				consumed.func_190917_f(crafted.func_190916_E());
			}
			consumed = consumed.func_77946_l();
			if (consumed.func_190916_E() > value[1]) {
				ItemStack toRetrun = consumed.func_77979_a(consumed.func_190916_E() - value[1]);
				transporter.addItem(toRetrun, null, true);
			}
			craft.setStackInSlot(value[0], consumed);
		}
		// The shared matrix can be reused here because every nested call has returned and cleared
		// it before this level fills it.
		crafting.func_174888_l();
		for (int i = 0; i < 9; i++) {
			crafting.func_70299_a(i, craft.getStackInSlot(i));
		}
		ItemStack stack = recipe.getOutput(crafting, this.func_145831_w());
		if (stack.func_190926_b()) {
			crafting.func_174888_l();
			IC2.platform.messagePlayer(player, Ic2GuiLang.subCraftFailedUnknown, new Object[] { recipe.getDisplayName() });
			return ItemStack.field_190927_a;
		}
		// The crafting event fires only for real crafts, not for dry runs.
		if (consume) {
			FMLCommonHandler.instance().firePlayerCraftingEvent(player, stack, crafting);
		}
		// The crafting player is set only while the recipe's remaining items are computed, and is
		// reset to null afterwards.
		ForgeHooks.setCraftingPlayer(player);
		NonNullList<ItemStack> gotBack = NonNullList.func_191196_a();
		gotBack.addAll(recipe.getRemainingItems(crafting, this.func_145831_w()));
		ForgeHooks.setCraftingPlayer(null);
		// Each used grid slot gives up one item, and any rest is returned. A slot holding 2 keeps
		// 1, which goes back to storage.
		for (int i = 0; i < 9; i++) {
			ItemStack subStack = crafting.func_70301_a(i);
			if (!subStack.func_190926_b()) {
				subStack.func_190918_g(1);
				if (!subStack.func_190926_b()) {
					gotBack.add(subStack);
				}
			}
		}
		// Container items and leftovers go back through the same transporter, into storage first
		// and then into the junk inventory.
		if (gotBack.size() > 0) {
			for (int i = 0; i < gotBack.size(); i++) {
				if (!gotBack.get(i).func_190926_b()) {
					transporter.addItem(gotBack.get(i), null, true);
				}
			}
		}
		crafting.func_174888_l();
		return stack;
	}

	/**
	 * Finds the saved recipe whose output matches the filter, which drives every recursive
	 * sub-craft.
	 */
	public CraftingRecipe getSuperRecipe(IFilter filter) {
		return this.recipeList.getFromFilter(filter);
	}

	/**
	 * Clears the grid and reads a list of compound tags, placing each stack at its SlotID. IDs
	 * outside 0-8 are skipped, so the output slot is only filled by generateRecipe.
	 */
	public void onJEIData(NBTTagCompound nbt) {
		this.craftingInventory.clear();
		NBTTagList list = nbt.func_150295_c("RecipeData", 10);
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound data = list.func_150305_b(i);
			int slot = data.func_74762_e("SlotID");
			if (slot < 0 || slot >= 9) {
				continue;
			}
			this.craftingInventory.setStackInSlot(slot, new ItemStack(data));
		}
		generateRecipe();
	}

	/**
	 * Allows only a change to a different horizontal facing.
	 */
	@Override
	public boolean canSetFacing(EntityPlayer player, EnumFacing facing) {
		return (facing != getFacing()) && (facing.func_176740_k().func_176722_c());
	}

	@Override
	public double getWrenchDropRate() {
		return 0.95D;
	}

	@Override
	public boolean canRemoveBlock(EntityPlayer player) {
		return true;
	}
}

/*
 * A fuel-burning smelter with three slots: input 0, fuel 1 and output 2. On each tick,
 * func_73660_a takes a new fuel item from slot 1 once fuel runs out and a smelt can fit. While
 * fuel lasts and a recipe fits, it advances progress, and at 160 ticks it calls operate to move
 * one smelted result into slot 2. The fields fuel, maxFuel and progress are saved to NBT and
 * pushed to the GUI by name; getFuelLevel and getProgressLevel scale them for bars. A change in
 * the active state starts or stops a looping sound in onNetworkUpdate, and onUnloaded releases
 * that sound.
 */
package ic2.core.block.machine.low;

import ic2.api.classic.audio.PositionSpec;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.tile.machine.IFuelMachine;
import ic2.api.classic.tile.machine.IProgressMachine;
import ic2.api.info.Info;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.audio.AudioSource;
import ic2.core.block.base.tile.TileEntityMachine;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.comparators.ComparatorFuelMachine;
import ic2.core.block.base.util.comparator.comparators.ComparatorProgress;
import ic2.core.block.base.util.info.FuelMachineInfo;
import ic2.core.block.base.util.info.ProgressInfo;
import ic2.core.block.machine.low.container.ContainerIronFurnace;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IFurnace;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

public class TileEntityIronFurnace
  extends TileEntityMachine
  implements ITickable, IFuelMachine, IProgressMachine, IHasGui, IFurnace
{
  /**
   * Ticks of burn left; drops by one on every tick that it is above zero.
   */
  @NetworkField(index=3)
  public int fuel = 0;
  /**
   * Full burn value of the last fuel item taken, used as the denominator of the fuel bar.
   */
  @NetworkField(index=4)
  public int maxFuel = 0;
  /**
   * Progress is reset to 0 as soon as it reaches 160, so the synced values stay in 0..159 and fit
   * the 8-bit level.
   */
  @NetworkField(index=5, compression=NetworkField.BitLevel.Bit8)
  public int progress = 0;
  public AudioSource audio;
  
  public TileEntityIronFurnace()
  {
    super(3);
    // These names must match the fields and the strings passed to updateTileGuiField in the tick.
    addGuiFields(new String[] { "fuel", "maxFuel", "progress" });
    addInfos(new FuelMachineInfo(this), new ProgressInfo(this));
  }
  
  protected void addSlots(InventoryHandler handler)
  {
    // Slot 0 accepts items only, slot 1 lets them in and out, and slot 2 lets them out only.
    handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
    handler.registerDefaultSlotAccess(AccessRule.Import, new int[] { 0 });
    handler.registerDefaultSlotAccess(AccessRule.Both, new int[] { 1 });
    handler.registerDefaultSlotAccess(AccessRule.Export, new int[] { 2 });
    handler.registerDefaultSlotsForSide(RotationList.DOWN.invert(), new int[] { 0 });
    handler.registerDefaultSlotsForSide(RotationList.UP.invert(), new int[] { 1, 2 });
    // The fuel slot only accepts iron-furnace fuel (lava included) and only gives up items that
    // are not such fuel, such as a container left behind after burning.
    handler.registerInputFilter(CommonFilters.IronFurnaceFuelWithLava, new int[] { 1 });
    handler.registerOutputFilter(CommonFilters.NotIronFurnaceFuelWithLava, new int[] { 1 });
    handler.registerInputFilter(CommonFilters.FurnaceInputFilter, new int[] { 0 });
    handler.registerSlotType(SlotType.Input, new int[] { 0 });
    handler.registerSlotType(SlotType.Fuel, new int[] { 1 });
    handler.registerSlotType(SlotType.Output, new int[] { 2 });
  }
  
  protected void addComparators(ComparatorManager manager)
  {
    super.addComparators(manager);
    manager.addComparatorMode(new ComparatorProgress(this));
    manager.addComparatorMode(new ComparatorFuelMachine(this));
  }
  
  public float getProgress()
  {
    return this.progress;
  }
  
  /**
   * The fixed cook time, shared with the 160 in the tick and in getProgressLevel.
   */
  public float getMaxProgress()
  {
    return 160.0F;
  }
  
  public float getFuel()
  {
    return this.fuel;
  }
  
  public float getMaxFuel()
  {
    return this.maxFuel;
  }
  
  public void func_145839_a(NBTTagCompound nbt)
  {
    super.func_145839_a(nbt);
    // The keys must match the ones written in func_189515_b.
    this.fuel = nbt.func_74762_e("fuel");
    this.maxFuel = nbt.func_74762_e("maxFuel");
    this.progress = nbt.func_74762_e("progress");
  }
  
  public NBTTagCompound func_189515_b(NBTTagCompound nbt)
  {
    super.func_189515_b(nbt);
    nbt.func_74768_a("fuel", this.fuel);
    nbt.func_74768_a("maxFuel", this.maxFuel);
    nbt.func_74768_a("progress", this.progress);
    return nbt;
  }
  
  public void func_73660_a()
  {
    // Kept so that setActive below is called only when burning starts or stops.
    boolean wasBurning = isBurning();
    // Fuel is only taken when none is left and a smelt is possible, so no fuel burns with nothing
    // to cook.
    if ((this.fuel <= 0) && (!this.inventory.get(1).func_190926_b()) && (canOperate()))
    {
      // fuel and maxFuel both get the item's fuel value; if that value is not positive, the item
      // below is left alone.
      int newFuel = this.maxFuel = this.fuel = Info.itemInfo.getFuelValue(this.inventory.get(1), true);
      getNetwork().updateTileGuiField(this, "fuel");
      getNetwork().updateTileGuiField(this, "maxFuel");
      if (this.fuel > 0) {
        // Items with a container item are swapped for it instead of being shrunk, so slot 1 then
        // holds the container.
        if (this.inventory.get(1).func_77973_b().hasContainerItem(this.inventory.get(1))) {
          this.inventory.set(1, this.inventory.get(1).func_77973_b().getContainerItem(this.inventory.get(1)));
        } else {
          this.inventory.get(1).func_190918_g(1);
        }
      }
    }
    // Progress only grows while there is fuel and a valid recipe that fits the output.
    if ((isBurning()) && (canOperate()))
    {
      this.progress += 1;
      // Progress reaches 160 on the 160th such tick; it is reset first and then one item is
      // smelted.
      if (this.progress >= 160)
      {
        this.progress = 0;
        operate();
      }
      getNetwork().updateTileGuiField(this, "progress");
    }
    else if (this.progress != 0)
    {
      // Losing fuel or a valid recipe throws away any progress made so far.
      this.progress = 0;
      getNetwork().updateTileGuiField(this, "progress");
    }
    // Fuel drains even when nothing can be smelted. Because this runs after the refill, a fuel
    // value of 200 gives exactly 200 burning ticks.
    if (isBurning())
    {
      this.fuel -= 1;
      getNetwork().updateTileGuiField(this, "fuel");
    }
    if (wasBurning != isBurning()) {
      setActive(isBurning());
    }
    updateComparators();
  }
  
  /**
   * canOperate is checked again because operate is public and can be called outside the tick.
   */
  public void operate()
  {
    if (!canOperate()) {
      return;
    }
    ItemStack result = getResultFor(this.inventory.get(0));
    // canOperate has already made sure that a non-empty output is the same item and has room for
    // the result's count.
    if (this.inventory.get(2).func_190926_b()) {
      this.inventory.set(2, result.func_77946_l());
    } else {
      this.inventory.get(2).func_190917_f(result.func_190916_E());
    }
    if (this.inventory.get(0).func_77973_b().hasContainerItem(this.inventory.get(0))) {
      this.inventory.set(0, this.inventory.get(0).func_77973_b().getContainerItem(this.inventory.get(0)));
    } else {
      this.inventory.get(0).func_190918_g(1);
    }
  }
  
  public boolean isBurning()
  {
    return this.fuel > 0;
  }
  
  /**
   * Returns true only if the input is non-empty, has a furnace result, and the output slot is
   * empty or holds an equal stack. For example, 60 ingots plus a result of 1, with a max of 64,
   * passes; 64 plus 1 fails.
   */
  public boolean canOperate()
  {
    if (this.inventory.get(0).func_190926_b()) {
      return false;
    }
    ItemStack itemstack = getResultFor(this.inventory.get(0));
    if ((itemstack.func_190926_b()) || 
      ((!this.inventory.get(2).func_190926_b()) && ((!StackUtil.isStackEqual(this.inventory.get(2), itemstack)) || (this
      .inventory.get(2).func_190916_E() + itemstack.func_190916_E() > this.inventory.get(2).func_77976_d()))))
    {
      return false;
    }
    return true;
  }
  
  public ItemStack getResultFor(ItemStack input)
  {
    // Looks up the smelting result in the vanilla furnace recipe table; canOperate treats an empty
    // stack as no recipe.
    return FurnaceRecipes.func_77602_a().func_151395_a(input);
  }
  
  public ContainerIC2 getGuiContainer(EntityPlayer player)
  {
    return new ContainerIronFurnace(player.field_71071_by, this);
  }
  
  public Class<? extends GuiScreen> getGuiClass(EntityPlayer player)
  {
    return (Class<? extends GuiScreen>)(Class)MachineGui.FurnaceGui.class;
  }
  
  public void onGuiClosed(EntityPlayer player) {}
  
  public boolean canInteractWith(EntityPlayer player)
  {
    return !func_145837_r();
  }
  
  public boolean hasGui(EntityPlayer player)
  {
    return true;
  }
  
  public LocaleComp getBlockName()
  {
    return Ic2BlockLang.ironFurnace;
  }
  
  /**
   * Scales the fuel to 0..14; for example, 100 fuel out of 200 gives 7. A maxFuel that is not
   * positive is first set to fuel, which shows a full bar.
   */
  public int getFuelLevel()
  {
    if (this.fuel <= 0) {
      return 0;
    }
    if (this.maxFuel <= 0) {
      this.maxFuel = this.fuel;
    }
    return (int)((double)this.fuel / this.maxFuel * 14.0D);
  }
  
  /**
   * Scales progress to 0..24; for example, 80 out of 160 gives 12.
   */
  public int getProgressLevel()
  {
    if (this.progress <= 0) {
      return 0;
    }
    return (int)(this.progress / 160.0D * 24.0D);
  }
  
  public void onNetworkUpdate(String field)
  {
    super.onNetworkUpdate(field);
    // Reacts only to isActive updates. A sound source that has been removed is dropped and made
    // again, then played or stopped to match the active state.
    if (field.equals("isActive"))
    {
      if ((this.audio != null) && (this.audio.isRemoved())) {
        this.audio = null;
      }
      if (this.audio == null) {
        this.audio = IC2.audioManager.createSource(this, PositionSpec.Center, Ic2Sounds.ironFurnaceOp, true, true, IC2.audioManager.getDefaultVolume());
      }
      if (this.audio != null) {
        if (getActive()) {
          this.audio.play();
        } else if (!getActive()) {
          this.audio.stop();
        }
      }
    }
  }
  
  public void onUnloaded()
  {
    super.onUnloaded();
    if (this.audio != null)
    {
      // Removes the sound so it does not keep playing after the tile unloads.
      this.audio.remove();
      this.audio = null;
    }
  }
}

/*
 * Runs an electric machine that lowers a mining-pipe shaft below itself and drains fluid blocks
 * into neighbouring fluid tanks, or pulls the shaft back up when slot 2 is empty. Each tick it
 * charges the scanner in slot 2, discharges slot 0, waits out any delay, then pumps or retracts.
 * Pumping goes through aquireTarget (the block under the pipe tip, or a breadth-first scan for a
 * fluid the scanner accepts), counts progress to 30, and replaces the block with air only if the
 * cached tanks take the whole drained amount. Tank handlers are cached in tanks and iterator on
 * load and every 80 ticks; target, progress and delay are saved to NBT.
 */
package ic2.core.block.machine.med;

import ic2.api.classic.item.IFluidScannerItem;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.tile.machine.IProgressMachine;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.core.Direction;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityElecMachine;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.comparators.ComparatorProgress;
import ic2.core.block.base.util.info.ProgressInfo;
import ic2.core.block.machine.low.TileEntityMiner;
import ic2.core.block.machine.med.container.ContainerRangedPump;
import ic2.core.block.misc.BlockMiningPipe;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.ArrayFilter;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.inventory.transport.IItemTransporter;
import ic2.core.inventory.transport.TransporterManager;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.helpers.AabbUtil;
import ic2.core.util.helpers.TupleData;
import ic2.core.util.misc.FluidHelper;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class TileEntityRangedPump extends TileEntityElecMachine implements ITickable, IProgressMachine, IHasGui {

    /**
     * Fluid handlers of neighbouring blocks, indexed by EnumFacing index 0 to 5; an entry is null
     * when that side has no fluid capability.
     */
    private IFluidHandler[] tanks = new IFluidHandler[6];
    /**
     * Side indices that currently hold a handler in tanks; the LinkedHashSet keeps insertion
     * order, which is the order pumpAway fills the tanks in.
     */
    private Set<Integer> iterator = new LinkedHashSet<>();
    /**
     * The block being pumped and the fluid a simulated drain reported there; the value is null
     * when the target is air, which lets the shaft advance through empty space.
     */
    TupleData<BlockPos, FluidStack> target = new TupleData<>();
    /**
     * Ticks left before pumping or retracting resumes; set to 120 when no target is found so the
     * search is not repeated every tick.
     */
    int delay = 0;
    /**
     * Steps done in the current cycle, synced to the GUI; it counts to 5 while retracting and to
     * 30 while pumping, well within the 8-bit field.
     */
    @NetworkField(index = 7, compression = NetworkField.BitLevel.Bit8)
    int progress = 0;

    public TileEntityRangedPump() {
        // Three slots: 0 discharge, 1 pipe or filler block, 2 fluid scanner. The 30000 EU cap sits
        // far above the 100 EU that isOperating requires.
        super(3, 128);
        this.maxEnergy = 5 * 6000;
        this.setFuelSlot(0);
        this.addInfos(new ProgressInfo(this));
        this.addGuiFields("progress");
    }

    @Override
    protected void addComparators(ComparatorManager manager) {
        super.addComparators(manager);
        manager.addComparatorMode(new ComparatorProgress(this));
    }

    @Override
    protected void addSlots(InventoryHandler handler) {
        // Every side but the bottom may insert and extract; the bottom gets no access. The top
        // feeds slot 1 and the horizontal sides slot 2.
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.DOWN.invert());
        handler.registerDefaultSideAccess(AccessRule.None, RotationList.DOWN);
        handler.registerDefaultSlotAccess(AccessRule.Both, 0, 1, 2);
        handler.registerDefaultSlotsForSide(RotationList.UP, 1);
        handler.registerDefaultSlotsForSide(RotationList.HORIZONTAL, 2);
        // Slot 0 accepts dischargeable items and two specific items, slot 1 only items that map to
        // a block (pipe, or a block to plug the shaft on retraction), slot 2 only scanners.
        handler.registerInputFilter(new ArrayFilter(CommonFilters.DischargeEU, new BasicItemFilter(Items.field_151137_ax), new BasicItemFilter(Ic2Items.suBattery)), 0);
        handler.registerOutputFilter(CommonFilters.NotDischargeEU, 0);
        handler.registerInputFilter(CommonFilters.NoneNullBlock, 1);
        handler.registerInputFilter(CommonFilters.Scanners, 2);
        handler.registerSlotType(SlotType.Discharge, 0);
        handler.registerSlotType(SlotType.Tools, 2);
        handler.registerSlotType(SlotType.Input, 1);
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerRangedPump(this, player.field_71071_by);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {

    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        return !this.func_145837_r();
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.rangedPump;
    }

    @Override
    public int getTier() {
        // The config flag raises the accepted tier from 2 to 4.
        return IC2.config.getFlag("MinerLapotron") ? 4 : 2;
    }

    @Override
    public float getProgress() {
        return (float) this.progress;
    }

    @Override
    public float getMaxProgress() {
        // Follows the mode chosen in the tick: with slot 2 empty the machine retracts on a 5-step
        // cycle, otherwise it pumps on a 30-step cycle.
        return this.inventory.get(2).func_190926_b() ? 5 : 30;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.delay = nbt.func_74762_e("Delay");
        this.progress = nbt.func_74762_e("Progress");
        // Clearing first makes a save without TargetKey leave no target from before the load, so
        // aquireTarget runs again.
        target.clear();
        if (nbt.func_74764_b("TargetKey")) {
            int[] array = nbt.func_74759_k("TargetKey");
            target.setData(new BlockPos(array[0], array[1], array[2]), FluidStack.loadFluidStackFromNBT(nbt.func_74775_l("TargetValue")));
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("Delay", this.delay);
        nbt.func_74768_a("Progress", this.progress);
        // An air target has a key but a null fluid, so only TargetKey is written for it.
        if (target.hasKey()) {
            BlockPos pos = target.getKey();
            nbt.func_74783_a("TargetKey", new int[] {pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()});
            if (target.hasValue()) {
                nbt.func_74782_a("TargetValue", target.getValue().writeToNBT(new NBTTagCompound()));
            }
        }
        return nbt;
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        if (this.isSimulating()) {
            // Neighbour handlers are cached as soon as the tile loads while simulating, so
            // pumpAway has tanks before the first 80-tick rescan.
            this.updateTanks();
        }
    }

    @Override
    public boolean supportsNotify() {
        return false;
    }

    @Override
    public void func_73660_a() {
        // Tanks placed next to the machine may wait up to 80 ticks before they are used.
        if (field_145850_b.func_82737_E() % 80 == 0) {
            this.updateTanks();
        }
        // The scanner is charged from the buffer at tier 2 with the transfer limit ignored, only
        // while at least 100 EU is stored; the amount it accepted is subtracted.
        if (this.hasEnergy() && this.inventory.get(2).func_77973_b() instanceof IElectricItem) {
            energy -= ElectricItem.manager.charge(this.inventory.get(2), energy, 2, true, false);
        }
        this.handleChargeSlot(maxEnergy);
        // During the delay neither pumping nor retracting happens and setActive is not called, but
        // charging and discharging above still run.
        if (this.delay > 0) {
            this.delay--;
            return;
        }
        boolean isOperating = this.isOperating();
        if (isOperating) {
            this.pump();
        } else if (this.inventory.get(2).func_190926_b() && energy >= 2 && canWithdraw()) {
            progress++;
            useEnergy(2);
            target.clear();
            if (progress >= 5) {
                progress = 0;
                withdrawPipe();
            }
        }
        // Uses the value taken before pump ran, so a retracting machine is reported inactive.
        setActive(isOperating);
    }

    public void withdrawPipe() {
        // getPipeTip returns the lowest pipe segment; canWithdraw has already ensured a pipe sits
        // directly below the machine.
        BlockPos target = this.getPipeTip();
        if (!field_145850_b.func_175623_d(target)) {
            // Drops are collected only when the tip is below the machine; sendItemAway removes
            // what it delivered from the list, so only leftovers are dropped in the world.
            if (field_174879_c.func_177956_o() - target.func_177956_o() > 0) {
                IBlockState state = field_145850_b.func_180495_p(target);
                List<ItemStack> list = state.func_177230_c().getDrops(this.func_145831_w(), target, state,0);
                if (!sendItemAway(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        StackUtil.dropAsEntity(this.field_145850_b, target, list.get(i));
                    }
                }
            }
            this.field_145850_b.func_175698_g(target);
        }
        // When slot 1 holds a block other than mining pipe, that block is placed in the emptied
        // position with the stack's damage as metadata; an empty slot maps to air and places
        // nothing.
        if (!((inventory.get(1).func_77973_b() == Ic2Items.miningPipe.func_77973_b()) || Block.func_149634_a(inventory.get(1).func_77973_b()) == Blocks.field_150350_a)) {
            Item item = this.inventory.get(1).func_77973_b();
            field_145850_b.func_175656_a(target, Block.func_149634_a(item).func_176203_a(item.func_77647_b( this.inventory.get(1).func_77960_j())));
            this.inventory.get(1).func_190918_g(1);
        }
        // The segment above the removed one becomes the new tip; if that is the machine's own
        // height, updateMineTip places nothing and no shaft remains.
        updateMineTip(target.func_177956_o() + 1);
    }

    public boolean canWithdraw() {
        return BlockMiningPipe.isMiningPipe(this.field_145850_b.func_180495_p(func_174877_v().func_177977_b()));
    }

    public void pump() {
        // Finding a target uses up the tick; counting starts on the next one.
        if (!target.hasKey()) {
            aquireTarget();
            return;
        }
        // Each of the first 30 steps costs 10 EU, so one pump cycle costs 300 EU plus 10 more when
        // the block is removed.
        if (progress < 30) {
            progress++;
            useEnergy(10);
            return;
        }
        FluidStack stack = target.getValue();
        // The simulated fill comes first so the block is removed only if the tanks take the whole
        // drained amount; if they refuse, progress stays at 30 and the transfer is retried each
        // tick at no cost. An air target's null fluid passes pumpAway, but hasPumps still needs at
        // least one tank.
        if (this.hasPumps() && pumpAway(stack, false)) {
            pumpAway(stack, true);
            useEnergy(10);
            BlockPos targetPos = target.getKey();
            IBlockState oldState = field_145850_b.func_180495_p(targetPos);
            // Flag 2 replaces the block with air and sends the change to clients.
            this.field_145850_b.func_180501_a(targetPos, Blocks.field_150350_a.func_176223_P(), 2);
            TileEntityMiner.doBlockUpdates(field_145850_b, targetPos, oldState, field_174879_c);
            // Only a target in the machine's own column becomes shaft and consumes a pipe;
            // off-column targets found by a scan are just emptied.
            if (targetPos.func_177958_n() == field_174879_c.func_177958_n() && targetPos.func_177952_p() == field_174879_c.func_177952_p()) {
                this.field_145850_b.func_175656_a(targetPos, Ic2States.miningPipe);
                this.inventory.get(1).func_190918_g(1);
            }
            // The shaft is then extended down to the target's height.
            updateMineTip(targetPos.func_177956_o());
            target.clear();
        }
    }

    public void aquireTarget() {
        BlockPos pipe = this.getPipeTip();
        // A tip at or above machine height means no pipe hangs below yet, so the first target is
        // the block under the machine and the scanner is not used.
        if (pipe.func_177956_o() >= this.field_174879_c.func_177956_o()) {
            BlockPos target = pipe.func_177977_b();
            if (canSetTarget(target)) {
                setTarget(target, this.getFluid(target).func_76341_a());
                return;
            }
            this.delay = 120;
            return;
        }
        // canOperate has confirmed that slot 2 holds an IFluidScannerItem when this is reached
        // through pump.
        IFluidScannerItem item = (IFluidScannerItem) this.inventory.get(2).func_77973_b();
        int scanrange = item.startScanningFluidLayer(this.inventory.get(2));
        // Breadth-first search from the tip within a box built from scanrange. Air and fluid
        // blocks whose fluid the scanner rejects are passed through; blocks with no fluid handler
        // end a branch. The first accepted fluid becomes the target, so nearer blocks win.
        // Positions outside the box are dropped without being marked visited.
        if (scanrange > 0) {
            AabbUtil.BoundingBox box = new AabbUtil.BoundingBox(pipe, scanrange);
            Set<BlockPos> visited = new HashSet<>();
            LinkedList<BlockPos> work = new LinkedList<>();
            visited.add(pipe);
            work.addAll(this.getList(pipe));
            while (work.size() > 0) {
                BlockPos check = work.remove();
                if(!visited.contains(check) && box.intersectsWith(check)) {
                    visited.add(check);
                    // Positions the world does not report as loaded are marked visited but not
                    // read, and the search does not spread past them.
                    if (!field_145850_b.func_175667_e(check)) {
                        continue;
                    }
                    Tuple<FluidStack, Boolean> result = this.getFluid(check);
                    FluidStack fluid = result.func_76341_a();
                    if(fluid == null) {
                        if (result.func_76340_b()) {
                            work.addAll(this.getList(check));
                        }
                        continue;
                    }
                    if (item.isValidFluid(this.inventory.get(2), fluid)) {
                        setTarget(check, fluid);
                        return;
                    }
                    work.addAll(this.getList(check));
                }
            }
        }

        // With no scan result the pump falls back to the block under the tip, extending the shaft
        // through air or fluid; anything else pauses the machine for 120 ticks.
        BlockPos target = pipe.func_177977_b();
        if (canSetTarget(target)) {
            setTarget(target, this.getFluid(target).func_76341_a());
            return;
        }
        this.delay = 120;
    }

    public List<BlockPos> getList(BlockPos pos) {
        List<BlockPos> list = new ArrayList<>();
        // One neighbour per facing in this EnumFacing array, which sets the directions the scan
        // spreads in.
        for (EnumFacing dir: EnumFacing.field_176754_o) {
            list.add(pos.func_177972_a(dir));
        }
        return list;
    }

    public BlockPos getPipeTip() {
        // Walks down from the block under the machine until a non-pipe block, then steps back up
        // one. Example: machine at y 64 with pipe from 63 to 60 returns y 60; with no pipe below
        // it returns the machine's own position. The walk also stops once y drops below 0.
        BlockPos.MutableBlockPos pipe = new BlockPos.MutableBlockPos(this.func_174877_v().func_177977_b());
        while (pipe.func_177956_o() >= 0) {
            IBlockState state = this.field_145850_b.func_180495_p(pipe);
            if (!BlockMiningPipe.isMiningPipe(state)) {
                pipe.func_189536_c(EnumFacing.UP);
                break;
            }
            pipe.func_189536_c(EnumFacing.DOWN);
        }
        return pipe.func_185334_h();
    }

    public void setTarget(BlockPos newTarget, FluidStack fluid) {
        this.target.setData(newTarget, fluid);
        this.progress = 0;
    }

    public void updateMineTip(int low) {
        // A low equal to machine height means no shaft should exist, so nothing is placed.
        if (low == this.func_174877_v().func_177956_o()) {
            return;
        }
        BlockPos.MutableBlockPos target = new BlockPos.MutableBlockPos(this.func_174877_v().func_177977_b());
        // Each position above low in the column becomes plain pipe: an old tip is converted, and a
        // non-pipe block is replaced only while slot 1 still has items, consuming one each.
        // Example: machine at y 64 and low 60 fills 63 to 61 and puts the tip at 60.
        while (target.func_177956_o() > low) {
            IBlockState state = this.field_145850_b.func_180495_p(target);
            boolean isMiningPipe = BlockMiningPipe.isMiningPipe(state);
            boolean isTip = BlockMiningPipe.isMiningPipeTip(state);
            if ((!isMiningPipe && this.inventory.get(1).func_190916_E() > 0) || isTip) {
                this.field_145850_b.func_175656_a(target, Ic2States.miningPipe);
                if (!isMiningPipe) {
                    this.inventory.get(1).func_190918_g(1);
                }
            }
            target.func_185336_p(target.func_177956_o() - 1);
        }
        // The tip is placed at low even when slot 1 has run out, and consumes no item.
        this.field_145850_b.func_175656_a(target, Ic2States.miningPipeTip);
    }

    /**
     * A block straight below the tip is a valid target if it is air or exposes a fluid handler,
     * the same cases in which getFluid lets the scan spread.
     */
    public boolean canSetTarget(BlockPos target) {
        IBlockState state = this.field_145850_b.func_180495_p(target);
        if (state.func_177230_c().isAir(state, field_145850_b, target)) {
            return true;
        }
        IFluidHandler handler = FluidHelper.getBlockHandler(state, field_145850_b, target);
        if (handler != null) {
            return true;
        }
        return false;
    }

    public boolean canPumpTarget(IBlockState state, BlockPos target) {
        IFluidHandler handler = FluidHelper.getBlockHandler(state, field_145850_b, target);
        if (handler != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns the fluid that can be drained at the target and whether the search may spread through it
     * @param target the targeted position
     * @return <null, true> if the target is air, <drainable fluid, true> if the target has a fluid handler, otherwise <null, false>
     */
   public Tuple<FluidStack, Boolean> getFluid(BlockPos target) {
        IBlockState state = this.field_145850_b.func_180495_p(target);
        if (state.func_177230_c().isAir(state, field_145850_b, target)) {
            return new Tuple(null, true);
        }
        IFluidHandler handler = FluidHelper.getBlockHandler(state, field_145850_b, target);
        if (handler != null) {
            // Simulating a drain of Integer.MAX_VALUE reports the whole drainable contents without
            // removing anything.
            return new Tuple(handler.drain(Integer.MAX_VALUE, false), true);
        }
        return new Tuple(null, false);
    }


    public boolean isOperating() {
        return this.hasEnergy() && this.canOperate();
    }

    private boolean canOperate() {
        // Pumping needs mining pipe in slot 1 and a fluid scanner in slot 2, so a filler block in
        // slot 1 disables it.
        return this.inventory.get(1).func_77973_b() == Ic2Items.miningPipe.func_77973_b() && this.inventory.get(2).func_77973_b() instanceof IFluidScannerItem;
    }

    private boolean hasEnergy() {
        return this.hasEnergy(100);
    }

    public boolean hasPumps() {
        return this.iterator.size() > 0;
    }

    public void updateTanks() {
        for (Direction dir: Direction.values()) {
            TileEntity tile = dir.applyToTileEntity(this);
            EnumFacing side = dir.toFacing();
            // The capability is asked for on the neighbour's face that points back at the machine.
            if (tile != null && tile.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side.func_176734_d())) {
                int sideIndex = side.func_176745_a();
                iterator.add(sideIndex);
                tanks[sideIndex] = tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side.func_176734_d());
            } else {
                int sideIndex = side.func_176745_a();
                // The side index is boxed, so Set.remove drops that value from the set rather than
                // an element at a position.
                iterator.remove(sideIndex);
                tanks[sideIndex] = null;
            }
        }
    }

    public boolean pumpAway(FluidStack stack, boolean doFill) {
        // A null fluid comes from an air target; it needs no tank space and counts as placed.
        if (stack == null) {
            return true;
        }
        // The copy is reduced so the target's stored fluid keeps its full amount. Tanks in
        // iterator order each take what they can of the rest; example: 1000 mB with one tank
        // taking 600 and the next 400 succeeds, and with doFill false each tank is only simulated
        // on the remainder.
        FluidStack copy = stack.copy();
        for (int iter: iterator) {
            IFluidHandler handler = tanks[iter];
            copy.amount -= handler.fill(copy, doFill);
            if (copy.amount <= 0) {
                return true;
            }
        }
        return false;
    }

    public boolean sendItemAway(List<ItemStack> list) {
        // Each adjacent transporter is offered every stack in turn; stacks shrink by what was
        // inserted and are removed when empty, so the caller is left with only what remains.
        // Returns true once the list is empty and false if items remain after every side; a null
        // or empty list counts as delivered.
        if (list != null && !list.isEmpty()) {
            for (Direction dir : Direction.directions) {
                TileEntity tile = dir.applyToTileEntity(this);
                if (tile != null) {
                    IItemTransporter trans = TransporterManager.manager.getTransporter(tile, false);
                    if (trans != null) {
                        for (int i = 0; i < list.size(); i++) {
                            ItemStack stack = list.get(i);
                            if (stack.func_190926_b()) {
                                list.remove(i--);
                                if (list.isEmpty()) {
                                    trans.onFinishedActions();
                                    return true;
                                }
                                continue;
                            }
                            // The code takes the size of the returned stack as the amount inserted
                            // and removes that much from the stack.
                            ItemStack injected = trans.addItem(stack, dir.getInverse().toFacing(), true);
                            if (injected.func_190926_b()) {
                                continue;
                            }
                            stack.func_190918_g(injected.func_190916_E());
                            if (stack.func_190926_b()) {
                                list.remove(i--);
                                if (list.isEmpty()) {
                                    trans.onFinishedActions();
                                    return true;
                                }
                            }
                        }
                        trans.onFinishedActions();
                    }
                }
            }
            return false;
        }
        return true;
    }
}

/*
 * Adds a speed value to the basic recipe machine. The base tick calls onWorkTick with whether it
 * worked and asks getProgressStep for each tick's progress, so speed sets how fast recipes finish.
 * Speed is saved under "speed" and sent to the GUI only when it changes. The GUI texture and start
 * sound both come from the subclass.
 */
package ic2.core.block.base.tile;

import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.tile.machine.ISpeedMachine;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.comparators.ComparatorSpeed;
import ic2.core.block.base.util.info.SpeedInfo;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.registry.Ic2GuiComp;
import ic2.core.util.math.Box2D;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

/**
 * A recipe machine that speeds up while it works (1 per tick up to 10000, 1 EU a tick more) and
 * slows down by 4 a tick while idle; each working tick adds speed/30 progress.
 */
public abstract class TileEntityAdvancedMachine extends TileEntityBasicElectricMachine implements ISpeedMachine {
    public static final int maxSpeed = 10000;
    @NetworkField(index = 10)
    public int speed;

    public TileEntityAdvancedMachine(int slots, int energyPerTick, int length) {
        // 128 is the max input handed to the base machine.
        super(slots, energyPerTick, length, 128);
        this.addGuiFields("speed");
        this.addInfos(new SpeedInfo(this));
    }

    public abstract ResourceLocation getTexture();

    public abstract LocaleComp getSpeedName();

    public abstract ResourceLocation getProcessSoundFile();

    public Box2D getProgressBox() {
        return Ic2GuiComp.advMachineProgressBox;
    }

    public Box2D getChargeBox() {
        return Ic2GuiComp.advMachineChargeBox;
    }

    @Override
    public ResourceLocation getGuiTexture() {
        return this.getTexture();
    }

    @Override
    public ResourceLocation getStartSoundFile() {
        return this.getProcessSoundFile();
    }

    @Override
    protected void addComparators(ComparatorManager manager) {
        super.addComparators(manager);
        manager.addComparatorMode(new ComparatorSpeed(this));
    }

    @Override
    protected int getProgressStep() {
        // Integer division: below 30 speed no progress is made at all, and at the full 10000 each
        // tick adds 333.
        return this.speed / 30;
    }

    @Override
    protected void onWorkTick(boolean working) {
        int old = this.speed;
        // Speed rises only on working ticks below the cap, each rise costing 1 EU on top of the
        // recipe's energy; working ticks at the cap change nothing here.
        if (working && this.speed < maxSpeed) {
            this.speed++;
            this.useEnergy(1);
        } else if (!working) {
            // Idle ticks lose 4, floored at 0, so a machine at 10000 takes 2500 idle ticks to stop
            // fully.
            this.speed = Math.max(0, this.speed - 4);
        }
        // Only a changed value is sent to the GUI.
        if (old != this.speed) this.getNetwork().updateTileGuiField(this, "speed");
    }

    @Override
    public float getSpeed() {
        return this.speed;
    }

    @Override
    public float getMaxSpeed() {
        return maxSpeed;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.speed = nbt.func_74762_e("speed");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("speed", this.speed);
        return nbt;
    }
}

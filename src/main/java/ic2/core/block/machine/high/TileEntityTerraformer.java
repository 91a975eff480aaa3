/*
 * Runs a terraforming blueprint from slot 0 each tick through a per-tile ITerraformerLogic, which
 * keeps its own progress between ticks and is reset whenever the slot holds no blueprint. Energy
 * is charged only for attempts the logic reports as successful. The block's active flag follows
 * whether an attempt was allowed.
 */
package ic2.core.block.machine.high;

import ic2.api.item.ITerraformingBP;
import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityElecMachine;
import ic2.core.block.machine.high.logic.terraformer.ITerraformerLogic;
import ic2.core.block.machine.high.logic.terraformer.OldTerraformLogic;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;

/**
 * The terraformer: with a blueprint in its slot it tries one change a tick around itself, as its
 * logic picks the spot, and pays the blueprint's cost for each change made.
 */
public class TileEntityTerraformer extends TileEntityElecMachine implements ITickable {
    final ITerraformerLogic logic = new OldTerraformLogic();

    public TileEntityTerraformer() {
        super(1, 512);
        this.maxEnergy = 100000;
    }

    @Override
    protected void addSlots(InventoryHandler handler) {
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Both, 0);
        handler.registerDefaultSlotsForSide(RotationList.ALL, 0);
        handler.registerInputFilter(new IFilter() {
            @Override
            public boolean matches(ItemStack stack) {
                return stack.func_77973_b() instanceof ITerraformingBP;
            }
        }, 0);
    }

    @Override
    public void func_73660_a() {
        ItemStack blueprint = this.inventory.get(0);
        boolean working = false;
        if (blueprint.func_77973_b() instanceof ITerraformingBP) {
            ITerraformingBP bp = (ITerraformingBP) blueprint.func_77973_b();
            // The cost is cut to an int. With 3999 EU stored and a cost of 4000, working stays
            // false and nothing is tried.
            int cost = (int) bp.getConsume(blueprint);
            working = this.energy >= cost && this.logic.canRun();
            // A failed attempt spends no energy but still counts as working for the active flag.
            if (working && this.logic.work(this.field_145850_b, this.field_174879_c, blueprint, bp)) this.useEnergy(cost);
        } else {
            this.logic.reset();
        }
        // setActive is called only when the flag changes, not on every tick.
        if (working != this.getActive()) this.setActive(working);
    }
}

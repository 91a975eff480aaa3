package ic2.core.block.machine.med.container;

import ic2.core.inventory.container.ContainerIC2;

import net.minecraft.entity.player.EntityPlayer;

/** The reactor planner's screen; the planner itself is not part of this program, so it holds no slots. */
public class ContainerReactorPlanner extends ContainerIC2 {
    @Override
    public int guiInventorySize() {
        return 0;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}

/*
 * Provides a crafting result slot for the industrial worktable that accepts no placed items and
 * refuses taking by count. getOutput has the workbench craft into the shared static 3x3 grid. The
 * take callback then reads that same grid for the crafting event and the recipe remainders, and
 * takes one from each ingredient. Leftovers go to the workbench first, then the player's
 * inventory, and are dropped at the player if neither takes them. The grid is cleared at the end
 * of each take.
 */
package ic2.core.inventory.slots;

import ic2.core.block.machine.low.TileEntityIndustrialWorktable;
import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.transport.IItemTransporter;
import ic2.core.inventory.transport.TransporterManager;
import ic2.core.inventory.transport.wrapper.InventoryWrapper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class SlotRecurisveCraft extends SlotBase {

    /**
     * One grid is shared by every slot instance, and its dummy container always reports the player
     * as able to use it.
     */
    public static InventoryCrafting craftInventory = new InventoryCrafting(new Container() {
        @Override
        public boolean func_75145_c(EntityPlayer playerIn) {
            return true;
        }
    }, 3, 3);

    EntityPlayer player;
    int crafted = 0;
    TileEntityIndustrialWorktable workbench;

    public SlotRecurisveCraft(IHasInventory inv, int index, int xPosition, int yPosition, TileEntityIndustrialWorktable cont, EntityPlayer thePlayer) {
        super(inv, index, xPosition, yPosition);
        this.workbench = cont;
        this.player = thePlayer;
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        // Taking by count always yields the empty stack, so results leave only through the take
        // callback below.
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        // While the workbench reports isSimulating, writes to this slot are ignored.
        if (workbench.isSimulating()) return;
        super.func_75215_d(stack);
    }

    @Override
    protected void func_75210_a(ItemStack stack, int amount) {
        // Counts pile up in crafted and are reported once by the crafting callback below.
        this.crafted += amount;
        this.func_75208_c(stack);
    }

    @Override
    protected void func_75208_c(ItemStack stack) {
        // The stack's crafting hook receives the whole count, then crafted resets so the next call
        // does not report the same items again.
        if (this.crafted > 0) stack.func_77980_a(this.player.field_70170_p, this.player, this.crafted);
        this.crafted = 0;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public boolean func_82869_a(EntityPlayer playerIn) {
        return false;
    }

    public boolean canCraft(EntityPlayer player) {
        return workbench.canCraft(player);
    }

    public ItemStack getOutput(EntityPlayer player) {
        return workbench.craftItems(player, craftInventory);
    }

    @SuppressWarnings("deprecation")
    @Override
    public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
        this.func_75208_c(stack);
        FMLCommonHandler.instance().firePlayerCraftingEvent(this.player, stack, craftInventory);
        // The crafting player is set only around the remainder lookup and reset to null straight
        // afterwards.
        ForgeHooks.setCraftingPlayer(this.player);
        NonNullList<ItemStack> gotBack = NonNullList.func_191196_a();
        gotBack.addAll(workbench.getCurrentRecipe().getRemainingItems(craftInventory, player.field_70170_p));
        ForgeHooks.setCraftingPlayer(null);
        for (int subLoop = 0; subLoop < 9; subLoop++) {
            ItemStack subStack = craftInventory.func_70301_a(subLoop);
            if (!subStack.func_190926_b()) {
                // For example, a grid stack of 3 drops to 2, and those 2 are returned along with
                // the recipe's own remainders.
                subStack.func_190918_g(1);
                if (!subStack.func_190926_b()) gotBack.add(subStack);
            }
        }
        IItemTransporter transporter = TransporterManager.manager.getTransporter(new InventoryWrapper(this.workbench), true);
        if (gotBack.size() > 0) for (int invLoop = 0; invLoop < gotBack.size(); invLoop++) {
            ItemStack left = gotBack.get(invLoop).func_77946_l();
            ItemStack added = transporter.addItem(left.func_77946_l(), null, true);
            if (!added.func_190926_b()) {
                // left keeps what the workbench did not take: with 5 left and 3 accepted, 2 go to
                // the player's inventory, or are dropped at the player if it is full.
                left.func_190918_g(added.func_190916_E());
                if (left.func_190926_b()) continue;
            }
            if (!this.player.field_71071_by.func_70441_a(left)) player.func_71019_a(left, true);
        }
        craftInventory.func_174888_l();
        return stack;
    }
}

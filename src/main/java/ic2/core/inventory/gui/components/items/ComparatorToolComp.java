/*
 * Edits the comparator settings held in the tool inventory's NBT compound. Init places four
 * buttons at offsets from the GUI origin. Each tick copies the compound into the first button's
 * label and the toggles' states. Clicks change only the compound, and the tick shows the change.
 * The save button packs the compound with the tool's stored position and sends it as an item event
 * for the tool.
 */
package ic2.core.inventory.gui.components.items;

import ic2.core.IC2;
import ic2.core.inventory.gui.GuiIC2;
import ic2.core.inventory.gui.buttons.IC2Button;
import ic2.core.inventory.gui.buttons.ToggleButton;
import ic2.core.inventory.gui.components.GuiComponent;
import ic2.core.item.inv.inventories.InventoryComparatorTool;
import ic2.core.network.fieldEvents.custom.NBTFieldPacket;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.registry.Ic2GuiComp;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.util.misc.StackUtil;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The machine tool's comparator editor: the machine's comparator mode (button 0 steps it), inverted (1) and static (2)
 * settings as the server sent them; the save (3) sends them back to the machine at the tool's "Pos".
 */
public class ComparatorToolComp extends GuiComponent {
    /**
     * Its data compound is both what ticks display and what clicks edit, so an edit appears on the
     * next tick.
     */
    InventoryComparatorTool data;

    public ComparatorToolComp(InventoryComparatorTool inv) {
        // Takes the shared nullBox because this part requests no draw hooks and needs no area of
        // its own.
        super(Ic2GuiComp.nullBox);
        this.data = inv;
    }

    @Override
    public List<ActionRequest> getNeededRequests() {
        return Arrays.asList(ActionRequest.ButtonNotify, ActionRequest.GuiInit, ActionRequest.GuiTick);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onGuiInit(GuiIC2 gui) {
        int x = gui.getXOffset();
        int y = gui.getYOffset();
        gui.registerButton(new IC2Button(0, x + 8, y + 20, 40, 20, ""));
        gui.registerButton(new ToggleButton(1, x + 54, y + 20, 20, 20).setNames(Ic2Lang.no, Ic2Lang.yes).addToolTip(Ic2InfoLang.isInverted));
        gui.registerButton(new ToggleButton(2, x + 80, y + 20, 20, 20).setNames(Ic2Lang.no, Ic2Lang.yes));
        gui.registerButton(new IC2Button(3, x + 130, y + 60, 42, 10, Ic2GuiLang.saveButton));
    }

    /** The settings arrive after the GUI opens, so the buttons follow them every tick. */
    @SideOnly(Side.CLIENT)
    @Override
    public void onGuiTick(GuiIC2 gui) {
        NBTTagCompound nbt = this.data.data;
        // Mode is shown one-based over the count, so Mode 0 of Modes 3 reads "1/3". Missing int
        // keys read as 0, which gives "1/0".
        gui.getButton(0).field_146126_j = (nbt.func_74762_e("Mode") + 1) + "/" + nbt.func_74762_e("Modes");
        gui.getCastedButton(1, ToggleButton.class).setState(nbt.func_74767_n("Inverted"));
        gui.getCastedButton(2, ToggleButton.class).setState(nbt.func_74767_n("Static"));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onButtonClick(GuiIC2 gui, GuiButton button) {
        NBTTagCompound nbt = this.data.data;
        int id = button.field_146127_k;
        // Steps Mode and wraps it to 0, so with Modes 3 a Mode of 2 becomes 0. Math.max turns a
        // Modes of 0 or a missing Modes into a divisor of 1, so the division cannot fail and Mode
        // stays 0.
        if (id == 0) nbt.func_74768_a("Mode", (nbt.func_74762_e("Mode") + 1) % Math.max(1, nbt.func_74762_e("Modes")));
        if (id == 1) nbt.func_74757_a("Inverted", !nbt.func_74767_n("Inverted"));
        if (id == 2) nbt.func_74757_a("Static", !nbt.func_74767_n("Static"));
        if (id == 3) {
            // The packet holds Server set to true, the Pos int array read from the tool stack's
            // NBT, and the whole edited compound under Data.
            NBTTagCompound save = new NBTTagCompound();
            save.func_74757_a("Server", true);
            save.func_74783_a("Pos", StackUtil.getNbtData(this.data.tool).func_74759_k("Pos"));
            save.func_74782_a("Data", nbt);
            IC2.network.get().initiateCustomClientItemEvent(this.data.tool, new NBTFieldPacket(save));
        }
    }
}

/*
 * Renders the charge screen of an electric storage block and drives its redstone-mode button. The
 * draw callbacks read stored and maximum EU from the tile on every call. onGuiInit registers
 * button 0 and caches the tile's redstoneMode in lastMode, and onGuiTick compares against that
 * cache so the button label is rebuilt only after the mode changes. A click forwards client tile
 * event 0 through the tile's network.
 */
package ic2.core.inventory.gui.components.special;

import ic2.core.block.base.tile.TileEntityElectricBlock;
import ic2.core.inventory.gui.GuiIC2;
import ic2.core.inventory.gui.buttons.IconButton;
import ic2.core.inventory.gui.components.GuiComponent;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.registry.Ic2GuiComp;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EnergyStorageComp extends GuiComponent {

    /**
     * Shared icon stack placed on the redstone-mode button in onGuiInit.
     */
    public static final ItemStack red = new ItemStack(Items.field_151137_ax);
    byte lastMode;
    TileEntityElectricBlock block;
    boolean baubles;

    public EnergyStorageComp(TileEntityElectricBlock tile) {
        super(Ic2GuiComp.nullBox);
        this.block = tile;
        // Checked once at construction; drawBackground uses it to draw an extra texture region to
        // the left of the GUI origin.
        this.baubles = Loader.isModLoaded("baubles");
    }

    @Override
    public List<ActionRequest> getNeededRequests() {
        // Each request listed here pairs with one of the callbacks overridden below.
        return Arrays.asList(GuiComponent.ActionRequest.GuiInit, GuiComponent.ActionRequest.ButtonNotify, GuiComponent.ActionRequest.GuiTick, GuiComponent.ActionRequest.FrontgroundDraw, GuiComponent.ActionRequest.BackgroundDraw);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void drawFrontground(GuiIC2 gui, int mouseX, int mouseY) {
        gui.drawString(Ic2GuiLang.energyStorageCharge, 79, 25, 0x404040);
        int eu = this.block.getStoredEU();
        int max = this.block.getMaxEU();
        // Clamps the displayed figure so the text never shows more than the maximum.
        if (eu > max) {
            eu = max;
        }
        gui.drawString(eu + "", 110, 35, 0x404040);
        gui.drawString("/" + max, 107, 45, 0x404040);
        gui.drawString(Ic2GuiLang.energyStorageOutput.getLocalizedFormatted(block.output), 85, 60, 0x404040);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void drawBackground(GuiIC2 gui, int mouseX, int mouseY, float particalTicks) {
        int eu = this.block.getStoredEU();
        int x = gui.getXOffset();
        int y = gui.getYOffset();
        if (eu > 0) {
            float per = (float) eu / (float) block.getMaxEU();
            if (per > 1) {
                per = 1f;
            }
            // Bar size from 0 to 24: with 30000 of 40000 EU, per is 0.75 and lvl is 18. An
            // overfull block clamps to 24, and a float division by a zero maximum gives infinity,
            // which is also clamped to 24.
            int lvl = (int) (per * 24);
            if (lvl > 0) {
                gui.func_73729_b(x + 79, y + 34, 176, 14, lvl, 16);
            }
        }
        if (baubles) {
            gui.func_73729_b(x - 44, y, 176, 31, 48, 85);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onGuiInit(GuiIC2 gui) {
        // Caching the mode here gives onGuiTick a baseline, so the label is not rebuilt on every
        // tick.
        this.lastMode = this.block.redstoneMode;
        gui.registerButton(new IconButton(0, gui.getXOffset() + 152, gui.getYOffset() + 4, 20, 20)
                .setItemStack(red).addText(this.block.getRedstoneMode()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onGuiTick(GuiIC2 gui) {
        if (this.lastMode != this.block.redstoneMode) {
            this.lastMode = this.block.redstoneMode;
            gui.getCastedButton(0, IconButton.class).clearText().addText(this.block.getRedstoneMode());
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onButtonClick(GuiIC2 gui, GuiButton button) {
        // Sends event 0 whichever button was pressed; button 0 is the only one this component
        // registers.
        this.block.getNetwork().initiateClientTileEntityEvent(this.block, 0);
    }
}

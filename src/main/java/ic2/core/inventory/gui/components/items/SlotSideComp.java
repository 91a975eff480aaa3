/*
 * A GUI editor that chooses which of the six facings apply to each slot listed in a
 * SlotSideModifierInventory. The slots are shown in pages of up to four rows, starting at
 * data.offset. Each row has six toggle buttons with IDs 6 * row + facing. Clicks change data.sides
 * directly, and each tick sets the buttons back to match the data. Buttons 100 and 101 move the
 * page, and button 102 sends every slot's side set to the server as an item event.
 */
package ic2.core.inventory.gui.components.items;

import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.inventory.gui.GuiIC2;
import ic2.core.inventory.gui.buttons.IC2Button;
import ic2.core.inventory.gui.buttons.ToggleButton;
import ic2.core.inventory.gui.components.GuiComponent;
import ic2.core.item.inv.inventories.SlotSideModifierInventory;
import ic2.core.network.fieldEvents.custom.PayloadFieldPacket;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.registry.Ic2GuiComp;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Lang;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SlotSideComp extends GuiComponent {
	SlotSideModifierInventory data;
	
	public SlotSideComp(SlotSideModifierInventory tile) {
		super(Ic2GuiComp.nullBox);
		this.data = tile;
	}
	
	@Override
	public List<ActionRequest> getNeededRequests() {
		return Arrays.asList(ActionRequest.FrontgroundDraw, ActionRequest.ButtonNotify, ActionRequest.GuiInit, ActionRequest.GuiTick);
	}
	
	@SideOnly(value=Side.CLIENT)
	@Override
	public void drawFrontground(GuiIC2 gui, int mouseX, int mouseY) {
		// A page shows up to four rows. For example, six slots at offset 2 give four rows,
		// covering list entries 2 to 5.
		int max = Math.min(4, this.data.slots.size() - this.data.offset);
		
		for(int i = 0; i < max; i++) {
			Integer slot = this.data.slots.get(this.data.offset + i);
			int boost = 30 * i;
			// Row labels are placed 30 pixels apart, starting at y 20, above each row of buttons.
			gui.drawString(Ic2GuiLang.invUpgradeSlotID.getLocalizedFormatted(slot), 4, 20 + boost, 4210752);
		}
	}
	
	@SideOnly(value=Side.CLIENT)
	@Override
	public void onGuiInit(GuiIC2 gui) {
		int x = gui.getXOffset();
		int y = gui.getYOffset();
		int max = Math.min(4, this.data.slots.size() - this.data.offset);
		
		for(int i = 0; i < max; i++) {
			int boost = 30 * i;
			// The slot number stored at this list position must be a key of data.sides before
			// contains is called on its set.
			Set<EnumFacing> sides = this.data.sides.get(this.data.slots.get(this.data.offset + i));
			
			for(int z = 0; z < 6; z++) {
				EnumFacing side = EnumFacing.func_82600_a(z);
				
				// The ID is z + 6 * row, so four rows use IDs 0 to 23. All of these stay below the
				// 30 limit that onButtonClick checks. Buttons are 20 pixels wide and placed 21
				// pixels apart.
				gui.registerButton(new ToggleButton(z + 6 * i, x + 4 + z * 21, y + 28 + boost, 20, 20)
						.setIcon(Ic2Items.displayIcons[2 + side.func_176745_a()].func_77946_l())
						.setState(sides.contains(side))
						.addToolTip(Ic2Lang.getFacingComp(side)));
			}
		}
		
		gui.registerButton(new IC2Button(100, x + 152, y + 5, 20, 10, "-"));
		gui.registerButton(new IC2Button(101, x + 152, y + 118, 20, 10, "+"));
		gui.registerButton(new IC2Button(102, x + 130, y + 129, 42, 10, Ic2GuiLang.saveButton));
	}
	
	@SideOnly(value=Side.CLIENT)
	@Override
	public void onGuiTick(GuiIC2 gui) {
		int max = Math.min(4, this.data.slots.size() - this.data.offset);
		
		for(int i = 0; i < max; i++) {
			Set<EnumFacing> sides = this.data.sides.get(this.data.slots.get(this.data.offset + i));
			
			for(int x = 0; x < 6; x++) {
				// Each tick the toggle states are read again from data, so the buttons reflect
				// clicks made on this page.
				gui.getCastedButton(i * 6 + x, ToggleButton.class).setState(sides.contains(EnumFacing.func_82600_a(x)));
			}
		}
		
		// Button 100 is enabled only when earlier slots exist. Button 101 is enabled only when
		// there are slots past the four shown.
		gui.getButton(100).field_146124_l = this.data.offset > 0;
		gui.getButton(101).field_146124_l = this.data.offset + 4 < this.data.slots.size();
	}
	
	@SideOnly(value=Side.CLIENT)
	@Override
	public void onButtonClick(GuiIC2 gui, GuiButton button) {
		int id = button.field_146127_k;
		if(id < 30) {
			EnumFacing side = EnumFacing.func_82600_a(id);
			// The row is id / 6, added to offset. For example, id 13 at offset 1 edits list entry
			// 3.
			Set<EnumFacing> set = this.data.sides.get(this.data.slots.get(id / 6 + this.data.offset));
			if(set.contains(side)) set.remove(side);
			else set.add(side);
		}
		
		if(id == 100 && this.data.offset > 0) this.data.offset--;
		if(id == 101 && this.data.offset + 4 < this.data.slots.size()) this.data.offset++;
		if(id == 102) {
			// Flag 0 carries the off-hand flag and number 0 the slot count. Slot i then fills
			// number 2i+1 with its slot number and number 2i+2 with RotationList's packed side
			// set. Two slots therefore give five numbers: count, slot, sides, slot, sides.
			PayloadFieldPacket fields = new PayloadFieldPacket(0, this.data.slots.size() * 2 + 1, 1);
			fields.addFlag(0, this.data.offHand);
			fields.addNumber(0, this.data.slots.size());
			
			for(int i = 0; i < this.data.slots.size(); i++) {
				int realSlot = this.data.slots.get(i);
				int slot = i * 2 + 1;
				fields.addNumber(slot, realSlot);
				fields.addNumber(slot + 1, RotationList.toNumber(this.data.sides.get(realSlot)));
			}
			IC2.network.get().initiateCustomClientItemEvent(this.data.item, fields);
		}
	}
}

/*
 * A GUI editor that chooses which of the six facings apply to each entry of an
 * InventorySlotTypeUpgrade's types array. It pages through up to four rows at a time from
 * data.offset, and each row has six toggle buttons with IDs 6 * row + facing. Clicks change
 * data.sides[index] directly, and each tick syncs the buttons from the data. Buttons 100 and 101
 * move the page. Button 102 sends every index's type ID and packed side set to the server as an
 * item event.
 */
package ic2.core.inventory.gui.components.items;

import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.inventory.gui.GuiIC2;
import ic2.core.inventory.gui.buttons.IC2Button;
import ic2.core.inventory.gui.buttons.ToggleButton;
import ic2.core.inventory.gui.components.GuiComponent;
import ic2.core.inventory.management.SlotType;
import ic2.core.item.inv.inventories.InventorySlotTypeUpgrade;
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

public class SlotTypeComp extends GuiComponent {
	InventorySlotTypeUpgrade data;
	
	public SlotTypeComp(InventorySlotTypeUpgrade tile) {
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
		// Rows cover type indexes from offset to offset + 3, stopping at the end of the array. For
		// example, five types at offset 1 give four rows for indexes 1 to 4.
		int max = Math.min(4, this.data.types.length - this.data.offset);
		
		for(int i = 0; i < max; i++) {
			SlotType type = this.data.types[this.data.offset + i];
			// A null type gets no label, but its row still receives toggle buttons.
			if(type == null) continue;
			
			int boost = 30 * i;	
			
			gui.drawString(Ic2GuiLang.invUpgradeSlotType.getLocalizedFormatted(type.getLocalizedName()), 4, 20 + boost, 4210752);
		}
	}
	
	@SideOnly(value=Side.CLIENT)
	@Override
	public void onGuiInit(GuiIC2 gui) {
		int x = gui.getXOffset();
		int y = gui.getYOffset();
		int max = Math.min(4, this.data.types.length - this.data.offset);
		
		for(int i = 0; i < max; i++) {
			int boost = 30 * i;
			// sides is indexed in parallel with types, so every index shown must hold a non-null
			// set, including the indexes of null types.
			Set<EnumFacing> sides = this.data.sides[this.data.offset + i];
			
			for(int z = 0; z < 6; z++) {
				EnumFacing side = EnumFacing.func_82600_a(z);
				
				// IDs 0 to 23 cover four rows of six, all below the 30 limit that onButtonClick
				// checks.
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
		int max = Math.min(4, this.data.types.length - this.data.offset);
		
		for(int i = 0; i < max; i++) {
			Set<EnumFacing> sides = this.data.sides[this.data.offset + i];
			
			for(int x = 0; x < 6; x++) {
				// The states are reapplied each tick from data.sides, so a toggle shows the
				// current set after each click.
				gui.getCastedButton(i * 6 + x, ToggleButton.class).setState(sides.contains(EnumFacing.func_82600_a(x)));
			}
		}
		
		// Paging is enabled only when a page exists in that direction, which keeps offset between
		// 0 and types.length - 4.
		gui.getButton(100).field_146124_l = this.data.offset > 0;
		gui.getButton(101).field_146124_l = this.data.offset + 4 < this.data.types.length;
	}
	
	@SideOnly(value=Side.CLIENT)
	@Override
	public void onButtonClick(GuiIC2 gui, GuiButton button) {
		int id = button.field_146127_k;
		if(id < 30) {
			EnumFacing side = EnumFacing.func_82600_a(id);
			// The row is id / 6. For example, id 8 at offset 2 edits sides[3].
			Set<EnumFacing> set = this.data.sides[id / 6 + this.data.offset];
			if(set.contains(side)) set.remove(side);
			else set.add(side);
		}
		
		if(id == 100 && this.data.offset > 0) this.data.offset--;
		if(id == 101 && this.data.offset + 4 < this.data.types.length) this.data.offset++;
		if(id == 102) {
			// Room is made for every index, including nulls; a null type's pair gets an ID past the
			// type table, which the receiver drops as unknown, so entries are never shifted.
			PayloadFieldPacket fields = new PayloadFieldPacket(0, this.data.types.length * 2 + 1, 1);
			fields.addFlag(0, this.data.isOffHand);
			fields.addNumber(0, this.data.types.length);
			
			// Index i of types is paired with sides[i]. Each pair fills numbers 2i+1 and 2i+2
			// after the count that number 0 holds.
			for(int i = 0; i < this.data.types.length; i++) {
				SlotType type = this.data.types[i];
				int slot = i * 2 + 1;
				fields.addNumber(slot, type == null ? SlotType.registered.length : type.getID());
				fields.addNumber(slot + 1, RotationList.toNumber(this.data.sides[i]));
			}
			IC2.network.get().initiateCustomClientItemEvent(this.data.item, fields);
		}
	}
}

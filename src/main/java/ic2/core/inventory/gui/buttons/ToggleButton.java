/*
 * A two-state GUI button. Index 0 of each per-state array holds the off value and index 1 the on
 * value, and isOn chooses which one is used. The setters return the button itself so they can be
 * chained, and they must run before drawing. Each draw first renders the base button and then an
 * optional item icon. When one icon is shared by both states, a corner indicator shows the state
 * instead. Tooltips for the current state appear only while that state's label is hidden.
 */
package ic2.core.inventory.gui.buttons;

import ic2.core.inventory.gui.GuiIC2;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.textures.Ic2Icons;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;

public class ToggleButton extends IC2Button implements IToolTipButton {
	/**
	 * Every array here has one slot per state. createList fills both tooltip slots with empty
	 * lists, so the addToolTip methods can append to them without a null check.
	 */
	List<LocaleComp>[] toolTips = createList(2);
	LocaleComp[] comps = new LocaleComp[2];
	ItemStack[] icons = new ItemStack[2];
	/**
	 * On every draw this flag is passed to the superclass text-visibility setter. While it is true
	 * for the current state, addToolTips adds nothing.
	 */
	boolean[] showNames = {true, true};
	boolean isOn;
	/**
	 * single selects the drawing path with the corner indicator. forcedRender is set only by
	 * setForcedIcon and makes that path render the whole item rather than a stretched sprite.
	 */
	boolean single;
	boolean forcedRender = false;
	
	public ToggleButton(int buttonId, int x, int y, int widthIn, int heightIn) {
		super(buttonId, x, y, widthIn, heightIn, "");
	}

	public ToggleButton setIcons(ItemStack off, ItemStack on) {
		this.icons[0] = off;
		this.icons[1] = on;
		this.single = false;
		return this;
	}
	
	/**
	 * Both states share one stack, so only the corner indicator drawn in func_191745_a tells them
	 * apart.
	 */
	public ToggleButton setIcon(ItemStack stack) {
		this.icons[0] = stack;
		this.icons[1] = stack;
		this.single = true;
		return this;
	}
	
	public ToggleButton setForcedIcon(ItemStack stack) {
		this.icons[0] = stack;
		this.icons[1] = stack;
		this.single = true;
		this.forcedRender = true;
		return this;
	}
	
	public ToggleButton setNames(LocaleComp off, LocaleComp on) {
		this.comps[0] = off;
		this.comps[1] = on;
		return this;
	}
	
	public ToggleButton setState(boolean on) {
		this.isOn = on;
		return this;
	}
	
	public ToggleButton setTextVisiblity(boolean off, boolean on) {
		this.showNames[0] = off;
		this.showNames[1] = on;
		return this;
	}
	public ToggleButton addToolTip(boolean on, LocaleComp comp) {
		int value = on ? 1 : 0;
		
		// Adding a tooltip hides that state's label, which is what lets addToolTips show anything.
		// Calling setTextVisiblity afterwards switches the tooltips off again.
		this.showNames[value] = false;
		this.toolTips[value].add(comp);
		return this;
	}
	
	public ToggleButton addToolTip(boolean on, List<LocaleComp> comp) {
		int value = on ? 1 : 0;
		
		this.showNames[value] = false;
		this.toolTips[value].addAll(comp);
		return this;
	}
	
	/**
	 * The same entries go to both states, and both labels are hidden.
	 */
	public ToggleButton addToolTip(List<LocaleComp> comp) {
		this.showNames[0] = false;
		this.showNames[1] = false;
		this.toolTips[0].addAll(comp);
		this.toolTips[1].addAll(comp);
		return this;
	}
	
	public ToggleButton addToolTip(LocaleComp comp) {
		this.showNames[0] = false;
		this.showNames[1] = false;
		this.toolTips[0].add(comp);
		this.toolTips[1].add(comp);
		return this;
	}
	
	public boolean isPressed() {
		return this.isOn;
	}

	@Override
	public LocaleComp getName() {
		// Returns null for a state that setNames never set.
		return this.comps[this.isOn ? 1 : 0];
	}

	@Override
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float ticks) {
		int value = this.isOn ? 1 : 0;
		// Visibility is applied again on each draw, so it follows state changes made through
		// setState.
		this.setTextVisiblity(this.showNames[value]);
		GlStateManager.func_179140_f();
	    super.func_191745_a(mc, mouseX, mouseY, ticks);
	    
		ItemStack stack = this.icons[value];
		// When the current state has no icon, only the base button is drawn.
		if (stack == null) return;
		
		if(this.field_146125_m) {
			if(single) {
				TextureManager manager = mc.func_110434_K();
				mc.func_147117_R();
				manager.func_110577_a(TextureMap.field_110575_b);
				
				if (forcedRender) {
					GlStateManager.func_179126_j();
					RenderHelper.func_74520_c();
					mc.func_175599_af().func_180450_b(stack, this.field_146128_h + 2, this.field_146129_i + 2);
			        RenderHelper.func_74519_b();
			        GlStateManager.func_179140_f();
			        GlStateManager.func_179097_i();
				}
				else {
					// The model sprite is stretched to the button size minus a 2-pixel border. For
					// example, a 20 by 20 button gets a 16 by 16 sprite at offset 2,2.
					TextureAtlasSprite sprite = mc.func_175599_af().func_184393_a(stack, null, null).func_177554_e();
					this.func_175175_a(this.field_146128_h + 2, this.field_146129_i + 2, sprite, this.field_146120_f - 4, this.field_146121_g - 4);
				}
				
				// on/off indicator drawn in the corner, raised above the icon
				TextureAtlasSprite theSprite = Ic2Icons.getTextures("Gui")[this.isOn ? 0 : 1];
				// The depth change is undone straight after the draw, so later drawing is not
				// affected. The indicator index is the reverse of the state index: it is 0 when
				// the button is on. On a 20 by 20 button the indicator lands at offset 10,10 with
				// a size of 8 by 8.
				this.field_73735_i += 1000;
				this.func_175175_a(this.field_146128_h + this.field_146120_f - 10, this.field_146129_i + this.field_146121_g - 10, theSprite, this.field_146120_f - 12, this.field_146121_g - 12);
				this.field_73735_i -= 1000;
			}
			else {
				// Only a 20 by 20 button gets the full item render at offset 2,2. Any other size
				// gets the stretched sprite.
				if(this.field_146120_f == 20 && this.field_146121_g == 20) {
					GlStateManager.func_179126_j();
			        RenderHelper.func_74520_c();
					mc.func_175599_af().func_180450_b(stack, this.field_146128_h + 2, this.field_146129_i + 2);
			        RenderHelper.func_74519_b();
			        GlStateManager.func_179140_f();
			        GlStateManager.func_179097_i();
				}
				else {
					TextureAtlasSprite sprite = mc.func_175599_af().func_184393_a(stack, null, null).func_177554_e();
					TextureManager manager = mc.func_110434_K();
					mc.func_147117_R();
					manager.func_110577_a(TextureMap.field_110575_b);
					this.func_175175_a(this.field_146128_h + 2, this.field_146129_i + 2, sprite, this.field_146120_f - 4, this.field_146121_g - 4);
				}
			}
		}
	}

	@Override
	public void addToolTips(GuiIC2 gui, int mouseX, int mouseY, List<String> toolTip) {
		if(this.field_146123_n && this.field_146125_m) {
			int value = this.isOn ? 1 : 0;
			// Lines are added only while the button is hovered and visible and the label is
			// hidden. The state's name comes first, if it is set, and then that state's extra
			// lines in the order they were added.
			if(this.showNames[value]) return;
			LocaleComp text = this.comps[value];
			if(text != null) toolTip.add(text.getLocalized());
			
			for(LocaleComp comp : this.toolTips[value]) {
				toolTip.add(comp.getLocalized());
			}
		}
	}
	
	/**
	 * An unchecked raw array is used because Java cannot create an array of a generic type
	 * directly.
	 */
	private List<LocaleComp>[] createList(int count) {
		@SuppressWarnings("unchecked")
		List<LocaleComp>[] data = new List[count];
		for (int i = 0; i < data.length; i++) {
			data[i] = new ArrayList<LocaleComp>();
		}
		return data;
	}
}

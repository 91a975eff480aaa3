/*
 * Defines slot categories, each with a numeric id and a translation key, and registers each one in
 * a static 512-entry table indexed by id so it can be looked up by number. Reusing an id throws at
 * construction, and two types are equal exactly when their ids match.
 */
package ic2.core.inventory.management;

import ic2.core.platform.lang.components.base.LangComponentHolder;
import ic2.core.platform.lang.components.base.LocaleComp;

public final class SlotType {

	/**
	 * Indexed by id; an entry stays null until a type with that id is created.
	 */
	public static SlotType[] registered = new SlotType[512];
	
	public static SlotType 	Input=new SlotType(0,"input"),
							SecondInput=new SlotType(1,"secondInput"),
							Output=new SlotType(2,"output"),
							Fuel=new SlotType(3,"fuel"),
							FluidFuel=new SlotType(4,"fluidFuel"),
							Charge=new SlotType(5,"charge"),
							Discharge=new SlotType(6,"discharge"),
							Reactor=new SlotType(7,"reactor"),
							Tools=new SlotType(8,"tools"),
							BatteryStation = new SlotType(9,"batteryStation"),
							Fertilzer = new SlotType(10,"fertilizer"),
							Hydration = new SlotType(11,"hydration"),
							WeedEx = new SlotType(12,"weedEx"),
							Book = new SlotType(13,"books"),
							Storage = new SlotType(14,"storage");

	LocaleComp comp;
	
	int typeID;
	

	private SlotType(int id,String name) {
		this.typeID = id;
		this.comp = new LangComponentHolder.LocaleSlotTypeComp("slotType." + name + ".name");
		// The check runs when the static fields load, so a clash fails class initialisation.
		if (SlotType.registered[id] != null) throw new RuntimeException("SlotTypeID already used");
		SlotType.registered[id] = this;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof SlotType) {
			return ((SlotType) obj).getID() == this.getID();
		}
		return false;
	}
	
	public int getID() {
		return this.typeID;
	}
	
	public String getTranslationKey() {
		return this.comp.getUnlocalized();
	}
	
	public LocaleComp getComponent() {
		return this.comp;
	}
	
	public String getLocalizedName() {
		return this.comp.getLocalized();
	}
	
	public static SlotType getTypeFromID(int id) {
		// Ids of 512 or more give null, as do ids that no type uses; a negative id still indexes
		// the array and throws.
		return (id < SlotType.registered.length) ? SlotType.registered[id] : null;
	}
	
}

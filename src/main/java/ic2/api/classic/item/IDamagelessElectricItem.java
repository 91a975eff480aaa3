package ic2.api.classic.item;

import ic2.api.item.IElectricItem;

/** An electric item whose charge is not shown through its damage value. */
public interface IDamagelessElectricItem extends IElectricItem {
}

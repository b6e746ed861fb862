/*
 * Common base type for the upgrade items; it adds nothing to Item.
 */
package asylum.item;

import net.minecraft.item.Item;

public abstract class ItemUpgrade extends Item {
	public ItemUpgrade(Properties properties) {
		super(properties);
	}
}

/*
 * Upgrade item with no behaviour of its own; it stacks to one, in the same item group as the
 * others.
 */
package asylum.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;

public class ItemUpgradeStorage extends ItemUpgrade {
	public ItemUpgradeStorage() {
		super(new Item.Properties().func_200917_a(1).func_200916_a(ItemGroup.field_78026_f));
	}
}

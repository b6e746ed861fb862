/*
 * Upgrade item for the magnet ability. Its static check lets ItemSimpleNull's tick skip item
 * entities whose persistent data holds the PreventRemoteMovement key.
 */
package asylum.item;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;

public class ItemUpgradeMagnet extends ItemUpgrade {
	public ItemUpgradeMagnet() {
		super(new Item.Properties().func_200917_a(1).func_200916_a(ItemGroup.field_78026_f));
	}

	/**
	 * Only the key's presence matters; its value is never read.
	 */
	public static boolean shouldMagnetEffect(ItemEntity entity) {
		// Items tagged to prevent remote movement are left alone
		if (entity.getPersistentData().func_74764_b("PreventRemoteMovement")) {
			return false;
		}
		return true;
	}
}

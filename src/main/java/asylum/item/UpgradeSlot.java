package asylum.item;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot over one of the null's four upgrade slots.
 */
public class UpgradeSlot extends SlotItemHandler {
	public UpgradeSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
		super(itemHandler, index, xPosition, yPosition);
	}
}

package asylum.item;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot over one stocker target. ContainerUpgradeStocker handles its clicks itself, so the item
 * clicked with stays in the player's hand.
 */
public class GhostSlot extends SlotItemHandler {
	public GhostSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
		super(itemHandler, index, xPosition, yPosition);
	}
}

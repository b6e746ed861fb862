/*
 * Item handler slot that can be moved off screen and brought back: hide shifts its y position by
 * -1000, and show resets it to the y given at construction.
 */
package asylum.item;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class NullSlot extends SlotItemHandler {
	private int baseY;

	public NullSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
		super(itemHandler, index, xPosition, yPosition);
		this.baseY = yPosition;
	}

	public void hide() {
		// Each call shifts again, so hiding twice moves it by -2000, yet one show still restores
		// it because it assigns baseY.
		this.field_75221_f += -1000;
	}

	public void show() {
		this.field_75221_f = this.baseY;
	}

}

// Stand-in for the host (see README): a container slot over one slot of an item handler.
package net.minecraftforge.items;

import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(null, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
    }

    public IItemHandler getItemHandler() {
        return itemHandler;
    }

    @Override
    public ItemStack func_75211_c() {
        return itemHandler.getStackInSlot(getSlotIndex());
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        ((ItemStackHandler) itemHandler).setStackInSlot(getSlotIndex(), stack);
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        return itemHandler.extractItem(getSlotIndex(), amount, false);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return !stack.func_190926_b() && itemHandler.isItemValid(getSlotIndex(), stack);
    }

    @Override
    public int func_178170_b(ItemStack stack) {
        // The limit is read directly here, while Forge simulates inserting a full stack, so an
        // item the handler rejects still gets a nonzero limit.
        return itemHandler instanceof ItemStackHandler ? ((ItemStackHandler) itemHandler).getStackLimit(getSlotIndex(), stack) : itemHandler.getSlotLimit(getSlotIndex());
    }
}

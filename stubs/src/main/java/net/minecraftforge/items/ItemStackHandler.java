// Stand-in for the host (see README): item slots in a list; an extraction gives at most one stack's worth.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class ItemStackHandler implements IItemHandler {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (stack.func_190926_b() || !isItemValid(slot, stack) || !existing.func_190926_b() && !ItemStack.sameKind(existing, stack)) {
            return stack;
        }
        int fits = Math.min(stack.func_190916_E(), getStackLimit(slot, stack) - existing.func_190916_E());
        if (fits <= 0) {
            return stack;
        }
        if (!simulate) {
            if (existing.func_190926_b()) {
                stacks.set(slot, withCount(stack, fits));
            } else {
                existing.func_190917_f(fits);
            }
            onContentsChanged(slot);
        }
        return withCount(stack, stack.func_190916_E() - fits);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int taken = Math.min(Math.min(amount, existing.func_77976_d()), existing.func_190916_E());
        if (taken <= 0) {
            return ItemStack.field_190927_a;
        }
        if (!simulate) {
            stacks.set(slot, withCount(existing, existing.func_190916_E() - taken));
            onContentsChanged(slot);
        }
        return withCount(existing, taken);
    }

    private static ItemStack withCount(ItemStack stack, int count) {
        if (count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(count);
        return copy;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    protected int getStackLimit(int slot, ItemStack stack) {
        return Math.min(getSlotLimit(slot), stack.func_77976_d());
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    protected void onContentsChanged(int slot) {
    }

    /**
     * No Size entry is written, unlike Forge, which stores the slot count next to Items.
     */
    public CompoundNBT serializeNBT() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_218657_a("Items", CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.writeNBT(this, null));
        return nbt;
    }

    public void deserializeNBT(CompoundNBT nbt) {
        // The current size is kept, slots missing from the list keep their old stacks, and
        // onContentsChanged fires for each loaded slot; Forge resizes from Size, which empties
        // every slot, sets slots without that callback, then calls onLoad.
        CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.readNBT(this, null, nbt.func_150295_c("Items", 10));
    }
}

// Stand-in for the host (see README): one slot of an inventory at a place in a GUI.
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int index;
    private final IInventory inventory;
    public int field_75222_d;
    public final int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        field_75223_e = x;
        field_75221_f = y;
    }

    public int getSlotIndex() {
        return index;
    }

    public ItemStack func_75211_c() {
        return inventory.func_70301_a(index);
    }

    public void func_75215_d(ItemStack stack) {
        inventory.func_70299_a(index, stack);
    }

    public ItemStack func_75209_a(int amount) {
        return func_75211_c().func_77979_a(amount);
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public int func_178170_b(ItemStack stack) {
        // The game returns the slot's own limit here, not the stack's maximum size.
        return stack.func_77976_d();
    }
}

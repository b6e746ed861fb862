// Stand-in for the host (see README): told of each container slot that changed.
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;

public interface IContainerListener {
    void func_71111_a(Container container, int slot, ItemStack stack);
}

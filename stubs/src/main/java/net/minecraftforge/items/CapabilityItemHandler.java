// Stand-in for the host (see README): the item handler capability; its storage saves each filled slot with its index.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

public class CapabilityItemHandler {
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>(new Capability.IStorage<IItemHandler>() {
        @Override
        public INBT writeNBT(Capability<IItemHandler> capability, IItemHandler instance, Direction side) {
            ListNBT list = new ListNBT();
            for (int i = 0; i < instance.getSlots(); i++) {
                if (!instance.getStackInSlot(i).func_190926_b()) {
                    CompoundNBT slot = new CompoundNBT();
                    slot.func_74768_a("Slot", i);
                    list.add(instance.getStackInSlot(i).func_77955_b(slot));
                }
            }
            return list;
        }

        @Override
        public void readNBT(Capability<IItemHandler> capability, IItemHandler instance, Direction side, INBT nbt) {
            ListNBT list = (ListNBT) nbt;
            // Slot indexes are not range-checked here, so an index beyond the handler throws;
            // Forge skips such entries.
            for (int i = 0; i < list.size(); i++) {
                ((ItemStackHandler) instance).setStackInSlot(list.func_150305_b(i).func_74762_e("Slot"), ItemStack.func_199557_a(list.func_150305_b(i)));
            }
        }
    });
}

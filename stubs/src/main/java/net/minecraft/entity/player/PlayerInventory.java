// Stand-in for the host (see README): 36 main slots (0-8 the hotbar), 4 armour, 1 offhand, and the stack carried on the cursor.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> armor = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> offHand = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> all = Arrays.asList(field_70462_a, armor, offHand);
    public int field_70461_c;
    private ItemStack carried = ItemStack.field_190927_a;

    public ItemStack func_70448_g() {
        // The game returns an empty stack when the selected index is outside the hotbar; this stub
        // reads any main slot index.
        return field_70462_a.get(field_70461_c);
    }

    public ItemStack func_70445_o() {
        return carried;
    }

    public void func_70437_b(ItemStack stack) {
        carried = stack;
    }

    @Override
    public int func_70302_i_() {
        return 41;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : all) {
            if (index < list.size()) {
                return list.get(index);
            }
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : all) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    /** Fills stacks of the same kind, then empty main slots; returns whether any of it went in. */
    public boolean func_70441_a(ItemStack stack) {
        int before = stack.func_190916_E();
        // The game first tries the selected slot and the offhand when topping up; this stub
        // searches only the main slots, in order.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
                ItemStack slot = field_70462_a.get(i);
                if (pass == 0 && ItemStack.sameKind(slot, stack)) {
                    int n = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                    slot.func_190917_f(Math.max(n, 0));
                    stack.func_190918_g(Math.max(n, 0));
                } else if (pass == 1 && slot.func_190926_b()) {
                    field_70462_a.set(i, stack.func_77979_a(stack.func_77976_d()));
                }
            }
        }
        return stack.func_190916_E() < before;
    }

    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("container.inventory");
    }
}

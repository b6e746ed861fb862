// Stand-in for the host (see README): a GUI's slots on one side, with the host's slot clicks, merging and sync.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    private final List<ItemStack> lastSent = new ArrayList<>();
    protected final List<IContainerListener> field_75149_d = new ArrayList<>();
    public final int field_75152_c;
    private final ContainerType<?> type;

    protected Container(@Nullable ContainerType<?> type, int windowId) {
        this.type = type;
        field_75152_c = windowId;
    }

    public ContainerType<?> func_216957_a() {
        return type;
    }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        lastSent.add(ItemStack.field_190927_a);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    /** A new listener is sent every filled slot. */
    public void func_75132_a(IContainerListener listener) {
        field_75149_d.add(listener);
        // The game sends a new listener the whole inventory; here only slots changed since the
        // last sync go out, to every listener.
        func_75142_b();
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    public ItemStack func_82846_b(PlayerEntity player, int index) {
        // The game's default returns the slot's stack; this stub always returns an empty stack.
        return ItemStack.field_190927_a;
    }

    public boolean func_94531_b(Slot slot) {
        return true;
    }

    /** Sends each slot that changed since the last call to the listeners. */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(lastSent.get(i), now)) {
                lastSent.set(i, now.func_77946_l());
                for (IContainerListener listener : field_75149_d) {
                    listener.func_71111_a(this, i, now);
                }
            }
        }
    }

    /**
     * Pick up (left: all, right: half), put (left: all, right: one), swap for a different stack,
     * and quick move (shift) through func_82846_b; other clicks do nothing here.
     */
    public ItemStack func_184996_a(int slotId, int button, ClickType type, PlayerEntity player) {
        if (slotId < 0 || slotId >= field_75151_b.size()) {
            return ItemStack.field_190927_a;
        }
        if (type == ClickType.QUICK_MOVE) {
            return func_82846_b(player, slotId);
        }
        // The game also handles swap, clone, throw, drag and pick-all clicks; here they change
        // nothing and return an empty stack.
        if (type != ClickType.PICKUP) {
            return ItemStack.field_190927_a;
        }
        PlayerInventory inventory = player.field_71071_by;
        Slot slot = field_75151_b.get(slotId);
        ItemStack held = inventory.func_70445_o();
        ItemStack inSlot = slot.func_75211_c();
        if (inSlot.func_190926_b()) {
            if (!held.func_190926_b() && slot.func_75214_a(held)) {
                slot.func_75215_d(held.func_77979_a(Math.min(button == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held))));
            }
        } else if (held.func_190926_b()) {
            inventory.func_70437_b(slot.func_75209_a(button == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2));
        } else if (slot.func_75214_a(held)) {
            if (ItemStack.sameKind(inSlot, held)) {
                int n = Math.min(button == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held) - inSlot.func_190916_E());
                if (n > 0) {
                    held.func_190918_g(n);
                    inSlot.func_190917_f(n);
                    slot.func_75215_d(inSlot);
                }
            } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                slot.func_75215_d(held);
                inventory.func_70437_b(inSlot);
            }
        }
        return inSlot;
    }

    /** Tops up stacks of the same kind in slots start to end - 1, then fills the first empty slot that takes it. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        // The reverse flag is ignored here; when it is set, the game walks the range from end - 1
        // down to start.
        for (int i = start; i < end && !stack.func_190926_b(); i++) {
            Slot slot = field_75151_b.get(i);
            ItemStack inSlot = slot.func_75211_c();
            int n = Math.min(stack.func_190916_E(), Math.min(slot.func_178170_b(stack), stack.func_77976_d()) - inSlot.func_190916_E());
            if (stack.func_77985_e() && ItemStack.sameKind(inSlot, stack) && n > 0) {
                inSlot.func_190917_f(n);
                stack.func_190918_g(n);
                slot.func_75215_d(inSlot);
                moved = true;
            }
        }
        for (int i = start; i < end && !stack.func_190926_b(); i++) {
            Slot slot = field_75151_b.get(i);
            if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                slot.func_75215_d(stack.func_77979_a(slot.func_178170_b(stack)));
                return true;
            }
        }
        return moved;
    }
}

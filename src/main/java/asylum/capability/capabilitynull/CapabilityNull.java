/*
 * Per-item storage state for the null: slots 0-3 of the handler take upgrade items, and slots from
 * 4 on hold stored stacks, of which the first numRows * 9 are selectable. Every content change
 * reruns calculateUpgrades, which recounts the upgrades to set the row count, per-slot limit,
 * magnet flag, builder count and stocker list, and trims slots and selection when these shrink.
 * Changes raise isDirty, and each isDirty() call clears it, so a poller sees each change once.
 * stock uses the stocker list to move stored items into a player inventory.
 */
package asylum.capability.capabilitynull;

import asylum.capability.capabilitystocker.CapabilityStocker;
import asylum.item.ItemUpgrade;
import asylum.item.ItemUpgradeBuilder;
import asylum.item.ItemUpgradeMagnet;
import asylum.item.ItemUpgradeSlots;
import asylum.item.ItemUpgradeStocker;
import asylum.item.ItemUpgradeStorage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.items.ItemStackHandler;

public class CapabilityNull
{
    /**
     * Forty slots: 0-3 take single upgrade items and 4-39 hold stored stacks.
     */
    protected NullItemStackHandler items;

    /**
     * Rows of nine selectable storage slots: one, plus one per slot upgrade, set by
     * calculateUpgrades.
     */
    protected int numRows = 1;
    protected int selectedSlot = 0;
    /**
     * A storage slot holds perSlotBase * perSlotMult. That is 64 * 10 = 640 with no storage
     * upgrades, and the multiplier doubles per storage upgrade, so two of them give 64 * 40 =
     * 2560.
     */
    protected int perSlotBase = 64;
    protected int perSlotMult = 10;
    /**
     * Starts true so the first isDirty() call reports a change.
     */
    private boolean isDirty = true;
    protected boolean isMagnetic = false;
    /**
     * Kept between 1 and getMaxPlaceable() and moved in steps of two.
     */
    protected int numToPlace = 1;
    protected int numBuilders = 0;

    /**
     * Stocker capabilities of the stocker upgrades currently in slots 0-3, rebuilt by every
     * calculateUpgrades call.
     */
    private List<CapabilityStocker> stockers;

    public static void register()
    {
        CapabilityManager.INSTANCE.register(CapabilityNull.class, new CapabilityNullStorage(), CapabilityNull::new);
    }

    @CapabilityInject(CapabilityNull.class)
    public static Capability<CapabilityNull> CAPABILITY_NULL = null;

    public CapabilityNull()
    {
        numRows = 1;
        items = new NullItemStackHandler(40);
        stockers = new LinkedList<>();
    }

    public ItemStackHandler getInventory() {
        return items;
    }

    /**
     * Returns the flag and clears it, so a second call with no change in between returns false.
     */
    public boolean isDirty()
    {
        boolean old = isDirty;
        isDirty = false;
        return old;
    }

    public boolean isMagnetic()
    {
        return isMagnetic;
    }

    public int getRows()
    {
        return numRows;
    }

    public int getSelectedSlot()
    {
        return selectedSlot;
    }

    public ItemStack getSelectedItem()
    {
        // Selection indices count from the first storage slot, so index 0 is handler slot 4.
        return items.getStackInSlot(selectedSlot + 4);
    }

    public void setSelectedSlot(int value)
    {
        selectedSlot = value;
        isDirty = true;
    }

    /**
     * Scans storage slots from 4 up for the first stack that passes func_77969_a against the
     * offer, and adds to it at most max, the slot limit minus the stored amount. For example, with
     * a 640 limit, 630 stored and 20 offered, it adds 10. It returns true on that first match even
     * when no room is left, and false when nothing matches.
     */
    public boolean tryTake(ItemStack itemStack)
    {
        for(int i = 4; i < items.getSlots(); i++)
        {
            //TODO: this doesn't handle NBT
            ItemStack storedStack = items.getStackInSlot(i);
            if(storedStack.func_77969_a(itemStack))
            {
                int max = items.getSlotLimit(i) - storedStack.func_190916_E();
                if(max > 0)
                    storedStack.func_190917_f(MathHelper.func_76125_a(itemStack.func_190916_E(), 0, max));
                isDirty = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as tryTake, but it changes nothing; the simulated branch of insertItem uses it.
     */
    public boolean wants(ItemStack itemStack)
    {
        for(int i = 4; i < items.getSlots(); i++)
        {
            //TODO: this doesn't handle NBT
            ItemStack storedStack = items.getStackInSlot(i);
            if(storedStack.func_77969_a(itemStack))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the stored stack object itself, not a copy, so stock changes storage through it.
     * With no match it returns ItemStack.field_190927_a.
     */
    public ItemStack find(ItemStack itemStack)
    {
        for(int i = 4; i < items.getSlots(); i++)
        {
            ItemStack storedStack = items.getStackInSlot(i);
            if(storedStack.func_77969_a(itemStack))
            {
                return storedStack;
            }
        }
        return ItemStack.field_190927_a;
    }

    /**
     * Skips empty slots among the numRows * 9 selectable ones. When it comes back round to where it
     * started, because no other slot holds an item, the selection stays there. The same holds for
     * decrementSelectedSlot.
     */
    public void incrementSelectedSlot()
    {
        int start = selectedSlot;
        selectedSlot++;
        if (selectedSlot >= numRows * 9)
            selectedSlot = 0;
        // don't select empty slots for default item
        while (items.getStackInSlot(selectedSlot + 4).func_190926_b() && selectedSlot != start)
        {
            selectedSlot++;
            if (selectedSlot >= numRows * 9)
                selectedSlot = 0;
        }
    }

    /**
     * Mirror of incrementSelectedSlot. With two rows, stepping down from 0 wraps to 17 before
     * empty slots are skipped.
     */
    public void decrementSelectedSlot()
    {
        int start = selectedSlot;
        selectedSlot--;
        if (selectedSlot < 0)
            selectedSlot = numRows * 9 - 1;
        // don't select empty slots for default item
        while (items.getStackInSlot(selectedSlot + 4).func_190926_b() && selectedSlot != start)
        {
            selectedSlot--;
            if (selectedSlot < 0)
                selectedSlot = numRows * 9 - 1;
        }
    }

    private int getMaxPlaceable()
    {
        // One with no builder upgrades, otherwise nine per builder, so two builders allow 18.
        return Math.max(1, numBuilders * 9);
    }

    public void incNumToPlace()
    {
        // With one builder the steps run 1, 3, 5, 7, 9 and stop there. With two builders, 17 + 2 =
        // 19 is cut to 18.
        numToPlace = Math.min(numToPlace + 2, getMaxPlaceable());
    }

    public void decNumToPlace()
    {
        numToPlace = Math.max(numToPlace - 2, 1);
    }

    public int getNumToPlace()
    {
        return numToPlace;
    }

    /**
     * Recounts from base values on every call rather than adjusting the old ones, so removing an
     * upgrade undoes its effect. For example, one slot upgrade and two storage upgrades give 2
     * rows and a multiplier of 40.
     */
    protected void calculateUpgrades()
    {
        int tempNumRows = 1;
        int tempPerSlotMult = 10;
        int magnets = 0;
        int builders = 0;
        // Cleared first, so stockers whose upgrade has left slots 0-3 drop out.
        stockers.clear();
        for (int i = 0; i < 4; i++)
        {
            ItemStack stack = items.getStackInSlot(i);
            if (stack.func_77973_b() instanceof ItemUpgradeSlots)
                tempNumRows++;
            if (stack.func_77973_b() instanceof ItemUpgradeStorage)
                tempPerSlotMult *= 2;
            if (stack.func_77973_b() instanceof ItemUpgradeMagnet)
                magnets++;
            if (stack.func_77973_b() instanceof ItemUpgradeBuilder)
                builders++;
            if (stack.func_77973_b() instanceof ItemUpgradeStocker)
                stockers.add(stack.getCapability(CapabilityStocker.CAPABILITY_STOCKER).orElse(null));
        }

        if (tempNumRows != numRows)
        {
            isDirty = true;
            numRows = tempNumRows;
            // A selection in a row that no longer exists resets to 0. Going from 3 rows to 2 with
            // index 20 gives 20 / 9 = 2, which is not below 2.
            if (selectedSlot / 9 >= numRows)
                selectedSlot = 0;
            items.updateRows();
        }
        if (tempPerSlotMult != perSlotMult)
        {
            perSlotMult = tempPerSlotMult;
            // Stacks above the lowered limit are cut down to it.
            items.limitSlots();
        }
        if (builders != numBuilders)
        {
            numBuilders = builders;
            // Pulls numToPlace down when fewer builders allow less; a larger maximum leaves it
            // unchanged.
            numToPlace = Math.min(numToPlace, getMaxPlaceable());
        }

        isMagnetic = magnets > 0;
    }

    /**
     * Tops up the player toward each stocker target count from storage. For example, a target of
     * 32 with 20 carried takes up to 12. The amount is removed from storage before insertion, and
     * what does not fit, all or part, goes back.
     */
    public void stock(PlayerInventory inventory)
    {
        // Stocker targets are gathered first, skipping empty ones. Each kept stack's amount is the
        // count to top up to.
        List<ItemStack> toStock = new LinkedList<>();
        for(CapabilityStocker stocker: stockers)
        {
            for(int i = 0; i < stocker.getSlots(); i++)
            {
                ItemStack targ = stocker.getStackInSlot(i);
                if(!targ.func_190926_b())
                {
                    toStock.add(targ);
                }
            }
        }

        for(ItemStack itemStack: toStock)
        {
            int count = countStacks(inventory, itemStack);
            if(count < itemStack.func_190916_E())
            {
                int delta = itemStack.func_190916_E() - count;
                ItemStack source = find(itemStack);
                int toTake = Math.min(source.func_190916_E(), delta);

                ItemStack toGive = source.func_77946_l();
                toGive.func_190920_e(toTake);
                source.func_190918_g(toTake);

                inventory.func_70441_a(toGive);
                source.func_190917_f(toGive.func_190916_E());
            }
        }
    }

    /**
     * Sums the amounts of non-empty player slots whose stack passes func_185136_b against the
     * target.
     */
    private int countStacks(PlayerInventory inv, ItemStack item)
    {
        int count = 0;
        for(int i = 0; i < inv.func_70302_i_(); i++)
        {
            ItemStack targ = inv.func_70301_a(i);
            if(!targ.func_190926_b() && targ.func_185136_b(item))
            {
                count += targ.func_190916_E();
            }
        }
        return count;
    }

    /**
     * An inner class, so its overrides read and change the outer capability's fields.
     */
    public class NullItemStackHandler extends ItemStackHandler
    {
        public NullItemStackHandler(int size)
        {
            super(size);
        }

        @Override
        protected void onContentsChanged(int slot)
        {
            // Every slot change, whether upgrade or storage, reruns calculateUpgrades before
            // marking the capability dirty.
            calculateUpgrades();
            isDirty = true;
        }

        protected void updateRows()
        {
            for(int i = 4; i < stacks.size(); i++)
            {
                // Storage slot i sits in row (i - 4) / 9. With one row, slot 13 gives 9 / 9 = 1
                // and is cleared, while slots 4-12 stay.
                if((i - 4) / 9 >= numRows)
                {
                    // Writing to stacks directly skips onContentsChanged, so this does not
                    // re-enter calculateUpgrades.
                    stacks.set(i, ItemStack.field_190927_a);
                }
            }
        }

        protected void limitSlots()
        {
            // Reads perSlotMult after calculateUpgrades has updated it, so the cap is the new
            // limit.
            int max = perSlotBase * perSlotMult;
            for (int i = 4; i < stacks.size(); i++)
            {
                if(getStackInSlot(i).func_190916_E() > max)
                    getStackInSlot(i).func_190920_e(max);
            }
        }

        /**
         * Slots 0-3 take upgrades and nothing else. Any other non-stackable item is refused
         * everywhere.
         */
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack)
        {
            //only upgrades in the first 4 slots
            if(slot < 4)
                return stack.func_77973_b() instanceof ItemUpgrade;

            //non-stackable items are not accepted
            if(!stack.func_77985_e())
                return false;

            return super.isItemValid(slot, stack);
        }

        @Nonnull
        @Override
        public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate)
        {
            // A kind the null already holds goes to its slot through tryTake; a simulation only asks.
            if(slot > 3 && (simulate ? wants(stack) : tryTake(stack)))
                return ItemStack.field_190927_a;
            // Slots 0-3, and stacks that match nothing stored, use the base insertion, which
            // honours isItemValid and getStackLimit.
            return super.insertItem(slot, stack, simulate);
        }

        @Override
        public int getSlotLimit(int slot)
        {
            //first 4 slots are for single upgrades
            return slot > 3 ?
                    perSlotBase * perSlotMult :
                    1;
        }

        @Override
        protected int getStackLimit(int slot, @Nonnull ItemStack stack)
        {
            //first 4 slots are for single upgrades
            //TODO: properly handle nbt stacks. store different nbt items in separate slots, or just void nbt data?
            if(slot > 3)
            {
                // Returning the slot limit alone, instead of also bounding it by the item's own
                // stack size, lets a storage slot go past 64.
                return perSlotBase * perSlotMult;
            }
            else
            {
                return 1;
            }
        }

        //counts are written as int, since a slot can hold more than a byte allows
        @Override
        public CompoundNBT serializeNBT() {
            CompoundNBT nbt = new CompoundNBT();
            ListNBT itemList = new ListNBT();
            // Only non-empty slots are written, each tagged with its index.
            for (int i = 0; i < getSlots(); i++)
            {
                if (!getStackInSlot(i).func_190926_b())
                {
                    CompoundNBT slotNBT = new CompoundNBT();
                    slotNBT.func_74768_a("slot", i);
                    slotNBT.func_218657_a("item", serializeItemStack(this.getStackInSlot(i)));
                    itemList.add(slotNBT);
                }
            }
            nbt.func_218657_a("items", itemList);
            return nbt;
        }


        @Override
        public void deserializeNBT(CompoundNBT nbt) {
            ListNBT itemList = nbt.func_150295_c("items", 10);
            // Only listed slots are overwritten; a slot missing from the list keeps what it held.
            // Writes go straight to stacks, so no change callback fires, and
            // CapabilityNullStorage.readNBT runs calculateUpgrades afterwards.
            for (int i = 0; i < itemList.size(); i++)
            {
                CompoundNBT slotNBT = itemList.func_150305_b(i);
                int slot = slotNBT.func_74762_e("slot");
                ItemStack itemStack = deserializeItemStack(slotNBT.func_74775_l("item"));
                this.stacks.set(slot, itemStack);
            }
        }

        private ItemStack deserializeItemStack(CompoundNBT nbt)
        {
            // Reads back the fields that serializeItemStack writes, passes any ForgeCaps compound
            // to the stack constructor, and sets the tag only when one was saved.
            ItemStack itemStack = new ItemStack(Registry.field_212630_s.func_82594_a(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74762_e("Count"), nbt.func_74775_l("ForgeCaps"));
            if (nbt.func_74764_b("tag"))
                itemStack.func_77982_d(nbt.func_74775_l("tag"));
            return itemStack;
        }

        private CompoundNBT serializeItemStack(ItemStack stack)
        {
            CompoundNBT nbt = new CompoundNBT();
            ResourceLocation resourcelocation = Registry.field_212630_s.func_177774_c(stack.func_77973_b());
            // An item with no registry key is saved as minecraft:air.
            nbt.func_74778_a("id", resourcelocation == null ? "minecraft:air" : resourcelocation.toString());
            nbt.func_74768_a("Count", stack.func_190916_E());
            if (stack.func_77978_p() != null)
                nbt.func_218657_a("tag", stack.func_77978_p().func_74737_b());
            // CapabilityProvider::serializeCaps is not public, so it is called through reflection
            try
            {
                // On any reflection failure the trace is printed and the stack is saved without
                // ForgeCaps.
                Method m = CapabilityProvider.class.getDeclaredMethod("serializeCaps");
                m.setAccessible(true);
                CompoundNBT cnbt = (CompoundNBT) m.invoke(stack);
                if(cnbt != null && !cnbt.isEmpty())
                {
                    nbt.func_218657_a("ForgeCaps", cnbt);
                }
            }
            catch (NoSuchMethodException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
            return nbt;
        }
    }
}

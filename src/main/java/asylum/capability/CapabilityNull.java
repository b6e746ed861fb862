/*
 * Holds the contents and settings of one item's inventory capability: 40 slots, where the first
 * four take one upgrade each and the rest form storage rows of nine. Every content change runs
 * calculateUpgrades. It recounts the upgrade slots into the row count, per-slot limit, magnet flag
 * and builder count, then trims storage to match. Inserts into storage go first to a matching
 * stored stack through tryTake, so a kind already held is merged rather than placed again. A
 * selection index over the storage slots and a place count are kept for callers, and a
 * read-and-clear dirty flag marks content changes and setSelectedSlot calls.
 */
package asylum.capability;

import asylum.item.ItemUpgrade;
import asylum.item.ItemUpgradeBuilder;
import asylum.item.ItemUpgradeMagnet;
import asylum.item.ItemUpgradeSlots;
import asylum.item.ItemUpgradeStorage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;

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

public class CapabilityNull {

	/**
	 * Slots 0-3 are the upgrade slots and slots 4-39 are storage; every storage index used below
	 * is a selection index plus 4.
	 */
	protected NullItemStackHandler items;
	/**
	 * Each ItemUpgradeSlots in an upgrade slot adds a row of nine, so four of them give 5 rows.
	 */
	protected int numRows = 1;
	protected int selectedSlot = 0;

	/**
	 * The storage slot limit is perSlotBase*perSlotMult: 64*10 = 640 with no storage upgrades,
	 * 1280 with one and 10240 with four.
	 */
	protected int perSlotBase = 64;
	protected int perSlotMult = 10;
	private boolean isDirty = true;
	protected boolean isMagnetic = false;
	protected int numToPlace = 1;
	protected int numBuilders = 0;
	
	/**
	 * Forge fills this in once register has run; CapabilityProviderNull compares capabilities
	 * against it and calls its writeNBT and readNBT.
	 */
	@CapabilityInject(CapabilityNull.class)
	public static Capability<CapabilityNull> CAPABILITY_NULL;
	
	public static void register() {
		CapabilityManager.INSTANCE.register(CapabilityNull.class, new CapabilityNullStorage(), CapabilityNull::new);
	}
	
	public CapabilityNull() {
		numRows = 1;
		items= new NullItemStackHandler(40);
	}
	
	public ItemStackHandler getInventory() {
		return items;
	}
	
	/**
	 * Reports whether anything set the flag since the last call and clears it, so of two
	 * back-to-back calls only the first can see true.
	 */
	public boolean isDirty() {
		boolean old = isDirty;
		isDirty = false;
		return old;
	}
	
	public boolean isMagnetic() {
		return isMagnetic;
	}
	
	public int getRows() {
		return numRows;
	}

	public int getSelectedSlot() {
		return selectedSlot;
	}
	
	public ItemStack getSelectedItem() {
		return items.getStackInSlot(selectedSlot+4);
	}

	public void setSelectedSlot(int value) {
		selectedSlot = value;
		isDirty = true;
	}

	/**
	 * Merges into the first storage slot whose stack matches by func_77969_a and returns true once
	 * a match is found, whether or not any count fit: with a limit of 640, 630 stored and 32
	 * offered, the clamp to 0..10 adds 10. insertItem then reports the whole offered stack as
	 * taken.
	 */
	public boolean tryTake(ItemStack itemStack) {
		for(int i=4; i< items.getSlots();i++) {
			ItemStack storedStack = items.getStackInSlot(i);
			if(storedStack.func_77969_a(itemStack)) {
				int max = items.getSlotLimit(i)-storedStack.func_190916_E();
				if(max > 0) {
					storedStack.func_190917_f(MathHelper.func_76125_a(itemStack.func_190916_E(), 0, max));
				}
				isDirty = true;
				return true; // we consumed the item in there
			}
		}
		
		
		return false;
	}
	
	/**
	 * Uses the same test as tryTake but changes nothing, so a simulated insert succeeds exactly
	 * when the real one would.
	 */
	public boolean wants(ItemStack itemStack) {
		for(int i=4; i< items.getSlots();i++) {
			ItemStack storedStack = items.getStackInSlot(i);
			if(storedStack.func_77969_a(itemStack)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Wraps at numRows*9 back to 0 and skips empty slots. When no other slot holds an item, the
	 * selection comes back round to where it started and stays there.
	 */
	public void incrementSelectedSlot() {
		int start = selectedSlot;
		selectedSlot += 1;
		//ignore the first 4
		if(selectedSlot >= numRows*9) { selectedSlot = 0; }
		
		// With one row, selection 8 and only storage slot 3 filled, the steps run 8 to 0, then 1,
		// 2 and 3, and stop at 3.
		while(items.getStackInSlot(selectedSlot+4).func_190926_b() && selectedSlot != start) {
			selectedSlot += 1;
			if(selectedSlot >= numRows*9) { selectedSlot = 0; }			
		}
	}
	
	/**
	 * The same wrap in reverse, going from below 0 to numRows*9-1.
	 */
	public void decrementSelectedSlot() {
		int start = selectedSlot;
		selectedSlot -= 1;
		
		
		if(selectedSlot < 0) { selectedSlot = numRows*9-1; }
		
		while(items.getStackInSlot(selectedSlot+4).func_190926_b() && selectedSlot != start) {
			selectedSlot -= 1;
			if(selectedSlot < 0) { selectedSlot = numRows*9-1; }
		}
		
		
	}
	
	private int getMaxPlaceable() {
		return Math.max(1, numBuilders*9);
	}
	
	public void incNumToPlace() {
		// The place count moves in steps of 2 from 1. One builder caps it at 9 (1, 3, 5, 7, 9),
		// and a further call stays at min(11, 9) = 9. With no builders it stays 1.
		numToPlace = Math.min(numToPlace+2, getMaxPlaceable());
	}
	
	public void decNumToPlace() {
		numToPlace = Math.max(numToPlace-2, 1);
	}
	
	public int getNumToPlace() {
		return numToPlace;
	}
	
	private void calculateUpgrades() {
		// Starts from the no-upgrade values and counts slots 0-3 afresh, so removing an upgrade
		// lowers the results as well.
		int tempNumRows = 1;
		int tempPerSlotMult = 10;
		int magnets = 0;
		int builders = 0;
		for(int i=0; i<4;i++) {
			ItemStack stack = items.getStackInSlot(i);
			if(stack.func_77973_b() instanceof ItemUpgradeSlots) {
				tempNumRows += 1;
			}
			if(stack.func_77973_b() instanceof ItemUpgradeStorage) {
				tempPerSlotMult *= 2;
			}
			if(stack.func_77973_b() instanceof ItemUpgradeMagnet) {
				magnets += 1;
			}
			if(stack.func_77973_b() instanceof ItemUpgradeBuilder) {
				builders += 1;
			}
		}
		
		if(tempNumRows != numRows) { 
			isDirty = true;
			numRows = tempNumRows;
			if(selectedSlot/9 >= numRows) { selectedSlot = 0; } // selection is in a row that no longer exists
			// Empties storage slots past the last remaining row, so their items are gone.
			items.updateRows(); 
		}
		
		if(tempPerSlotMult != perSlotMult) {
			perSlotMult = tempPerSlotMult;
			// Stacks above the new limit are cut down to it, for example from 1280 to 640 when a
			// storage upgrade comes out.
			items.limitSlots();
		}
		
		if(builders != numBuilders) {
			numBuilders = builders;
			// When builders are removed the place count is lowered to the new cap: going from two
			// builders (cap 18) to one takes 17 down to 9.
			numToPlace = Math.min(numToPlace, getMaxPlaceable());
		}
		
		isMagnetic = magnets > 0;
	}
	
	public class NullItemStackHandler extends ItemStackHandler {

		public NullItemStackHandler(int size) {
			super(size);
		}
		
		@Override
		protected void onContentsChanged(int slot) {
			// Runs on every slot change, so the derived limits stay current. The trimming helpers
			// write to stacks directly, which skips onContentsChanged and so does not recurse.
			calculateUpgrades();
			isDirty = true;
		}

		protected void updateRows() {
			for(int i=4; i< stacks.size();i++) {
				if(((i-4)/9) >=numRows) {
					stacks.set(i, ItemStack.field_190927_a);
				}
			}
		}
		
		protected void limitSlots() {
			int max = perSlotBase*perSlotMult;
			for(int i=4; i< stacks.size();i++) {
				if(getStackInSlot(i).func_190916_E() > max) {
					getStackInSlot(i).func_190920_e(max);
				}
			}
		}
		
		@Override
		public boolean isItemValid(int slot, @Nonnull ItemStack stack) {

			// Upgrade slots accept any ItemUpgrade without the later checks, and nothing else.
			if(slot < 4) {
				return stack.func_77973_b() instanceof ItemUpgrade;
			}
			
			// Storage slots also refuse stacks for which func_77985_e is false.
			if(!stack.func_77985_e())
				return false;
			
			return super.isItemValid(slot, stack);
		}
		
		@Override
		@Nonnull
		public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
			// A kind the null already holds goes to its slot through tryTake; a simulation only asks.
			if(slot>3 && (simulate ? wants(stack) : tryTake(stack))) {
				return ItemStack.field_190927_a;
			}
			// Without a match, the base insert applies isItemValid and getStackLimit.
			return super.insertItem(slot, stack, simulate);
		}
		
		@Override
		public int getSlotLimit(int slot) {
			// getSlotLimit and getStackLimit give the same numbers: one item per upgrade slot, and
			// perSlotBase*perSlotMult per storage slot.
			if(slot > 3) {
				return perSlotBase*perSlotMult;
			}
			return 1;
		}
		@Override
		protected int getStackLimit(int slot, @Nonnull ItemStack stack) {
			if(slot > 3) {
				return perSlotBase*perSlotMult;
			}
			return 1;
		}
		
		@Override
		public CompoundNBT serializeNBT() {
			CompoundNBT nbt = new CompoundNBT();
			ListNBT itemList = new ListNBT();
			// Only non-empty slots are written, each with its index, so a sparse inventory writes
			// few entries.
			for(int i=0; i < getSlots(); i++) {
				if(!getStackInSlot(i).func_190926_b()) {
					CompoundNBT slotNBT = new CompoundNBT();
					slotNBT.func_74768_a("slot", i);
					slotNBT.func_218657_a("item", serializeItemStack(getStackInSlot(i)));
					itemList.add(slotNBT);
				}
			}

			nbt.func_218657_a("items", itemList);
			return nbt;
		}

		@Override
		public void deserializeNBT(CompoundNBT nbt) {
			ListNBT itemList = nbt.func_150295_c("items", 10);
			// Slots absent from the list are left as they were, not emptied.
			for(int i=0; i<itemList.size(); i++) {
				CompoundNBT slotNBT = itemList.func_150305_b(i);
				int slot = slotNBT.func_74762_e("slot");
				ItemStack itemStack = deserializeItemStack(slotNBT.func_74775_l("item"));
				stacks.set(slot, itemStack);
			}
			// The stacks were set directly, so the upgrades are counted again here.
			calculateUpgrades();
		}

		private ItemStack deserializeItemStack(CompoundNBT nbt) {
			// The item is looked up by its "id" key, and "Count" and "ForgeCaps" go into the
			// constructor; "tag" is applied only when present.
			ItemStack itemStack = new ItemStack(Registry.field_212630_s.func_82594_a(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74762_e("Count"),nbt.func_74775_l("ForgeCaps"));
			if(nbt.func_74764_b("tag")) {
				itemStack.func_77982_d(nbt.func_74775_l("tag"));
			}
			return itemStack;

		}

		private CompoundNBT serializeItemStack(ItemStack stack) {
			CompoundNBT nbt = new CompoundNBT();
			ResourceLocation resourcelocation = Registry.field_212630_s.func_177774_c(stack.func_77973_b());
	         // An item with no registry key is saved under the air id. "Count" holds the full
	         // count, which here can exceed 64.
	         nbt.func_74778_a("id", resourcelocation == null ? "minecraft:air" : resourcelocation.toString());
	         nbt.func_74768_a("Count",stack.func_190916_E());
	         if (stack.func_77978_p() != null) {
	            nbt.func_218657_a("tag", stack.func_77978_p().func_74737_b());
	         }
	         
	         // serializeCaps is not public, so call it reflectively
	         try {
				// ItemStack is a Forge CapabilityProvider, so the stack's attached capability data
				// can be read through this method.
				Method m = CapabilityProvider.class.getDeclaredMethod("serializeCaps");
				m.setAccessible(true);
				CompoundNBT cnbt = (CompoundNBT) m.invoke(stack);
				if(cnbt != null && !cnbt.isEmpty()) {
					nbt.func_218657_a("ForgeCaps", cnbt);
				}
				
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
	         return nbt;
		}
		
		

	}
}

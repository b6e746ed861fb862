/*
 * Each test builds a new held null through TestHost and drives its item handler directly, with
 * upgrade slots 0 to 3 and storage from slot 4 on. The rows, slot limit, place count and selection
 * are read right after a setStackInSlot call. That means the capability must recompute them as
 * soon as an upgrade slot changes, not on some later tick.
 */
package asylum;

import static asylum.TestHost.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import asylum.capability.capabilitynull.CapabilityNull;

import org.junit.jupiter.api.Test;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.items.ItemStackHandler;

/** The null's handler rules: upgrades through calculateUpgrades, and what its slots take. */
class CapabilityNullRulesTest {
    /**
     * JUnit makes a new instance for each test method by default, so every test gets its own host
     * and its own null, and no field state carries over between tests.
     */
    private final CapabilityNull simpleNull = TestHost.cap(new TestHost().holdNull());
    private final ItemStackHandler items = simpleNull.getInventory();

    /**
     * The constructor declares Exception only because TestHost's constructor throws it.
     */
    CapabilityNullRulesTest() throws Exception {
    }

    @Test
    void storageUpgradesDoubleTheSlotLimitAndLeavingCutsStacks() {
        // Storage limits start at 640 and double with each storage upgrade: 640 with none, 1280
        // with one, 2560 with two. Upgrade slots are checked separately below.
        assertEquals(640, items.getSlotLimit(4));
        items.setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeStorage));
        assertEquals(1280, items.getSlotLimit(4));
        items.setStackInSlot(1, new ItemStack(StartupCommon.itemUpgradeStorage));
        assertEquals(2560, items.getSlotLimit(4));
        // 2500 fits under the 2560 limit of two upgrades. Removing one upgrade drops the limit to
        // 1280, and the stored stack is expected to shrink to 1280 rather than stay over the
        // limit.
        items.setStackInSlot(4, stack(Items.COBBLESTONE, 2500));
        items.setStackInSlot(1, ItemStack.field_190927_a);
        assertEquals(1280, items.getStackInSlot(4).func_190916_E());
        // An upgrade slot's limit stays 1 whatever storage upgrades are present.
        assertEquals(1, items.getSlotLimit(0));
    }

    @Test
    void slotsUpgradeAddsARowAndLeavingClearsItAndTheSelection() {
        // Selection indexes count from storage slot 4, so selection 9 and handler slot 13 are the
        // same place: the first slot of the second row of nine (4 to 12 is the first row). Losing
        // the row must empty that slot and reset the selection to 0.
        items.setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeSlots));
        assertEquals(2, simpleNull.getRows());
        items.setStackInSlot(13, stack(Items.DIRT, 5));
        simpleNull.setSelectedSlot(9);
        items.setStackInSlot(0, ItemStack.field_190927_a);
        assertEquals(1, simpleNull.getRows());
        assertTrue(items.getStackInSlot(13).func_190926_b());
        assertEquals(0, simpleNull.getSelectedSlot());
    }

    @Test
    void placeCountStepsByTwoUpToNinePerBuilderAndFallsBackWhenBuildersLeave() {
        // Without a builder upgrade, incrementing has no effect and the count stays at 1.
        simpleNull.incNumToPlace();
        assertEquals(1, simpleNull.getNumToPlace());
        items.setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeBuilder));
        items.setStackInSlot(1, new ItemStack(StartupCommon.itemUpgradeBuilder));
        for (int i = 0; i < 10; i++) {
            simpleNull.incNumToPlace();
        }
        // Ten steps of 2 from 1 would reach 21. The cap of 9 per builder holds it at 18 with two
        // builders installed.
        assertEquals(18, simpleNull.getNumToPlace());
        // Removing a builder clamps the stored count to the new cap of 9. Removing the last one
        // brings it back to 1.
        items.setStackInSlot(1, ItemStack.field_190927_a);
        assertEquals(9, simpleNull.getNumToPlace());
        items.setStackInSlot(0, ItemStack.field_190927_a);
        assertEquals(1, simpleNull.getNumToPlace());
        // Decrementing at 1 does not go below 1.
        simpleNull.decNumToPlace();
        assertEquals(1, simpleNull.getNumToPlace());
    }

    @Test
    void insertingAKindTheNullHoldsAddsItOnceAndASimulationChangesNothing() {
        items.setStackInSlot(4, stack(Items.COBBLESTONE, 10));
        // With simulate set to true, the insert reports everything accepted, yet slot 4 stays at
        // 10.
        assertTrue(items.insertItem(4, stack(Items.COBBLESTONE, 5), true).func_190926_b());
        assertEquals(10, items.getStackInSlot(4).func_190916_E());
        // Inserting into empty slot 5 a kind that slot 4 already holds merges into slot 4 (10 + 5
        // = 15), so slot 5 stays empty and each kind occupies one slot.
        assertTrue(items.insertItem(5, stack(Items.COBBLESTONE, 5), false).func_190926_b());
        assertEquals(15, items.getStackInSlot(4).func_190916_E());
        assertTrue(items.getStackInSlot(5).func_190926_b());
    }

    @Test
    void storageRefusesItemsThatDoNotStackAndUpgradesOutsideTheirSlots() {
        // A diamond sword is refused in storage. The magnet upgrade is accepted in upgrade slot 0
        // but refused in storage slot 4.
        assertEquals(false, items.isItemValid(4, stack(Items.DIAMOND_SWORD, 1)));
        assertEquals(true, items.isItemValid(0, new ItemStack(StartupCommon.itemUpgradeMagnet)));
        assertEquals(false, items.isItemValid(4, new ItemStack(StartupCommon.itemUpgradeMagnet)));
    }
}

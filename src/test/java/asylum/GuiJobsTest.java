/*
 * Opens the null's and the stocker's screens by using the items on the host's server, then
 * operates them the way a player would. Clicks land on slot centres through the screen's own mouse
 * methods, keys are set through InputMappings, and drawing is captured as printed text. Results
 * are read from the server's capability, the carried stack, the containers on both sides and the
 * render output. In the null's container, slots 0 to 35 are the main inventory slots of the same
 * index, storage handler slot 4 onward starts at 36, and upgrade slot 0 is 72.
 */
package asylum;

import static asylum.TestHost.cap;
import static asylum.TestHost.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import asylum.capability.capabilitynull.CapabilityNull;
import asylum.capability.capabilitystocker.CapabilityStocker;
import asylum.container.simplenull.ContainerScreenSimpleNull;
import asylum.container.simplenull.ContainerSimpleNull;
import asylum.container.upgradestocker.ContainerScreenUpgradeStocker;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;

/** Opening, using, upgrading and drawing the null's GUI and the stocker's GUI, from the item use and the screen's own methods. */
class GuiJobsTest {
    /**
     * Key codes InputMappings reads for shift and control.
     */
    private static final int SHIFT = 340, CTRL = 341;
    private final TestHost host = new TestHost();
    private final Minecraft minecraft = Minecraft.func_71410_x();
    private final PlayerInventory inventory = host.player.field_71071_by;
    /**
     * The null opened by the most recent openNull call. Only openNull sets it.
     */
    private ItemStack simpleNull;

    GuiJobsTest() throws Exception {
    }

    /**
     * Keys are global state. AfterEach runs even when a test fails, so they never stay down for
     * the next test.
     */
    @AfterEach
    void releaseKeys() {
        InputMappings.setKeyDown(SHIFT, false);
        InputMappings.setKeyDown(CTRL, false);
    }

    /**
     * Holds a new null with the given storage contents and uses it while sneaking, which opens its
     * GUI. Sneak is cleared afterwards so later uses and clicks are not taken as sneaking.
     */
    private CapabilityNull openNull(ItemStack... contents) {
        simpleNull = host.holdNull(contents);
        host.player.sneaking = true;
        simpleNull.func_77973_b().func_77659_a(host.server.world, host.player, Hand.MAIN_HAND);
        host.player.sneaking = false;
        return cap(simpleNull);
    }

    /**
     * Makes the stack the one the player carries on the cursor, then syncs so both sides agree
     * before the next click.
     */
    private void carry(ItemStack stack) {
        inventory.func_70437_b(stack);
        host.player.syncInventory();
    }

    /**
     * Clicks the middle of the slot. Slot positions are relative to the GUI's left and top edges,
     * and +8 moves from a slot's corner to the centre of its 16-pixel square.
     */
    private void click(int slotNumber, int button) {
        ContainerScreen<?> screen = minecraft.screen;
        Slot slot = screen.container.func_75139_a(slotNumber);
        screen.func_231044_a_(screen.guiLeft + slot.field_75223_e + 8, screen.guiTop + slot.field_75221_f + 8, button);
    }

    /**
     * Shift is held for this one click only, so it cannot affect the clicks that follow.
     */
    private void shiftClick(int slotNumber) {
        InputMappings.setKeyDown(SHIFT, true);
        click(slotNumber, 0);
        InputMappings.setKeyDown(SHIFT, false);
    }

    /**
     * Renders the open screen and returns the printed drawing calls, such as text and blits.
     */
    private String render() {
        return TestHost.printed(() -> minecraft.screen.func_230430_a_(new MatrixStack(), 0, 0, 0));
    }

    @Test
    void sneakUseOpensTheNullOnBothSidesAndSwitchingAwayClosesIt() {
        openNull();
        // 76 slots: 36 of the player's, 36 storage and 4 upgrades.
        assertEquals(76, host.player.field_71070_bA.field_75151_b.size());
        assertTrue(minecraft.field_71439_g.field_71070_bA instanceof ContainerSimpleNull);
        assertTrue(minecraft.screen instanceof ContainerScreenSimpleNull);
        host.server.tick();
        assertTrue(minecraft.screen instanceof ContainerScreenSimpleNull);
        // Moving the hotbar selection off slot 0, where the null is held, makes the next server
        // tick close the container on the server and the screen on the client.
        inventory.field_70461_c = 1;
        host.server.tick();
        assertTrue(host.player.field_71070_bA instanceof PlayerContainer);
        assertNull(minecraft.screen);
    }

    @Test
    void useWithoutSneakingOpensNothing() {
        // Without sneaking, the use leaves the player's own container open and no screen opens.
        host.holdNull().func_77973_b().func_77659_a(host.server.world, host.player, Hand.MAIN_HAND);
        assertTrue(host.player.field_71070_bA instanceof PlayerContainer);
        assertNull(minecraft.screen);
    }

    @Test
    void clicksPutItemsInAndTakeThemOut() {
        // Storage handler slot 4 is empty, 5 holds 5 dirt, 6 holds 100 stone and 7 holds 1 dirt.
        CapabilityNull contents = openNull(ItemStack.field_190927_a, stack(Items.DIRT, 5), stack(Items.STONE, 100), stack(Items.DIRT, 1));
        carry(stack(Items.COBBLESTONE, 10));
        click(36, 0);
        assertEquals("10 minecraft:cobblestone", contents.getInventory().getStackInSlot(4).toString());
        carry(stack(Items.COBBLESTONE, 20));
        // Cobblestone clicked into slot 44 (handler 12) merges with the 10 in handler 4, giving
        // 30, rather than landing in 12, and nothing is left carried.
        click(44, 0);
        assertEquals(30, contents.getInventory().getStackInSlot(4).func_190916_E());
        assertTrue(inventory.func_70445_o().func_190926_b());
        // A left click on the 100 stone takes at most 64, leaving 36.
        click(38, 0);
        assertEquals(64, inventory.func_70445_o().func_190916_E());
        assertEquals(36, contents.getInventory().getStackInSlot(6).func_190916_E());
        carry(ItemStack.field_190927_a);
        contents.getInventory().getStackInSlot(6).func_190920_e(128);
        // With 128 stone, a right click takes 32, leaving 96.
        click(38, 1);
        assertEquals(32, inventory.func_70445_o().func_190916_E());
        assertEquals(96, contents.getInventory().getStackInSlot(6).func_190916_E());
        carry(stack(Items.DIRT, 3));
        // Right clicking with 3 dirt on slot 40 (handler 8) puts in one dirt, which merges into
        // the 5 in handler 5 to make 6, and leaves 2 carried.
        click(40, 1);
        assertEquals(6, contents.getInventory().getStackInSlot(5).func_190916_E());
        assertEquals(2, inventory.func_70445_o().func_190916_E());
        carry(stack(Items.DIAMOND_SWORD, 1));
        // The sword is refused and stays carried, and handler slot 8 stays empty.
        click(45, 0);
        assertEquals(Items.DIAMOND_SWORD, inventory.func_70445_o().func_77973_b());
        assertTrue(contents.getInventory().getStackInSlot(8).func_190926_b());
        // The client container's slot 36 shows the 30 cobblestone, so the clicks' results reached
        // the client.
        assertEquals(30, minecraft.field_71439_g.field_71070_bA.func_75139_a(36).func_75211_c().func_190916_E());
    }

    @Test
    void shiftClicksMoveIntoTheNullAndAtMost64OutOfIt() {
        CapabilityNull contents = openNull(stack(Items.COBBLESTONE, 10), stack(Items.DIRT, 100));
        inventory.field_70462_a.set(9, stack(Items.COBBLESTONE, 40));
        inventory.field_70462_a.set(10, stack(Items.STONE, 7));
        shiftClick(9);
        shiftClick(10);
        // Inventory cobblestone merges into handler 4 (10 + 40 = 50). Stone, a new kind, takes the
        // first empty storage slot, handler 6, after the dirt in 5.
        assertEquals(50, contents.getInventory().getStackInSlot(4).func_190916_E());
        assertEquals("7 minecraft:stone", contents.getInventory().getStackInSlot(6).toString());
        assertTrue(inventory.field_70462_a.get(9).func_190926_b() && inventory.field_70462_a.get(10).func_190926_b());
        // Shift-clicking the 100 dirt moves out at most 64, into main inventory slot 1 because
        // slot 0 holds the null, leaving 36.
        shiftClick(37);
        assertEquals(36, contents.getInventory().getStackInSlot(5).func_190916_E());
        assertEquals("64 minecraft:dirt", inventory.field_70462_a.get(1).toString());
    }

    @Test
    void shiftClickOutOfTheNullKeepsWhatAFullInventoryCannotTake() {
        CapabilityNull contents = openNull(stack(Items.DIRT, 100));
        // Main inventory slots 1 to 35 are full except slot 9, which has room for 4 more dirt.
        // Only those 4 leave the null, so 96 stay.
        for (int i = 1; i < 36; i++) {
            inventory.field_70462_a.set(i, i == 9 ? stack(Items.DIRT, 60) : stack(Items.STONE, 64));
        }
        shiftClick(36);
        assertEquals(96, contents.getInventory().getStackInSlot(4).func_190916_E());
    }

    @Test
    void ctrlClickSelectsASlotOnTheServerAndTheScreenFollows() {
        CapabilityNull contents = openNull(stack(Items.COBBLESTONE, 10));
        InputMappings.setKeyDown(CTRL, true);
        // A control-click on slot 40 selects index 4 instead of picking anything up. The highlight
        // is drawn 18 pixels per slot from x 9, so 9 + 4 * 18 = 81.
        click(40, 0);
        assertEquals(4, contents.getSelectedSlot());
        assertTrue(inventory.func_70445_o().func_190926_b());
        assertEquals(4, ((ContainerSimpleNull) minecraft.field_71439_g.field_71070_bA).oCapabilityNull.orElse(null).getSelectedSlot());
        assertTrue(render().contains("blit 81, 17 from 163, 199 size 16 x 16"));
    }

    @Test
    void shiftClickedUpgradesFillAllFourSlotsAndChangeRowsAndLimits() {
        CapabilityNull contents = openNull();
        Item[] upgrades = {StartupCommon.itemUpgradeSlots, StartupCommon.itemUpgradeStorage, StartupCommon.itemUpgradeStorage, StartupCommon.itemUpgradeMagnet};
        // Each shift-clicked upgrade goes into the next free upgrade slot, 0 to 3 in turn. Two
        // storage upgrades then give 2560, and the magnet turns magnetism on.
        for (int i = 0; i < 4; i++) {
            inventory.field_70462_a.set(9 + i, new ItemStack(upgrades[i]));
            shiftClick(9 + i);
            assertEquals(upgrades[i], contents.getInventory().getStackInSlot(i).func_77973_b());
        }
        assertEquals(2560, contents.getInventory().getSlotLimit(4));
        assertTrue(contents.isMagnetic());
        Slot secondRow = minecraft.field_71439_g.field_71070_bA.func_75139_a(45);
        render();
        // Slot 45, the first of the second row, sits at y 35, one row of 18 below the first row at
        // 17, while the slots upgrade is present.
        assertEquals(35, secondRow.field_75221_f);
        // Clicking slot 72 takes the slots upgrade out of upgrade slot 0. The next render leaves
        // one row and moves the second row's slots far off screen.
        click(72, 0);
        render();
        assertEquals(1, contents.getRows());
        assertTrue(secondRow.field_75221_f < -900);
    }

    @Test
    void theNullScreenDrawsLabelsRowsHighlightAndAbbreviatedCounts() {
        CapabilityNull contents = openNull(stack(Items.COBBLESTONE, 640), stack(Items.DIRT, 1500));
        contents.getInventory().setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeStorage));
        contents.getInventory().setStackInSlot(1, new ItemStack(StartupCommon.itemUpgradeStorage));
        // The dirt is set again once two storage upgrades raise the limit to 2560, because the
        // 1500 given to openNull is over the 640 base limit.
        contents.getInventory().setStackInSlot(5, stack(Items.DIRT, 1500));
        contents.getInventory().setStackInSlot(2, new ItemStack(StartupCommon.itemUpgradeSlots));
        host.server.tick();
        String drawn = render();
        assertTrue(drawn.contains("text \"Null\" at 86.0, 6.0"), drawn);
        assertTrue(drawn.contains("text \"container.inventory\" at 8.0, 104.0"));
        // The slots upgrade adds a second row, drawn 18 pixels below the first. Counts of 1000 or
        // more are abbreviated, so 1500 prints as 1.5k while 640 prints in full.
        assertTrue(drawn.contains("blit 110, 67 from 0, 198 size 162 x 18") && drawn.contains("blit 110, 85 from 0, 198 size 162 x 18"));
        assertTrue(drawn.contains("blit 9, 17 from 163, 199 size 16 x 16"));
        assertTrue(drawn.contains("text \"640 \"") && drawn.contains("text \"1.5k\""));
        assertFalse(drawn.contains("missing"));
    }

    @Test
    void stockerGuiSetsScrollsAndClearsATarget() {
        ItemStack stocker = new ItemStack(StartupCommon.itemUpgradeStocker);
        inventory.field_70462_a.set(0, stocker);
        host.player.syncInventory();
        // Using the stocker opens its screen directly, without sneaking.
        stocker.func_77973_b().func_77659_a(host.server.world, host.player, Hand.MAIN_HAND);
        assertTrue(minecraft.screen instanceof ContainerScreenUpgradeStocker);
        String drawn = render();
        assertTrue(drawn.contains("text \"Stocker Upgrade\"") && !drawn.contains("missing"), drawn);
        CapabilityStocker targets = stocker.getCapability(CapabilityStocker.CAPABILITY_STOCKER).orElse(null);
        carry(stack(Items.COBBLESTONE, 16));
        // Clicking the ghost slot with 16 cobblestone sets the target to 16 cobblestone, and the
        // carried stack keeps all 16.
        click(36, 0);
        assertEquals("16 minecraft:cobblestone", targets.getStackInSlot(0).toString());
        assertEquals(16, inventory.func_70445_o().func_190916_E());
        ContainerScreen<?> screen = minecraft.screen;
        Slot ghost = screen.container.func_75139_a(36);
        // The call before the scrolls passes the same point over the ghost slot. Each scroll of 1
        // raises the target by one, from 16 to 18.
        screen.func_212927_b(screen.guiLeft + 70, screen.guiTop + 26);
        screen.func_231043_a_(screen.guiLeft + 70, screen.guiTop + 26, 1);
        screen.func_231043_a_(screen.guiLeft + 70, screen.guiTop + 26, 1);
        assertEquals(18, targets.getStackInSlot(0).func_190916_E());
        // The tick brings the new count to the client's ghost slot.
        host.server.tick();
        assertEquals(18, ghost.func_75211_c().func_190916_E());
        // A half step still counts as one, giving 19.
        screen.func_231043_a_(screen.guiLeft + 70, screen.guiTop + 26, 0.5);
        assertEquals(19, targets.getStackInSlot(0).func_190916_E());
        carry(ItemStack.field_190927_a);
        // Clicking with an empty hand clears the target.
        click(36, 0);
        assertTrue(targets.getStackInSlot(0).func_190926_b());
    }

    @Test
    void selectionClicksOnlyTakeNullSlotsAndUpgradesDoNotShiftOut() {
        CapabilityNull contents = openNull(stack(Items.COBBLESTONE, 10));
        contents.getInventory().setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeMagnet));
        // A click on a main inventory slot through the server container leaves the selection at 0.
        host.player.field_71070_bA.func_184996_a(5, 42, ClickType.PICKUP, host.player);
        assertEquals(0, contents.getSelectedSlot());
        // Shift-clicking the magnet in slot 72 does not move it out, so the null stays magnetic.
        shiftClick(72);
        assertTrue(contents.isMagnetic());
        carry(stack(Items.DIRT, 5));
        // A QUICK_CRAFT click on storage slot 36 while carrying dirt puts nothing in, and slot 4
        // keeps its 10 cobblestone.
        host.player.field_71070_bA.func_184996_a(36, 0, ClickType.QUICK_CRAFT, host.player);
        assertEquals(10, contents.getInventory().getStackInSlot(4).func_190916_E());
    }
}

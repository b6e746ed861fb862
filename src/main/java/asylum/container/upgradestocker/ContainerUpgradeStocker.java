/*
 * Container for the stocker upgrade. It adds nine hotbar slots (container ids 0-8), then the 27
 * main inventory slots (ids 9-35), then nine GhostSlots over the stocker capability (ids 36-44).
 * The server factory receives the capability and the stocker stack. The client factory reads the
 * capability from the player's func_70448_g stack and stores an empty stack instead. Clicks on ids
 * 36-44 never reach the superclass: they are handled against the GhostSlot's item handler, and the
 * cursor stack is returned as it is.
 */
package asylum.container.upgradestocker;

import asylum.StartupCommon;
import asylum.capability.capabilitystocker.CapabilityStocker;
import asylum.item.GhostSlot;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.util.LazyOptional;

public class ContainerUpgradeStocker extends Container {

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;

    /**
     * Rows sit at y 89, 107 and 125; the hotbar at 147 leaves a 4-pixel gap below the last row,
     * which ends at 143.
     */
    private static final int PLAYER_INVENTORY_YPOS = 89;

    /**
     * The stack given here is kept as upgradeStock, which func_75145_c compares against.
     */
    public static ContainerUpgradeStocker createContainerServerSide(int windowID, PlayerInventory playerInventory, LazyOptional<CapabilityStocker> stockerContents, ItemStack upgradeStocker) {
        return new ContainerUpgradeStocker(windowID, playerInventory, stockerContents, upgradeStocker);
    }

    public static ContainerUpgradeStocker createContainerClientSide(int windowID, PlayerInventory playerInventory, PacketBuffer extraData) {
        // extraData is ignored; the capability comes from the player's func_70448_g stack, and
        // upgradeStock is the empty stack.
        return new ContainerUpgradeStocker(windowID, playerInventory, playerInventory.func_70448_g().getCapability(CapabilityStocker.CAPABILITY_STOCKER), ItemStack.field_190927_a);
    }

        private ContainerUpgradeStocker (int windowID, PlayerInventory playerInv, LazyOptional<CapabilityStocker> oCapabilityStocker, ItemStack upgradeStock)
    {
        super(StartupCommon.containerTypeStockerUpgrade, windowID);

        this.upgradeStock = upgradeStock;

        final int SLOT_X_SPACING = 18;
        final int SLOT_Y_SPACING = 18;
        final int HOTBAR_XPOS = 8;
        final int HOTBAR_YPOS = 147;
        // Add the players hotbar to the gui - the [xpos, ypos] location of each item
        for (int x = 0; x < HOTBAR_SLOT_COUNT; x++) {
            int slotNumber = x;
            func_75146_a(new Slot(playerInv, slotNumber, HOTBAR_XPOS + SLOT_X_SPACING * x, HOTBAR_YPOS));
        }
        final int PLAYER_INVENTORY_XPOS = 8;
        // Add the rest of the players inventory to the gui
        for (int y = 0; y < PLAYER_INVENTORY_ROW_COUNT; y++) {
            for (int x = 0; x < PLAYER_INVENTORY_COLUMN_COUNT; x++) {
                // Player inventory indices continue after the hotbar: row y = 1, column x = 2
                // gives 9 + 9 + 2 = 20, drawn at x 8 + 36 = 44 and y 89 + 18 = 107.
                int slotNumber = HOTBAR_SLOT_COUNT + y * PLAYER_INVENTORY_COLUMN_COUNT + x;
                int xpos = PLAYER_INVENTORY_XPOS + x * SLOT_X_SPACING;
                int ypos = PLAYER_INVENTORY_YPOS + y * SLOT_Y_SPACING;
                func_75146_a(new Slot(playerInv, slotNumber,  xpos, ypos));
            }
        }

        final int filterSlotX = 62;
        final int filterSlotY = 18;
        int slotNum = 0;
        // The outer loop runs over columns, so ghost indices fill down each column: 0, 1 and 2 sit
        // at x 62 with y 18, 36 and 54, and index 3 starts the next column at x 80. Container id
        // is 36 + index.
        for (int x = 0; x < 3; x++){
            for (int y = 0; y < 3; y++) {
                // When the capability is absent, null is passed as the slot's handler.
                func_75146_a(new GhostSlot(oCapabilityStocker.orElse(null), slotNum, filterSlotX + x*SLOT_X_SPACING, filterSlotY + y*SLOT_Y_SPACING));
                slotNum++;
            }
        }
    }

    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, PlayerEntity player)
    {
        // The 9 + 27 player slots come first, so ids 36 to 44 are exactly the nine GhostSlots.
        if ((slotId >= 36) && (slotId <= 44)) { //if it's a GhostSlot
            // With nothing on the cursor, the slot's stack gets func_190918_g(128) and an empty
            // stack is returned.
            if (player.field_71071_by.func_70445_o().func_190926_b()) {
                func_75139_a(slotId).func_75211_c().func_190918_g(128);
                return ItemStack.field_190927_a;
            }
            GhostSlot slot = (GhostSlot) func_75139_a(slotId);
            // The result of insertItem is discarded, simulate is false, and the slot's own index
            // (0-8) selects the handler slot.
            slot.getItemHandler().insertItem(slot.getSlotIndex(), player.field_71071_by.func_70445_o().func_77946_l(), false);
            return player.field_71071_by.func_70445_o();
        } else {
            return super.func_184996_a(slotId, dragType, clickTypeIn, player);
        }
    }

    @Override
    public boolean func_75145_c(PlayerEntity playerIn) {
        // On the client upgradeStock is the empty stack from createContainerClientSide, so this
        // comparison there is against that stack.
        return (playerIn.field_71071_by.func_70448_g()).equals(upgradeStock);
    }

    private ItemStack upgradeStock;
}

package asylum.container.simplenull;

import asylum.StartupCommon;
import asylum.capability.capabilitynull.CapabilityNull;
import asylum.item.ItemUpgrade;
import asylum.item.NullSlot;
import asylum.item.UpgradeSlot;
import asylum.network.CapabilityNullUpdatePacket;
import asylum.network.NetworkHandler;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.network.PacketDistributor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Slot order: 0-8 hotbar, 9-35 main inventory, 36 onward the null slots (handler size minus 4),
 * then the 4 upgrade slots. Indices sent by the screen and used for shift-clicks depend on this
 * order.
 */
public class ContainerSimpleNull extends Container {

  public final LazyOptional<CapabilityNull> oCapabilityNull;

  /**
   * Creates the server-side container for the GUI.
   * @param windowID the id of the window
   * @param playerInventory the inventory of the player
   * @param nullContents the CapabilityNull that the GUI is open for
   * @param simpleNull the null that the GUI is open for
   * @return the new container
   */
  public static ContainerSimpleNull createContainerServerSide(int windowID, PlayerInventory playerInventory, LazyOptional<CapabilityNull> nullContents, ItemStack simpleNull) {
    return new ContainerSimpleNull(windowID, playerInventory, nullContents, simpleNull);
  }

  /**
   * Creates the client-side container after the server opened the container.
   * @param windowID the id of the window
   * @param playerInventory the inventory of the player
   * @param extraData the extra data sent by the server
   * @return the new container
   */
  public static ContainerSimpleNull createContainerClientSide(int windowID, PlayerInventory playerInventory, PacketBuffer extraData) {
    // the slot id sent by the server is not used
    extraData.readInt();
    // the client side takes the capability from the currently selected item
    return new ContainerSimpleNull(windowID, playerInventory, playerInventory.func_70448_g().getCapability(CapabilityNull.CAPABILITY_NULL), ItemStack.field_190927_a);
  }

  /**
   * Builds the player inventory slots, the null slots and the upgrade slots.
   * @param windowID the id of the window
   * @param playerInventory the inventory of the player
   * @param nullContents the CapabilityNull that the GUI is open for
   * @param nullStack the item the gui container is open to
   */
  private ContainerSimpleNull(int windowID, PlayerInventory playerInventory, LazyOptional<CapabilityNull> nullContents, ItemStack nullStack)  {
    super(StartupCommon.containerTypeSimpleNull, windowID);

    playerInv = playerInventory;
    oCapabilityNull = nullContents;
    itemStackBeingHeld = nullStack;  // will be EMPTY ItemStack on the client side

    // The capability must be present, because the slot count is read from it.
    final CapabilityNull capabilityNull = getHandler();  // get the appropriate one for the client or server side

    // Add our own slots
    final int SLOT_X_SPACING = 18;
    final int SLOT_Y_SPACING = 18;
    final int HOTBAR_XPOS = 8;
    final int HOTBAR_YPOS = 174;
    // Add the players hotbar to the gui - the [xpos, ypos] location of each item
    for (int x = 0; x < HOTBAR_SLOT_COUNT; x++) {
      int slotNumber = x;
      func_75146_a(new Slot(playerInventory, slotNumber, HOTBAR_XPOS + SLOT_X_SPACING * x, HOTBAR_YPOS));
    }


    final int PLAYER_INVENTORY_XPOS = 8;
    // Add the rest of the players inventory to the gui
    for (int y = 0; y < PLAYER_INVENTORY_ROW_COUNT; y++) {
      for (int x = 0; x < PLAYER_INVENTORY_COLUMN_COUNT; x++) {
        // Player inventory index: 9 + row * 9 + column, so row 1, column 2 is 20.
        int slotNumber = HOTBAR_SLOT_COUNT + y * PLAYER_INVENTORY_COLUMN_COUNT + x;
        int xpos = PLAYER_INVENTORY_XPOS + x * SLOT_X_SPACING;
        int ypos = PLAYER_INVENTORY_YPOS + y * SLOT_Y_SPACING;
        func_75146_a(new Slot(playerInventory, slotNumber, xpos, ypos));
      }
    }

    // The first 4 slots of the null's inventory hold upgrades, the rest hold the null's items
    final int nullSlotCount = capabilityNull.getInventory().getSlots();
    final int BAG_SLOTS_PER_ROW = 9;
    final int BAG_INVENTORY_XPOS = 9;

    // Add the null slots to the GUI

    for(int nullSlot = 0; nullSlot < nullSlotCount - 4; ++nullSlot) {
      int slotNumber = nullSlot;
      int bagRow = nullSlot / BAG_SLOTS_PER_ROW;
      int bagCol = nullSlot % BAG_SLOTS_PER_ROW;
      int xpos = BAG_INVENTORY_XPOS + SLOT_X_SPACING * bagCol;
      int ypos = BAG_INVENTORY_YPOS + SLOT_Y_SPACING * bagRow;
      NullSlot newSlot = new NullSlot(capabilityNull.getInventory(), slotNumber + 4, xpos, ypos);
      nullSlotList.add(newSlot);
      func_75146_a(newSlot);
    }

    // Upgrades
    int upgradeX = 177;
    int upgradeY = BAG_INVENTORY_YPOS;
    // Handler slots 0-3 are the upgrades, stacked downward at x 177 from the top of the null grid.
    for(int upgradeSlot = 0; upgradeSlot < 4; ++upgradeSlot) {
      int ypos = upgradeY + upgradeSlot * SLOT_Y_SPACING;
      func_75146_a(new UpgradeSlot(capabilityNull.getInventory(), upgradeSlot, upgradeX, ypos));
    }

    // show or hide nullslots based on the number of rows in the bag
    setupVisibleSlots();

  }

  protected void setupVisibleSlots(){
    final int numRows = getHandler().getRows();
    for(NullSlot nullSlot : nullSlotList) {
      // Row of a null slot: (handler index - 4) / 9. Handler slot 22 is row 2 and is shown only
      // when there are at least 3 rows.
      if((nullSlot.getSlotIndex() - 4) / 9 < numRows) {
        nullSlot.show();
      } else {
        nullSlot.hide();
      }
    }
  }

  /**
   * Determines whether supplied player can use this container
   */
  @Override
  public boolean func_75145_c(PlayerEntity playerIn) {
    ItemStack main = playerIn.func_184614_ca();
    ItemStack off = playerIn.func_184592_cb();
    // Compares by reference, so access lasts only while that exact stack object is in either hand.
    // On the client the reference is EMPTY and empty stacks are excluded, so this is always false
    // there.
    return (!main.func_190926_b() && main == itemStackBeingHeld) || (!off.func_190926_b() && off == itemStackBeingHeld);
  }

  /**
   * Handle when the stack in slot is shift-clicked.
   * @param playerIn the player who clicked
   * @param index the index of the clicked slot in this container
   */
  @Override
  public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
    CapabilityNull capabilityNull = getHandler();
    if (index< 0) {
      return ItemStack.field_190927_a;
    }
    Slot slot = func_75139_a(index);  // historically, when overriding transferStackInSlot (which this does), the 'slot'
    // variable is called sourceSlot, as it is the source of the stack to be transferred.

    if(slot instanceof NullSlot) {
      ItemStack copy = slot.func_75211_c().func_77946_l();
      // A shift-click out of a null slot moves at most 64 items, even from a larger stack.
      int amount = Math.min(64, slot.func_75211_c().func_190916_E());
      copy.func_190920_e(amount);
      func_75135_a(copy, 0, VANILLA_SLOT_COUNT, false);
      slot.func_75211_c().func_190918_g(amount - copy.func_190916_E());
    }
    else if(slot instanceof UpgradeSlot) {
      return ItemStack.field_190927_a;
    }
    // a stack from the player's inventory goes into the null if it can take it
    else {
      // If the null accepts the whole stack, the source slot is emptied.
      if (capabilityNull.tryTake(slot.func_75211_c())) {  // if we were able to add it to the capability
        slot.func_75211_c().func_190920_e(0);              // set that part of the stack to be zero
      } else {
        // otherwise move it to the upgrade slots or the null slots
        if(slot.func_75211_c().func_77973_b() instanceof ItemUpgrade) {
          // This fixed range assumes 36 null slots, which places the upgrade slots right after
          // them, 72 to 75; the end is exclusive.
          func_75135_a(slot.func_75211_c(), 72, 76, false);
        }
        else {
          // Only visible rows are targets: rows * 9 slots after the 36 player slots.
          func_75135_a(slot.func_75211_c(), VANILLA_SLOT_COUNT, VANILLA_SLOT_COUNT + capabilityNull.getRows() * 9, false);
        }
      }
    }

    return ItemStack.field_190927_a;
  }

  @Override
  public void func_75142_b() {
    // A dirty null is sent as a full packet before the normal slot sync.
    if(getHandler().isDirty()) {
      forceUpdate();
    }
    super.func_75142_b();
  }

  /**
   * Sends the null's contents to every listening server player while the held null is in this container.
   */
  private void forceUpdate() {
    if(itemStackBeingHeld == null) {
      return;
    }

    // Sends only while some slot still holds a stack equal to the one the container was opened
    // for; -999 marks that none was found.
    int slot = field_75151_b.stream().filter(candidate -> candidate.func_75211_c().equals(itemStackBeingHeld)).map(candidate -> candidate.field_75222_d).findFirst().orElse(-999);
    if(slot != -999) {
      for (IContainerListener icontainerlistener : this.field_75149_d) {
        // Only server players receive the packet; other listeners are skipped.
        if (ServerPlayerEntity.class.isInstance(icontainerlistener)) {
          ServerPlayerEntity spe = (ServerPlayerEntity) icontainerlistener;
          NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(()->spe), new CapabilityNullUpdatePacket(getHandler(), spe));
        }
      }
    }
  }

  @Override
  public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, PlayerEntity player) {
    CapabilityNull capabilityNull = getHandler();
    // THROW clicks and ids outside the slot list, such as clicks outside the window, go straight
    // to the default handling.
    if(clickTypeIn != ClickType.THROW && slotId >= 0 && slotId < field_75151_b.size()) {
      // Selection clicks (button 42) are applied only when field_72995_K is false, and only to
      // null slots.
      if(dragType == 42 && !player.field_70170_p.field_72995_K) {   // slot selection sent by the screen
        Slot selected = func_75139_a(slotId);
        if (!(selected instanceof NullSlot)) {
          return ItemStack.field_190927_a;
        }
        // Container slot 36 is null-slot index 0, the same index the screen uses to draw the
        // highlight.
        capabilityNull.setSelectedSlot(slotId - BAG_INVENTORY_FIRST_SLOT_INDEX);
        return selected.func_75211_c();
      }

      Slot slot = func_75139_a(slotId);
      // Upgrades can change the row count, so visibility is refreshed after the click.
      if (slot instanceof UpgradeSlot) {  // upgrades may change the number of visible rows
        ItemStack stack = super.func_184996_a(slotId, dragType, clickTypeIn, player);
        setupVisibleSlots();
        return stack;
      }
      if(slot instanceof NullSlot) {
        // Drag-splitting is refused on null slots, matching func_94531_b.
        if(clickTypeIn == ClickType.QUICK_CRAFT) {
          return ItemStack.field_190927_a;
        }
        if(clickTypeIn == ClickType.PICKUP) {
          if(dragType == 0) { // left mouse button
            if(player.field_71071_by.func_70445_o().func_190926_b()) {
              return super.func_184996_a(slotId, dragType, clickTypeIn, player);
            }
            else {
              // add the entire stack to the SimpleNullItem if possible
              if(capabilityNull.tryTake(player.field_71071_by.func_70445_o())) {
                player.field_71071_by.func_70445_o().func_190920_e(0);
                return ItemStack.field_190927_a;
              }
              else {
                return super.func_184996_a(slotId, dragType, clickTypeIn, player);
              }
            }
          }
          else if(dragType == 1) {
            if(player.field_71071_by.func_70445_o().func_190926_b()) {
              ItemStack toTake = slot.func_75211_c();
              if (toTake.func_190926_b()) {
                return ItemStack.field_190927_a;
              }
              // A right click with an empty hand takes half of min(max stack size, count): 128 of
              // a 64-stack item gives 32, while a count of 1 gives 0.
              int amount = Math.min(toTake.func_77976_d(), toTake.func_190916_E()) / 2;
              ItemStack toGive = toTake.func_77946_l();
              toTake.func_190918_g(amount);
              toGive.func_190920_e(amount);
              player.field_71071_by.func_70437_b(toGive);
              return toGive;
            }
            else {
              // A right click while carrying items offers a single item to the null and falls back
              // to the default handling if it is refused.
              ItemStack toTake = player.field_71071_by.func_70445_o().func_77946_l();
              toTake.func_190920_e(1);
              if(capabilityNull.tryTake(toTake)) {
                player.field_71071_by.func_70445_o().func_190918_g(1);
                return ItemStack.field_190927_a;
              }
              else {
                return super.func_184996_a(slotId, dragType, clickTypeIn, player);
              }
            }
          }
        }
      }
      ItemStack stack = super.func_184996_a(slotId, dragType, clickTypeIn, player);
      return stack;
    }
    return super.func_184996_a(slotId, dragType, clickTypeIn, player);
  }

  /**
   * Whether or not the inventory slot can be dragged over (or picked-up)
   */
  @Override
  public boolean func_94531_b(Slot slotIn) {
    // null slots can't be dragged over
    return !(slotIn instanceof NullSlot);
  }

  /**
   * Returns null when the capability is absent; callers here use the result without checking.
   */
  protected CapabilityNull getHandler()   { return oCapabilityNull.orElse(null); }

  // ------------------ private data --------------------
  private final PlayerInventory playerInv;
  // this is original ItemStack that caused the container to be created; will be ItemStack.EMPTY on the client side
  private final ItemStack itemStackBeingHeld;

  private static final int HOTBAR_SLOT_COUNT = 9;
  private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
  private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
  private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
  private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
  private static final int VANILLA_FIRST_SLOT_INDEX = 0;
  private static final int BAG_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;

  private static final int MAX_EXPECTED_BAG_SLOT_COUNT = 16;

  public static final int BAG_INVENTORY_YPOS = 17;
  public static final int PLAYER_INVENTORY_YPOS = 116;

  private static final Logger LOGGER = LogManager.getLogger();
  /**
   * Holds the null slots in index order for setupVisibleSlots.
   */
  List<NullSlot> nullSlotList = new LinkedList<>();
} //end of class ContainerSimpleNull

/*
 * Asks the server to change the item count in one slot of the CapabilityStocker on the sender's
 * func_70448_g stack by a signed delta. The fields travel as delta, slotId and then entityId.
 * handle runs processPacket on the main thread, and the change is applied only while the sender
 * has a ContainerUpgradeStocker open.
 */
package asylum.network;

import asylum.capability.capabilitystocker.CapabilityStocker;
import asylum.container.upgradestocker.ContainerUpgradeStocker;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ChangeStockerQuantityPacket {

    private int delta;
    private int slotId;
    private int entityId;

    public ChangeStockerQuantityPacket(PacketBuffer buf) {
        delta = buf.readInt();
        slotId = buf.readInt();
        entityId = buf.readInt();
    }

    public ChangeStockerQuantityPacket(int delta, int slotId, PlayerEntity entity) {
        this.delta = delta;
        this.slotId = slotId;
        this.entityId = entity.func_145782_y();
    }

    public void encode(PacketBuffer buf) {
        buf.writeInt(delta);
        buf.writeInt(slotId);
        buf.writeInt(entityId);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> processPacket(ctx));
        ctx.setPacketHandled(true);
    }

    private void processPacket(NetworkEvent.Context ctx) {
        PlayerEntity sender = ctx.getSender();
        if (sender == null) {
            return;
        } else if (sender.field_71070_bA instanceof ContainerUpgradeStocker) {
            adjustQuantity(sender);
        }
    }

    private void adjustQuantity(PlayerEntity sender) {
        ItemStack itemStack = sender.field_71071_by.func_70448_g();
        CapabilityStocker stocker = itemStack.getCapability(CapabilityStocker.CAPABILITY_STOCKER).orElse(null);

        // A stack without the capability, or a slot index outside 0 to getSlots() - 1, makes the
        // request do nothing.
        if (stocker == null || slotId < 0 || slotId >= stocker.getSlots()) {
            return;
        }

        ItemStack stack = stocker.getStackInSlot(slotId);
        int count = stack.func_190916_E();
        int limit = stocker.getSlotLimit(slotId);

        // Example: with count 60, limit 64 and delta 10, the call passes min(10, 4) = 4, which
        // reaches 64. At count 64 a positive delta does nothing, and a delta of 0 matches neither
        // branch.
        if (delta > 0 && count < limit) {
            // Increase only up to the slot limit; decreases stop at zero
            stack.func_190917_f(Math.min(delta, limit - count));
        } else if (delta < 0) {
            // Example: with count 3 and delta -5, the call passes max(-5, -3) = -3, which leaves
            // 0.
            stack.func_190917_f(Math.max(delta, -count));
        }
    }

}

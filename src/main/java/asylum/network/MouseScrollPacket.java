/*
 * Tells the server that the sender scrolled while holding an ItemSimpleNull on the func_70448_g
 * stack, along with the sneak and Ctrl state at that moment. The modifier state picks the action.
 * Sneaking alone moves the CapabilityNull's selected slot. Ctrl alone changes its number to place
 * and syncs the result back to that player. Both or neither do nothing.
 */
package asylum.network;

import asylum.capability.capabilitynull.CapabilityNull;
import asylum.item.ItemSimpleNull;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class MouseScrollPacket {

    private int delta;
    private boolean sneaking;
    private boolean ctrlPressed;
    private int entityId;

    /**
     * Reads entityId, delta, sneaking and ctrlPressed in the same order encode writes them; unlike
     * the other packets here, the id comes first.
     */
    public MouseScrollPacket(PacketBuffer buf) {
        entityId = buf.readInt();
        delta = buf.readInt();
        sneaking = buf.readBoolean();
        ctrlPressed = buf.readBoolean();
    }

    public MouseScrollPacket(int delta, boolean sneaking, boolean ctrlPressed, PlayerEntity entity) {
        this.entityId = entity.func_145782_y();
        this.delta = delta;
        this.sneaking = sneaking;
        this.ctrlPressed = ctrlPressed;
    }

    public void encode(PacketBuffer buf) {
        buf.writeInt(entityId);
        buf.writeInt(delta);
        buf.writeBoolean(sneaking);
        buf.writeBoolean(ctrlPressed);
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
        } else {
            ItemStack itemStack = sender.field_71071_by.func_70448_g();

            if (itemStack.func_77973_b() instanceof ItemSimpleNull) {
                // With both modifiers held the scroll is ignored, so the two branches below never
                // run together.
                if (sneaking && ctrlPressed) {
                    return;
                } else if (sneaking) {
                    handleChangeSlot(itemStack);
                } else if (ctrlPressed) {
                    handleChangeNumPlaced(itemStack, sender);
                }
            }
        }
    }

    private void handleChangeNumPlaced(ItemStack itemStack, PlayerEntity sender) {
        // Only a positive delta increments; a delta of zero counts as a downward scroll and
        // decrements.
        if (delta > 0) {
            itemStack.getCapability(CapabilityNull.CAPABILITY_NULL).ifPresent(CapabilityNull::incNumToPlace);
        } else {
            itemStack.getCapability(CapabilityNull.CAPABILITY_NULL).ifPresent(CapabilityNull::decNumToPlace);
        }

        // Sync the updated capability back to the client
        itemStack.getCapability(CapabilityNull.CAPABILITY_NULL).ifPresent(
                cap -> NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) sender), new CapabilityNullUpdatePacket(cap, sender))
        );
    }

    /**
     * Unlike handleChangeNumPlaced, this method sends no CapabilityNullUpdatePacket, so the
     * client's copy is not refreshed here.
     */
    private void handleChangeSlot(ItemStack itemStack) {
        if (delta > 0) {
            itemStack.getCapability(CapabilityNull.CAPABILITY_NULL).ifPresent(CapabilityNull::incrementSelectedSlot);
        } else {
            itemStack.getCapability(CapabilityNull.CAPABILITY_NULL).ifPresent(CapabilityNull::decrementSelectedSlot);
        }
    }

}

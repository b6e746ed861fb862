/*
 * Carries one CapabilityNull's state, written to a compound tag through the capability's storage,
 * along with the id of the player it belongs to. The sender builds it from a live capability, and
 * handle defers processPacket to the main thread. There the tag goes into the open
 * ContainerSimpleNull's capability if there is one, or else into the capability on the player's
 * func_184614_ca stack.
 */
package asylum.network;

import asylum.capability.capabilitynull.CapabilityNull;
import asylum.container.simplenull.ContainerSimpleNull;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CapabilityNullUpdatePacket {

    private CompoundNBT tag;
    private int entityId;

    /**
     * Reads the tag before the id, the same order encode writes them; changing the order on one
     * side alone misreads every later value.
     */
    public CapabilityNullUpdatePacket(PacketBuffer buf) {
        tag = buf.func_150793_b();
        entityId = buf.readInt();
    }

    public CapabilityNullUpdatePacket(CapabilityNull data, PlayerEntity entity) {
        this.entityId = entity.func_145782_y();
        // writeNBT is called with a null side and its result is cast, so the storage must produce
        // a CompoundNBT or this throws ClassCastException.
        this.tag = (CompoundNBT) CapabilityNull.CAPABILITY_NULL.getStorage().writeNBT(CapabilityNull.CAPABILITY_NULL, data, null);
    }

    public void encode(PacketBuffer buf) {
        buf.func_150786_a(tag);
        buf.writeInt(entityId);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> processPacket(ctx));
        ctx.setPacketHandled(true);
    }

    // Client side: looks the player up in the client world and applies the received capability data
    private void processPacket(NetworkEvent.Context ctx) {
        // An entity under this id that is not a player makes the cast throw; a missing entity
        // gives null, and the packet is then ignored.
        PlayerEntity player = (PlayerEntity) Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);

        if (player == null) {
            return;
        } else if (player.field_71070_bA instanceof ContainerSimpleNull) {
            final ContainerSimpleNull cont = (ContainerSimpleNull) player.field_71070_bA;
            cont.oCapabilityNull.ifPresent(cap -> CapabilityNull.CAPABILITY_NULL.getStorage().readNBT(CapabilityNull.CAPABILITY_NULL, cap, null, tag));
        } else {
            ItemStack itemStack = player.func_184614_ca();
            itemStack.getCapability(CapabilityNull.CAPABILITY_NULL).ifPresent(cap -> CapabilityNull.CAPABILITY_NULL.getStorage().readNBT(CapabilityNull.CAPABILITY_NULL, cap, null, tag));
        }
    }

}

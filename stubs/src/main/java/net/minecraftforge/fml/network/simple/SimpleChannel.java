// Stand-in for the host (see README): a packet channel between the one client and the server; a message goes encode, bytes, decode, handle.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
    public final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAccepted, serverAccepted;
    public final Map<Integer, Class<?>> messages = new TreeMap<>();
    private final Map<Integer, Object[]> codecs = new TreeMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.name = name;
        this.version = version;
        this.clientAccepted = clientAccepted;
        this.serverAccepted = serverAccepted;
    }

    /** The join handshake: each side must accept the other's version. */
    public boolean acceptsPeer() {
        return clientAccepted.test(version.get()) && serverAccepted.test(version.get());
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(id, type);
        codecs.put(id, new Object[] {encoder, decoder, handler});
    }

    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.func_71410_x().server.player);
    }

    /** Reaches the client of the target player; fake players have none. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Only the local player's client is reached, and a packet for any other player is dropped
        // silently; Forge sends to any connected player's client.
        if (target.target.get() == Minecraft.func_71410_x().server.player) {
            deliver(message, null);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayerEntity sender) {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        messages.forEach((id, type) -> {
            if (type == message.getClass()) {
                buf.writeByte(id);
                ((BiConsumer<M, PacketBuffer>) codecs.get(id)[0]).accept(message, buf);
            }
        });
        Object[] codec = codecs.get((int) buf.readByte());
        M received = ((Function<PacketBuffer, M>) codec[1]).apply(buf);
        // The handler runs inside the send call, on the sender's thread; in Forge it runs later,
        // on the receiving side's network thread.
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        ((BiConsumer<M, Supplier<NetworkEvent.Context>>) codec[2]).accept(received, () -> context);
    }
}

// Stand-in for the host (see README): makes and lists the network channels.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        SimpleChannel channel = new SimpleChannel(name, version, clientAccepted, serverAccepted);
        // A repeated name is simply added again here; Forge throws for a channel name already
        // registered.
        CHANNELS.add(channel);
        return channel;
    }
}

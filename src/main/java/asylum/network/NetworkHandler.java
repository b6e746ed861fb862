/*
 * Registers the simplenull:main channel with version "1"; client and server each accept a peer
 * only if its version string equals "1" exactly.
 */
package asylum.network;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkHandler {

    public static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE= NetworkRegistry.newSimpleChannel(
            new ResourceLocation("simplenull", "main"),
            () -> PROTOCOL_VERSION,
            s -> PROTOCOL_VERSION.equals(s),
            s -> PROTOCOL_VERSION.equals(s)
    );

}

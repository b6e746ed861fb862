// Stand-in for the host (see README): opens a container on both sides and its screen on the client.
package net.minecraftforge.fml.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;

public class NetworkHooks {
    private static int windowId;

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider) {
        openGui(player, provider, buf -> { });
    }

    /** The extra data goes to the client container type's factory; the server container then has the player as listener. */
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, Consumer<PacketBuffer> extraDataWriter) {
        windowId = windowId % 100 + 1;
        Container container = provider.createMenu(windowId, player.field_71071_by, player);
        if (container == null) {
            return;
        }
        PacketBuffer extraData = new PacketBuffer(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerEntity client = minecraft.field_71439_g;
        Container clientContainer = container.func_216957_a().create(windowId, client.field_71071_by, extraData);
        client.field_71070_bA = clientContainer;
        minecraft.setScreen(ScreenManager.create(clientContainer, client.field_71071_by, provider.func_145748_c_()));
        player.field_71070_bA = container;
        container.func_75132_a(player);
    }
}

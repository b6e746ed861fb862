// Stand-in for the host (see README): the server's player; what changes for it reaches the client player through the item's share tag.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity implements IContainerListener {
    public ServerPlayNetHandler field_71135_a;
    public final MinecraftServer server;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
        field_70170_p = world;
        setPosition(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    /** The client player of this player, null for fake players. */
    private PlayerEntity client() {
        return this == server.player ? Minecraft.func_71410_x().field_71439_g : null;
    }

    /** Sends a changed container slot to the client's open container of the same window. */
    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        PlayerEntity client = client();
        if (client != null && client.field_71070_bA.field_75152_c == container.field_75152_c) {
            client.field_71070_bA.func_75139_a(slot).func_75215_d(transfer(stack));
        }
    }

    /** Back to the player's own inventory container, on both sides. */
    public void closeContainer() {
        field_71070_bA = field_71069_bz;
        PlayerEntity client = client();
        if (client != null) {
            client.field_71070_bA = client.field_71069_bz;
            Minecraft.func_71410_x().setScreen(null);
        }
    }

    /** Sends every inventory slot, the carried stack and the hotbar selection to the client player. */
    public void syncInventory() {
        PlayerEntity client = client();
        if (client != null) {
            for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
                client.field_71071_by.func_70299_a(i, transfer(field_71071_by.func_70301_a(i)));
            }
            client.field_71071_by.func_70437_b(transfer(field_71071_by.func_70445_o()));
            client.field_71071_by.field_70461_c = field_71071_by.field_70461_c;
        }
    }

    /** A stack as it crosses the network: written with its share tag, read back as a new stack. */
    private static ItemStack transfer(ItemStack stack) {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        buf.func_150788_a(stack);
        return buf.func_150791_c();
    }
}

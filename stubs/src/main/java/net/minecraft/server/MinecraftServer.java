// Stand-in for the host (see README): the single-player server and its tick.
package net.minecraft.server;

import java.util.ArrayList;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

/**
 * Holds one world and one player and ticks them itself, unlike the real server, which runs its own
 * loop over many worlds and players.
 */
public class MinecraftServer {
    public final ServerWorld world = new ServerWorld(this);
    public ServerPlayerEntity player;

    /**
     * Inventory ticks, item entities moving, the player touching items, the open container checked
     * and synced, the inventory sent to the client; then the game time moves on.
     */
    public void tick() {
        PlayerInventory inventory = player.field_71071_by;
        for (int i = 0; i < inventory.field_70462_a.size(); i++) {
            ItemStack stack = inventory.field_70462_a.get(i);
            if (!stack.func_190926_b()) {
                stack.func_77973_b().func_77663_a(stack, world, player, i, i == inventory.field_70461_c);
            }
        }
        for (Entity entity : new ArrayList<>(world.entities)) {
            if (entity instanceof ItemEntity) {
                entity.move();
            }
        }
        for (ItemEntity item : world.func_217357_a(ItemEntity.class, player.box().grow(1))) {
            if (!item.func_174874_s() && !MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, item))) {
                if (!item.func_92059_d().func_190926_b()) {
                    inventory.func_70441_a(item.func_92059_d());
                }
                if (item.func_92059_d().func_190926_b()) {
                    world.entities.remove(item);
                }
            }
        }
        Container open = player.field_71070_bA;
        if (!open.func_75145_c(player)) {
            player.closeContainer();
        } else {
            open.func_75142_b();
        }
        player.syncInventory();
        world.setGameTime(world.func_82737_E() + 1);
    }
}

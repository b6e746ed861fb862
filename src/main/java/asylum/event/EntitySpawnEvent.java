/*
 * Server-side handler for item entities joining the world, which returns when field_72995_K is
 * set. If ItemUpgradeMagnet.shouldMagnetEffect accepts the item and all nine chunks around it are
 * loaded, it collects players within 5 blocks on each axis. For each player not sneaking, every
 * magnetic CapabilityNull from findSimpleNull tries tryTake on the item's stack. The first success
 * cancels the join event, so the item entity does not enter the world.
 */
package asylum.event;

import asylum.capability.capabilitynull.CapabilityNull;
import asylum.item.ItemSimpleNull;
import asylum.item.ItemUpgradeMagnet;

import java.util.List;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.AbstractChunkProvider;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber()
public class EntitySpawnEvent {

    @SubscribeEvent
    public static void onSpawn(EntityJoinWorldEvent event) {
        if (!(event.getEntity() instanceof ItemEntity)) return;
        if (event.getWorld().field_72995_K) return;

        ItemEntity entity = (ItemEntity) event.getEntity();

        if (!ItemUpgradeMagnet.shouldMagnetEffect(entity)) return;

        // Math.floor keeps negative coordinates in the right chunk: x = -1.5 gives floor(-0.09375)
        // = -1, where a plain cast would give 0.
        int x = (int) Math.floor(entity.func_226277_ct_() / 16);
        int z = (int) Math.floor(entity.func_226281_cx_() / 16);

        boolean chunkLoaded = areChunksLoaded(entity.field_70170_p, x, z);

        if (!chunkLoaded) {
            return;
        }

        // The box spans 10 blocks on each axis, centred on the item.
        List<PlayerEntity> players = entity.field_70170_p.func_217357_a(PlayerEntity.class, new AxisAlignedBB(
                entity.func_226277_ct_() - 5, entity.func_226278_cu_() - 5, entity.func_226281_cx_() - 5,
                entity.func_226277_ct_() + 5, entity.func_226278_cu_() + 5, entity.func_226281_cx_() + 5));
        if (players.isEmpty()) return;

        for (PlayerEntity playerEntity : players) {
            if (playerEntity.func_225608_bj_()) continue; //sneaking

            List<CapabilityNull> found = ItemSimpleNull.findSimpleNull(playerEntity);

            for (CapabilityNull capabilityNull : found) {
                // isMagnetic is checked first, so tryTake runs only on magnetic handlers.
                if (capabilityNull.isMagnetic() && capabilityNull.tryTake(entity.func_92059_d())) {
                    event.setCanceled(true);
                    return;
                }
            }
        }
    }

    private static boolean areChunksLoaded(World world, int x, int z) {
        AbstractChunkProvider chunkProvider = world.func_72863_F();

        // Offsets -1 to 1 on both axes cover the 3 by 3 chunks around the item; one unloaded chunk
        // makes the result false.
        for (int chunkX = -1; chunkX < 2; chunkX++) {
            for (int chunkZ = -1; chunkZ < 2; chunkZ++) {
                if (!chunkProvider.func_222865_a(new ChunkPos(x + chunkX, z + chunkZ))) {
                    return false;
                }
            }
        }

        return true;
    }
}

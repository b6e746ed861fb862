/*
 * Server-side pickup handler for players. The picked-up stack is offered to each CapabilityNull
 * from findSimpleNull in turn. The first handler that accepts it causes func_190920_e(0) on that
 * stack and sets the event result to ALLOW.
 */
package asylum.event;

import asylum.capability.capabilitynull.CapabilityNull;
import asylum.item.ItemSimpleNull;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber()
public class PickupEvent {

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        // Non-player entities and events with field_72995_K set on the world are left alone.
        if (event.getEntityLiving() == null) return;
        if (!(event.getEntityLiving() instanceof PlayerEntity)) return;
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;

        ItemStack itemStack = event.getItem().func_92059_d();
        List<CapabilityNull> found = ItemSimpleNull.findSimpleNull((PlayerEntity) event.getEntityLiving());
        for (CapabilityNull nullHandler : found) {
            // Later handlers are never asked once one accepts, because the method returns straight
            // after.
            if (nullHandler.tryTake(itemStack)) {
                itemStack.func_190920_e(0);
                event.setResult(Event.Result.ALLOW);
                return;
            }
        }
    }

}

/*
 * Client scroll handler that acts only while the held func_70448_g stack is an ItemSimpleNull.
 * With sneak alone or Control alone, it cancels the scroll and sends a MouseScrollPacket carrying
 * the scroll direction and both modifier states. With both held, it returns without acting, so
 * normal scrolling goes ahead.
 */
package asylum.event;

import asylum.item.ItemSimpleNull;
import asylum.network.MouseScrollPacket;
import asylum.network.NetworkHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class MouseEvent {

    @SubscribeEvent
    public static void onMouseWheel(InputEvent.MouseScrollEvent event) {

        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;

        if (!(player.field_71071_by.func_70448_g().func_77973_b() instanceof ItemSimpleNull)) {
            return;
        }

        // Excluding the both-held case here means the sneak block sends Control as false and the
        // Control block sends sneak as false.
        if (player.func_225608_bj_() && hasControlDown()) {
            return;
        }

        if (player.func_225608_bj_()) {
            event.setCanceled(true);
            // Only the sign is sent, so a fractional delta such as 0.5 still counts as a step.
            NetworkHandler.INSTANCE.sendToServer(new MouseScrollPacket((int) Math.signum(event.getScrollDelta()), player.func_225608_bj_(), hasControlDown(), player));
        }

        // Same packet as the sneak case, sent when Control alone is held; a fractional delta is
        // again reduced to its sign.
        if (hasControlDown()) {
            event.setCanceled(true);
            NetworkHandler.INSTANCE.sendToServer(new MouseScrollPacket((int) Math.signum(event.getScrollDelta()), player.func_225608_bj_(), hasControlDown(), player));
        }
    }

    /**
     * Two key codes are checked, with a different pair chosen by Minecraft.field_142025_a; either
     * key being down counts.
     */
    private static boolean hasControlDown() {
        if (Minecraft.field_142025_a) {
            return InputMappings.func_216506_a(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), 343)
                    || InputMappings.func_216506_a(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), 347);
        } else {
            return InputMappings.func_216506_a(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), 341)
                    || InputMappings.func_216506_a(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), 345);
        }
    }
}

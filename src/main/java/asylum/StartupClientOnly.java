/*
 * On client setup, passes each of the two container types that StartupCommon registered to
 * ScreenManager.func_216911_a, together with the constructor of its screen class. Both fields must
 * already be set, which holds because registry events fire before client setup.
 */
package asylum;

import asylum.container.simplenull.ContainerScreenSimpleNull;
import asylum.container.upgradestocker.ContainerScreenUpgradeStocker;

import net.minecraft.client.gui.ScreenManager;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class StartupClientOnly
{
    @SubscribeEvent
    public static void onClientSetupEvent(final FMLClientSetupEvent event)
    {
        ScreenManager.func_216911_a(StartupCommon.containerTypeSimpleNull, ContainerScreenSimpleNull::new);
        ScreenManager.func_216911_a(StartupCommon.containerTypeStockerUpgrade, ContainerScreenUpgradeStocker::new);
    }

}

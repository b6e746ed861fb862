/*
 * Runs the game's start with the output captured, then checks what it registered. The six items
 * must appear both in the printed lines and in the item registry, the two container types must
 * come first in the menu registry, and both capabilities must be set. The channel must carry its
 * three packets at fixed indexes, each container type must have a screen factory, and the Forge
 * bus must listen to the four event classes.
 */
package asylum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import asylum.capability.capabilitynull.CapabilityNull;
import asylum.capability.capabilitystocker.CapabilityStocker;
import asylum.event.BlockHighlightEvent;
import asylum.event.EntitySpawnEvent;
import asylum.event.MouseEvent;
import asylum.event.PickupEvent;
import asylum.network.NetworkHandler;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.StandInStart;

class LoadTest {
    @Test
    void startRegistersItemsContainersCapabilitiesPacketsAndScreens() throws Exception {
        // main throws checked exceptions that a Runnable cannot, so they are wrapped in an
        // unchecked one.
        String printed = TestHost.printed(() -> {
            try {
                StandInStart.main(new String[0]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        for (String name : new String[] {"simplenull", "upgradeslots", "upgradestorage", "upgrademagnet", "upgradebuilder", "upgradestocker"}) {
            // The trailing newline keeps a name from matching only the start of a longer printed
            // name.
            assertTrue(printed.contains("item simplenull:" + name + "\n"), name);
            assertTrue(Registry.field_212630_s.func_82594_a(new ResourceLocation("simplenull", name)).getRegistryName().toString().endsWith(name));
        }
        // The null's container type must be registered first and the stocker's second, so the
        // order of registration matters.
        assertEquals(StartupCommon.containerTypeSimpleNull, Registry.MENUS.values().toArray()[0]);
        assertEquals(StartupCommon.containerTypeStockerUpgrade, Registry.MENUS.values().toArray()[1]);
        assertNotNull(CapabilityNull.CAPABILITY_NULL);
        assertNotNull(CapabilityStocker.CAPABILITY_STOCKER);
        assertEquals("simplenull:main", NetworkHandler.INSTANCE.name.toString());
        // Indexes 0 to 2 follow the order the packets are registered in, so reordering
        // registration changes this string.
        assertEquals("{0=class asylum.network.CapabilityNullUpdatePacket, 1=class asylum.network.MouseScrollPacket, 2=class asylum.network.ChangeStockerQuantityPacket}",
                NetworkHandler.INSTANCE.messages.toString());
        assertTrue(ScreenManager.FACTORIES.containsKey(StartupCommon.containerTypeSimpleNull));
        assertTrue(ScreenManager.FACTORIES.containsKey(StartupCommon.containerTypeStockerUpgrade));
        // listens reports whether a handler for each class was registered on the Forge bus.
        EventBus forgeBus = (EventBus) MinecraftForge.EVENT_BUS;
        assertTrue(forgeBus.listens(MouseEvent.class) && forgeBus.listens(BlockHighlightEvent.class));
        assertTrue(forgeBus.listens(PickupEvent.class) && forgeBus.listens(EntitySpawnEvent.class));
    }
}

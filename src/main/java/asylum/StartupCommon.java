/*
 * Static handlers on the mod event bus create and register the six items and the two container
 * types when their registry events fire. Each instance is kept in a public static field, which the
 * client screen binding reads. Common setup then registers both capabilities and the three packet
 * types with NetworkHandler.INSTANCE.
 */
package asylum;

import asylum.capability.capabilitynull.CapabilityNull;
import asylum.capability.capabilitystocker.CapabilityStocker;
import asylum.container.simplenull.ContainerSimpleNull;
import asylum.container.upgradestocker.ContainerUpgradeStocker;
import asylum.item.ItemSimpleNull;
import asylum.item.ItemUpgradeBuilder;
import asylum.item.ItemUpgradeMagnet;
import asylum.item.ItemUpgradeSlots;
import asylum.item.ItemUpgradeStocker;
import asylum.item.ItemUpgradeStorage;
import asylum.network.CapabilityNullUpdatePacket;
import asylum.network.ChangeStockerQuantityPacket;
import asylum.network.MouseScrollPacket;
import asylum.network.NetworkHandler;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class StartupCommon
{
    /**
     * Each item field is null until onItemsRegistration runs, and then holds the one registered
     * instance.
     */
    public static ItemSimpleNull itemSimpleNull;
    public static ItemUpgradeSlots itemUpgradeSlots;
    public static ItemUpgradeStorage itemUpgradeStorage;
    public static ItemUpgradeMagnet itemUpgradeMagnet;
    public static ItemUpgradeBuilder itemUpgradeBuilder;
    public static ItemUpgradeStocker itemUpgradeStocker;

    /**
     * Set in registerContainers. StartupClientOnly reads both when binding screens.
     */
    public static ContainerType<ContainerSimpleNull> containerTypeSimpleNull;
    public static ContainerType<ContainerUpgradeStocker> containerTypeStockerUpgrade;

    @SubscribeEvent
    public static void onItemsRegistration(final RegistryEvent.Register<Item> itemRegisterEvent)
    {
        itemSimpleNull = new ItemSimpleNull();
        // The registry name must be set before register. The same name is reused for the container
        // type, which lives in a separate registry.
        itemSimpleNull.setRegistryName("simplenull");
        itemRegisterEvent.getRegistry().register(itemSimpleNull);
        itemUpgradeSlots = new ItemUpgradeSlots();
        itemUpgradeSlots.setRegistryName("upgradeslots");
        itemRegisterEvent.getRegistry().register(itemUpgradeSlots);
        itemUpgradeStorage = new ItemUpgradeStorage();
        itemUpgradeStorage.setRegistryName("upgradestorage");
        itemRegisterEvent.getRegistry().register(itemUpgradeStorage);
        itemUpgradeMagnet = new ItemUpgradeMagnet();
        itemUpgradeMagnet.setRegistryName("upgrademagnet");
        itemRegisterEvent.getRegistry().register(itemUpgradeMagnet);
        itemUpgradeBuilder = new ItemUpgradeBuilder();
        itemUpgradeBuilder.setRegistryName("upgradebuilder");
        itemRegisterEvent.getRegistry().register(itemUpgradeBuilder);
        itemUpgradeStocker = new ItemUpgradeStocker();
        itemUpgradeStocker.setRegistryName("upgradestocker");
        itemRegisterEvent.getRegistry().register(itemUpgradeStocker);
    }

    @SubscribeEvent
    public static void registerContainers(RegistryEvent.Register<ContainerType<?>> event)
    {
        // The factory passed here is what the client calls to build its own copy of the container
        // when the server opens one.
        containerTypeSimpleNull = IForgeContainerType.create(ContainerSimpleNull::createContainerClientSide);
        containerTypeSimpleNull.setRegistryName("simplenull");
        event.getRegistry().register(containerTypeSimpleNull);

        containerTypeStockerUpgrade = IForgeContainerType.create(ContainerUpgradeStocker::createContainerClientSide);
        containerTypeStockerUpgrade.setRegistryName("upgradestocker");
        event.getRegistry().register(containerTypeStockerUpgrade);
    }

    @SubscribeEvent
    public static void preInit(FMLCommonSetupEvent event)
    {
        // Registering with CapabilityManager is what lets Forge fill each capability's injected
        // static field.
        CapabilityNull.register();
        CapabilityStocker.register();

        // Discriminators come from call order, so CapabilityNullUpdatePacket is 0,
        // MouseScrollPacket 1 and ChangeStockerQuantityPacket 2. Both sides must run this in the
        // same order, and inserting a packet above another changes that packet's id.
        int disc = 0;
        NetworkHandler.INSTANCE.registerMessage(disc++, CapabilityNullUpdatePacket.class, CapabilityNullUpdatePacket::encode, CapabilityNullUpdatePacket::new, CapabilityNullUpdatePacket::handle);
        NetworkHandler.INSTANCE.registerMessage(disc++, MouseScrollPacket.class, MouseScrollPacket::encode, MouseScrollPacket::new, MouseScrollPacket::handle);
        NetworkHandler.INSTANCE.registerMessage(disc++, ChangeStockerQuantityPacket.class, ChangeStockerQuantityPacket::encode, ChangeStockerQuantityPacket::new, ChangeStockerQuantityPacket::handle);
	}
}

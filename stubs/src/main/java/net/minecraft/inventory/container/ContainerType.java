// Stand-in for the host (see README): a kind of container, with the factory that builds its client side.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
    private final IForgeContainerType.Factory<T> factory;

    public ContainerType(IForgeContainerType.Factory<T> factory) {
        this.factory = factory;
    }

    public T create(int windowId, PlayerInventory inventory, PacketBuffer extraData) {
        return factory.create(windowId, inventory, extraData);
    }
}

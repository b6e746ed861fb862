// Stand-in for the host (see README): container types whose client side reads extra open data.
package net.minecraftforge.common.extensions;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

public interface IForgeContainerType {
    interface Factory<T extends Container> {
        T create(int windowId, PlayerInventory inventory, PacketBuffer data);
    }

    static <T extends Container> ContainerType<T> create(Factory<T> factory) {
        return new ContainerType<>(factory);
    }
}

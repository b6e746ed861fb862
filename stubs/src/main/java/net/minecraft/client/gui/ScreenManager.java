// Stand-in for the host (see README): which screen opens for which container type.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
    public static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new LinkedHashMap<>();

    public interface IScreenFactory<T extends Container, U extends ContainerScreen<T>> {
        U create(T container, PlayerInventory inventory, ITextComponent title);
    }

    public static <M extends Container, U extends ContainerScreen<M>> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <M extends Container> ContainerScreen<M> create(M container, PlayerInventory inventory, ITextComponent title) {
        // A container type with no registered factory throws NullPointerException here, while the
        // real manager logs a warning and opens no screen.
        return ((IScreenFactory<M, ?>) FACTORIES.get(container.func_216957_a())).create(container, inventory, title);
    }
}

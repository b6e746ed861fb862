// Stand-in for the host (see README): the item and container type registries.
package net.minecraft.util.registry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T extends ForgeRegistryEntry<?>> implements IForgeRegistry<T> {
    public static final Registry<Item> field_212630_s = new Registry<>();
    public static final Registry<ContainerType<?>> MENUS = new Registry<>();

    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    @Override
    public void register(T value) {
        entries.put(value.getRegistryName(), value);
    }

    /** Unknown names give the default entry, air for items. */
    @SuppressWarnings("unchecked")
    public T func_82594_a(ResourceLocation name) {
        return entries.getOrDefault(name, this == field_212630_s ? (T) Items.AIR : null);
    }

    /**
     * An unregistered item gives null here, whereas the real item registry gives air's name.
     */
    public ResourceLocation func_177774_c(T value) {
        return entries.get(value.getRegistryName()) == value ? value.getRegistryName() : null;
    }

    public Collection<T> values() {
        return entries.values();
    }
}

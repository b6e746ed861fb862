// Stand-in for the host (see README): the registry events.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent extends Event {
    /** Reaches only the listeners whose type argument is type. */
    public static class Register<T> extends RegistryEvent {
        public final Class<?> type;
        private final IForgeRegistry<T> registry;

        public Register(Class<?> type, IForgeRegistry<T> registry) {
            this.type = type;
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }
    }
}

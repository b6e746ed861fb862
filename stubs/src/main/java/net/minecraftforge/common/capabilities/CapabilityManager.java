// Stand-in for the host (see README): registers capabilities and fills the @CapabilityInject fields the start found.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();

    public final List<Field> injectionTargets = new ArrayList<>();

    /**
     * Ignores the factory and allows repeat registration, unlike Forge, which keeps the factory
     * and throws.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> capability = new Capability<>(storage);
        for (Field field : injectionTargets) {
            if (field.getAnnotation(CapabilityInject.class).value() == type) {
                try {
                    field.set(null, capability);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}

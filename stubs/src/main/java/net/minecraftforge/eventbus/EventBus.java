// Stand-in for the host (see README): listeners by event type; a generic event reaches only listeners of its type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Listeners run in registration order with no priorities, each one whose parameter type fits the
 * event. Once an event is cancelled the rest are skipped, while Forge still calls listeners marked
 * to receive cancelled events.
 */
public class EventBus implements IEventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                Type type = method.getGenericParameterTypes()[0];
                Type generic = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
                listeners.add(new Object[] {isClass ? null : target, method, raw(generic)});
            }
        }
    }

    private static Class<?> raw(Type type) {
        return type instanceof ParameterizedType ? raw(((ParameterizedType) type).getRawType()) : (Class<?>) type;
    }

    public boolean listens(Class<?> owner) {
        return listeners.stream().anyMatch(l -> ((Method) l[1]).getDeclaringClass() == owner);
    }

    @Override
    public boolean post(Event event) {
        for (Object[] listener : new ArrayList<>(listeners)) {
            Method method = (Method) listener[1];
            // Only RegistryEvent.Register is matched by its type argument, so other generic events
            // reach no listener with a generic parameter.
            boolean typeMatches = listener[2] == null || event instanceof RegistryEvent.Register && ((RegistryEvent.Register<?>) event).type == listener[2];
            if (method.getParameterTypes()[0].isInstance(event) && typeMatches && !event.isCanceled()) {
                try {
                    method.invoke(listener[0], event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}

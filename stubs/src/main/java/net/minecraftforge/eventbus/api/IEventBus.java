// Stand-in for Forge 47.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(Map.entry(type, e -> listener.accept(type.cast(e))));
    }

    // every static @SubscribeEvent method of the class hears the events of its parameter's type
    public void register(Class<?> subscriber) {
        for (Method m : subscriber.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) {
                listeners.add(Map.entry(m.getParameterTypes()[0], e -> {
                    try {
                        m.invoke(null, e);
                    } catch (ReflectiveOperationException x) {
                        throw new RuntimeException(x.getCause() != null ? x.getCause() : x);
                    }
                }));
            }
        }
    }

    public boolean post(Event event) {
        // Listeners run in registration order here, and cancelled events still reach them all;
        // Forge orders by priority.
        for (Map.Entry<Class<?>, Consumer<Event>> l : List.copyOf(listeners)) {
            if (l.getKey().isInstance(event)) l.getValue().accept(event);
        }
        return event.isCanceled();
    }
}

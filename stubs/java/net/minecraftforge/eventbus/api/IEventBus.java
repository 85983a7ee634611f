// Stand-in (stubs/) of Forge 1.20.1: an event bus; listeners by event class, called in the order added.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);
    boolean post(Event event);

    static IEventBus create() {
        var listeners = new ArrayList<Consumer<Event>>();
        return new IEventBus() {
            public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
                // Priority and receiveCancelled are ignored: listeners run in the order added,
                // unlike Forge's bus.
                listeners.add(event -> { if (eventType.isInstance(event)) consumer.accept(eventType.cast(event)); });
            }

            public boolean post(Event event) { List.copyOf(listeners).forEach(listener -> listener.accept(event)); return false; }
        };
    }
}

// Stand-in for Forge's net.minecraftforge.fml.common.eventhandler.EventBus (host): objects register their @SubscribeEvent
// methods (a registered class, its static ones); post calls every subscriber whose parameter type the event is an
// instance of, by priority, skipping canceled events unless the subscriber asks for them.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            if (isClass != Modifier.isStatic(method.getModifiers())) continue;
            Class<?>[] parameters = method.getParameterTypes();
            if (parameters.length != 1 || !Event.class.isAssignableFrom(parameters[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            }
            listeners.add(new Listener(target, method));
        }
        Collections.sort(listeners);
    }

    public void unregister(Object target) {
        for (Iterator<Listener> it = listeners.iterator(); it.hasNext();) {
            if (it.next().owner == target) it.remove();
        }
    }

    /** Returns true if the event was canceled. */
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!listener.eventType.isInstance(event)) continue;
            if (event.isCanceled() && !listener.annotation.receiveCanceled()) continue;
            try {
                listener.method.invoke(listener.owner, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }

    /** A subscriber method and what it was registered with (a static method ignores that when invoked). */
    private static final class Listener implements Comparable<Listener> {
        final Object owner;
        final Method method;
        final Class<?> eventType;
        final SubscribeEvent annotation;

        Listener(Object owner, Method method) {
            this.owner = owner;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.annotation = method.getAnnotation(SubscribeEvent.class);
            method.setAccessible(true);
        }

        @Override
        public int compareTo(Listener other) {
            return annotation.priority().compareTo(other.annotation.priority());
        }
    }
}

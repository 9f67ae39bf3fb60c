// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Calls every @SubscribeEvent method whose parameter type is the posted event's class or a superclass of it. */
public class EventBus {
    private static class Listener {
        final Object target; final Method method; final Class<?> type; final SubscribeEvent info; final long order;
        Listener(Object target, Method method, SubscribeEvent info, long order) {
            this.target = target; this.method = method; this.type = method.getParameterTypes()[0]; this.info = info; this.order = order;
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();
    private long counter;

    public void register(Object target) {
        for (Listener l : listeners) if (l.target == target) return;
        // Registering a Class subscribes its static methods; Forge 1.8 looks only at the target
        // object's own class.
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        Object instance = target instanceof Class ? null : target;
        for (Method m : c.getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null) continue;
            if (m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            if ((instance == null) != java.lang.reflect.Modifier.isStatic(m.getModifiers())) continue;
            m.setAccessible(true);
            listeners.add(new Listener(target, m, s, counter++));
        }
    }

    public void unregister(Object target) {
        for (int i = listeners.size() - 1; i >= 0; i--) if (listeners.get(i).target == target) listeners.remove(i);
    }

    /** Returns true when the event was canceled. */
    public boolean post(Event event) {
        List<Listener> hit = new ArrayList<Listener>();
        for (Listener l : listeners) if (l.type.isInstance(event)) hit.add(l);
        java.util.Collections.sort(hit, new java.util.Comparator<Listener>() {
            public int compare(Listener a, Listener b) {
                int p = a.info.priority().compareTo(b.info.priority());
                return p != 0 ? p : Long.compare(a.order, b.order);
            }
        });
        for (Listener l : hit) {
            if (event.isCanceled() && !l.info.receiveCanceled()) continue;
            try {
                l.method.invoke(l.target instanceof Class ? null : l.target, event);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException) throw (RuntimeException) t;
                if (t instanceof Error) throw (Error) t;
                throw new RuntimeException(t);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    /** Number of registered listener methods (for the host's report). */
    public int listenerCount() { return listeners.size(); }
}

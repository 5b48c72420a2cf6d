/*
 * Holds the app's single EventBus, which it installs as greenrobot's default. The bus is built
 * with AnnotationIndex, so that classes with @EventSubscriber methods are registered too.
 * register, post and the sticky calls forward to that bus. stickyEvents exposes the bus's own
 * sticky map, reached by reflection. invokeSubscriber delivers a queued post by reflection, to
 * every annotated public method of the subscriber that accepts the event.
 */
package events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.event.PendingPost;

/**
 * 全应用的事件中心，即 greenrobot 的默认 EventBus（EventBus.getDefault() 是同一个）。
 * 除 @Subscribe 外也认 {@link EventSubscriber} 标注的方法：它们经一个按反射建立的索引登记。
 */
public final class EventHub {
    /**
     * volatile so that the double-checked locking in getDefault never hands out a partly built
     * instance.
     */
    private static volatile EventHub instance;

    public final EventBus bus;
    /** 粘性事件（按事件类），即 bus 自己的那一份 */
    public final Map<Class<?>, Object> stickyEvents;

    private EventHub(EventBus bus) {
        this.bus = bus;
        // This is the bus's live map, not a copy, so any change made through it changes the bus's
        // sticky events.
        this.stickyEvents = stickyEventsOf(bus);
    }

    public static EventHub getDefault() {
        if (instance == null) {
            synchronized (EventHub.class) {
                if (instance == null) {
                    EventBus bus;
                    try {
                        // installDefaultEventBus throws when a default bus already exists, which
                        // sends control to the catch.
                        bus = EventBus.builder().addIndex(new AnnotationIndex()).installDefaultEventBus();
                    } catch (EventBusException alreadyBuilt) {
                        // 默认总线已在别处建好（没有索引）：仍用它，@EventSubscriber 方法就收不到
                        bus = EventBus.getDefault();
                    }
                    instance = new EventHub(bus);
                }
            }
        }
        return instance;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void postSticky(Object event) {
        bus.postSticky(event);
    }

    public <T> T getStickyEvent(Class<T> eventType) {
        return bus.getStickyEvent(eventType);
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        return bus.removeStickyEvent(eventType);
    }

    /**
     * Delivers a queued post on the calling thread: pendingPost.event goes to every subscriber
     * method (@EventSubscriber or @Subscribe) of pendingPost.subscription that takes its type.
     */
    public void invokeSubscriber(PendingPost pendingPost) {
        Object event = pendingPost.event;
        Object subscriber = pendingPost.subscription;
        if (event == null || subscriber == null) return;
        // getMethods covers public methods only, inherited ones included. Every matching method is
        // invoked, directly on the calling thread, without regard to its thread mode or priority.
        for (Method method : subscriber.getClass().getMethods()) {
            // isInstance means a method whose parameter is a supertype of the event also receives
            // it.
            if (method.getParameterTypes().length != 1 || !method.getParameterTypes()[0].isInstance(event)) continue;
            if (method.getAnnotation(EventSubscriber.class) == null && method.getAnnotation(Subscribe.class) == null) continue;
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                // The subscriber's own exception is passed on as the cause, rather than the
                // reflection wrapper.
                throw new EventBusException("Invoking subscriber failed", e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<Class<?>, Object> stickyEventsOf(EventBus bus) {
        try {
            // The field is private to EventBus. If it cannot be read, the constructor throws and
            // getDefault fails.
            Field field = EventBus.class.getDeclaredField("stickyEvents");
            field.setAccessible(true);
            return (Map<Class<?>, Object>) field.get(bus);
        } catch (Exception e) {
            throw new IllegalStateException("EventBus without stickyEvents", e);
        }
    }

    /**
     * Subscriber info for classes that declare @EventSubscriber methods (their @Subscribe methods
     * are listed too, since the index replaces EventBus's own lookup for that class). Classes
     * without @EventSubscriber get null, and EventBus falls back to its own @Subscribe lookup.
     */
    static final class AnnotationIndex implements SubscriberInfoIndex {
        private static final SubscriberInfo NONE = new SimpleSubscriberInfo(Object.class, true, new SubscriberMethodInfo[0]);
        private final ConcurrentHashMap<Class<?>, SubscriberInfo> cache = new ConcurrentHashMap<>();

        @Override
        public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
            SubscriberInfo info = cache.get(subscriberClass);
            // Two threads may both build the info for a class; the later put replaces the earlier
            // one with an equivalent entry.
            if (info == null) {
                info = build(subscriberClass);
                cache.put(subscriberClass, info);
            }
            return info == NONE ? null : info;
        }

        private static SubscriberInfo build(Class<?> subscriberClass) {
            ArrayList<SubscriberMethodInfo> methods = new ArrayList<>();
            boolean hasOwn = false;
            Method[] declared;
            try {
                // Reflection can fail when a method's types cannot be loaded; such a class falls
                // back to EventBus's own lookup.
                declared = subscriberClass.getDeclaredMethods();
            } catch (Throwable t) {
                return NONE;
            }
            for (Method method : declared) {
                int modifiers = method.getModifiers();
                // The same method shape EventBus accepts: public, not static, not abstract, not
                // compiler-generated, with exactly one parameter.
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || Modifier.isAbstract(modifiers)
                        || method.isBridge() || method.isSynthetic() || method.getParameterTypes().length != 1) {
                    continue;
                }
                Class<?> eventType = method.getParameterTypes()[0];
                EventSubscriber own = method.getAnnotation(EventSubscriber.class);
                // When a method has both annotations, the settings of @EventSubscriber are the
                // ones used.
                if (own != null) {
                    hasOwn = true;
                    methods.add(new SubscriberMethodInfo(method.getName(), eventType, own.threadMode(), own.priority(), own.sticky()));
                    continue;
                }
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe != null) {
                    methods.add(new SubscriberMethodInfo(method.getName(), eventType, subscribe.threadMode(), subscribe.priority(), subscribe.sticky()));
                }
            }
            if (!hasOwn) return NONE;
            // true tells EventBus to look at the superclass as well, since only declared methods
            // are listed here.
            return new SimpleSubscriberInfo(subscriberClass, true, methods.toArray(new SubscriberMethodInfo[0]));
        }
    }
}

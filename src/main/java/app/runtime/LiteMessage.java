/*
 * Base of lite messages: subclasses answer generic requests in dynamicMethod, and each class
 * records its default instance in one shared map.
 */
package app.runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A lite message. dynamicMethod answers the generic calls on it by switch id; each message class
 * registers its default instance.
 */
public abstract class LiteMessage {
    /** Each message class's default instance, as registered. */
    public static final Map<Class<?>, LiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(LiteMessage other, int switchID);

    public static void registerDefaultInstance(Class<?> messageClass, LiteMessage defaultInstance) {
        // A null class or instance throws, and registering the same class again replaces its
        // entry.
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }
}

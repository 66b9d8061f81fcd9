/*
 * Bundles a message's default instance, info string and object array, as DefaultSettings builds
 * one in dynamicMethod.
 */
package app.runtime;

/**
 * A message's schema: its default instance, the info string and the objects that it names.
 */
public final class RawSchemaInfo {
    public final LiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawSchemaInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        // The array is stored without copying.
        this.objects = objects;
    }
}

/*
 * Keeps the default instance of the message it builds, fixed at construction.
 */
package app.runtime;

/**
 * A builder of lite messages, made on the message's default instance.
 */
public class LiteMessageBuilder {
    public final LiteMessage defaultInstance;

    public LiteMessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}

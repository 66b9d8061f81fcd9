/*
 * A builder over DefaultSettings whose two constructors both start from the shared default
 * instance.
 */
package app.runtime;

public final class DefaultSettingsHolder extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public DefaultSettingsHolder() {
        super(DefaultSettings.getDefaultInstance());
    }

    /**
     * The int argument is ignored.
     */
    public DefaultSettingsHolder(int i) {
        super(DefaultSettings.getDefaultInstance());
    }
}

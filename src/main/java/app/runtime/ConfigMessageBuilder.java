/*
 * Starts every builder from ConfigMessage's default instance, which it hands to
 * LiteMessageBuilder.
 */
package app.runtime;

/**
 * ConfigMessage's builder.
 */
public final class ConfigMessageBuilder extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}

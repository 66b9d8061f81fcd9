/*
 * Answers LiteMessage's generic calls for an empty settings message through dynamicMethod, and
 * registers its default instance once.
 */
package app.runtime;

/**
 * The default settings message, made like ConfigMessage; DefaultSettingsHolder is its builder.
 */
public final class DefaultSettings extends LiteMessage implements LiteMessageOrBuilder {
    private static final DefaultSettings DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(LiteMessage other, int switchID) {
        // Id 1 gives the byte 1, 3 a schema over DEFAULT_INSTANCE, 4 a new message, 5 a new
        // DefaultSettingsHolder and 6 DEFAULT_INSTANCE; any other id, such as 2, gives null.
        switch (switchID) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3:
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new DefaultSettings();
            case 5:
                return new DefaultSettingsHolder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DefaultSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, so the shared map and
        // getDefaultInstance hold the same object.
        DefaultSettings settings = new DefaultSettings();
        DEFAULT_INSTANCE = settings;
        LiteMessage.registerDefaultInstance(DefaultSettings.class, settings);
    }
}

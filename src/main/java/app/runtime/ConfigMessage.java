/*
 * A lite message type whose dynamicMethod answers runtime requests by number. Each ID is reduced
 * by one and mapped to a result: 1 gives the byte 1, 3 the schema info, 4 a new empty message, 5 a
 * new builder and 6 the shared default instance. Any other ID gives null. The static block creates
 * and registers that default instance once, when the class loads.
 */
package app.runtime;

public final class ConfigMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ConfigSettings settings_;
    private int version_;
    private ConfigIdentity identity_;
    private ProtoList entries_ = ArrayProtoList.EMPTY_LIST;

    @Override
    public final Object dynamicMethod(LiteMessage other, int switchID) {
        // Example: switchID 5 gives switchInt 4, which returns a new ConfigMessageBuilder.
        int switchInt = switchID - 1;
        if (switchInt != 0) {
            if (switchInt != 2) {
                if (switchInt == 3) {
                    return new ConfigMessage();
                }
                if (switchInt != 4) {
                    if (switchInt != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ConfigMessageBuilder();
            }
            return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ConfigEntry.class, "", ConfigKind.VERIFIER, ""});
        }
        return Byte.valueOf((byte) 1);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ConfigMessage query = new ConfigMessage();
        DEFAULT_INSTANCE = query;
        LiteMessage.registerDefaultInstance(ConfigMessage.class, query);
    }
}

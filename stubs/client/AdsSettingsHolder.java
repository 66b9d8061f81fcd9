package client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ads SDK's settings holder: the flags that AdFlags.initialize loads.
 */
public final class AdsSettingsHolder {
    public static final AdsSettingsHolder instance = new AdsSettingsHolder();
    public final Map<String, Object> flags = new ConcurrentHashMap<>();
}

/*
 * Wraps a string-to-string map of monitoring annotations; the shared b constant wraps an immutable
 * empty map.
 */
package app.runtime;

import java.util.Collections;
import java.util.Map;

/**
 * Annotations that monitoring attaches to a keyset; b has none.
 */
public final class MonitoringAnnotations {
    public static final MonitoringAnnotations b = new MonitoringAnnotations(Collections.emptyMap());
    public final Map<String, String> entries;

    public MonitoringAnnotations(Map<String, String> entries) {
        // The map is kept as passed, so later changes to it show here.
        this.entries = entries;
    }
}

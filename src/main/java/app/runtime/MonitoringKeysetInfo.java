/*
 * Groups a keyset's monitoring annotations, its entry list and the primary key id, all stored as
 * passed.
 */
package app.runtime;

import java.util.List;

/**
 * A keyset as monitoring sees it: its annotations, its keys and the primary key's id.
 */
public final class MonitoringKeysetInfo {
    public final MonitoringAnnotations annotations;
    public final List<KeysetInfoEntry> entries;
    /**
     * A boxed Integer, so the primary key id can be null.
     */
    public final Integer primaryKeyId;

    public MonitoringKeysetInfo(MonitoringAnnotations annotations, List<KeysetInfoEntry> entries, Integer primaryKeyId) {
        this.annotations = annotations;
        this.entries = entries;
        this.primaryKeyId = primaryKeyId;
    }
}

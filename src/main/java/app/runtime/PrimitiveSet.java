/*
 * Holds a keyset's primitives: a map from keys to entry lists, one separate entry and monitoring
 * annotations, all final and kept as passed.
 */
package app.runtime;

import java.util.List;
import java.util.Map;

/**
 * A keyset's primitives: a, the entry lists by key prefix; b, the primary entry; c, the
 * annotations.
 */
public final class PrimitiveSet {
    public final Map<Object, List<PrimitiveSetEntry>> a;
    public final PrimitiveSetEntry b;
    public final MonitoringAnnotations c;

    public PrimitiveSet(Map<Object, List<PrimitiveSetEntry>> a, PrimitiveSetEntry b, MonitoringAnnotations c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

/*
 * Tests KeysetBuilder.buildKeyset, which turns a PrimitiveSet of entries grouped by prefix into a
 * MonitoringKeysetInfo. The result is a flat list of entries with status, key id and parameters,
 * plus the primary's key id and the set's annotations. Entries carry raw int statuses that must
 * map to KeyStatus values, and the primary must be found among the entries, otherwise building
 * throws IllegalStateException.
 */
package app.keyset;

import app.runtime.KeyParameters;
import app.runtime.KeyStatus;
import app.runtime.MonitoringAnnotations;
import app.runtime.MonitoringKeysetInfo;
import app.runtime.PrimitiveSet;
import app.runtime.PrimitiveSetEntry;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class KeysetBuilderTest {
    private static final KeyParameters PARAMETERS = new KeyParameters(1);

    /**
     * Every entry's supplier returns the same KeyParameters, so flattened entries can be checked
     * for that exact instance.
     */
    private static PrimitiveSetEntry entry(int status, int keyId) {
        return new PrimitiveSetEntry(status, keyId, () -> PARAMETERS);
    }

    /**
     * Puts the first entry under prefix "a" and the rest under "b". The LinkedHashMap keeps that
     * order, so the flattened order is known. At least one entry must be passed.
     */
    private static PrimitiveSet set(PrimitiveSetEntry primary, PrimitiveSetEntry... entries) {
        Map<Object, List<PrimitiveSetEntry>> byPrefix = new LinkedHashMap<>();
        byPrefix.put("a", List.of(entries[0]));
        byPrefix.put("b", List.of(entries).subList(1, entries.length));
        return new PrimitiveSet(byPrefix, primary, MonitoringAnnotations.b);
    }

    @Test
    public void keysetFlattensEntriesWithTheirStatusesAndPrimaryId() {
        PrimitiveSetEntry primary = entry(4, 20);
        // The entries are (3,10), then the primary (4,20), then (5,30), spread over two prefixes,
        // and the result keeps them in that order.
        MonitoringKeysetInfo info = KeysetBuilder.buildKeyset(set(primary, entry(3, 10), primary, entry(5, 30)));
        assertEquals(3, info.entries.size());
        // Raw statuses 3, 4 and 5 come out as KeyStatus.b, c and d in turn.
        assertSame(KeyStatus.b, info.entries.get(0).status);
        assertSame(KeyStatus.c, info.entries.get(1).status);
        assertSame(KeyStatus.d, info.entries.get(2).status);
        assertEquals(30, info.entries.get(2).keyId);
        assertSame(PARAMETERS, info.entries.get(0).parameters);
        assertEquals(Integer.valueOf(20), info.primaryKeyId);
        assertSame(MonitoringAnnotations.b, info.annotations);
    }

    @Test
    public void unknownStatusOrMissingPrimaryThrows() {
        // Status 6 has no KeyStatus mapping here, and the primary is null.
        assertThrows(IllegalStateException.class, () -> KeysetBuilder.buildKeyset(set(null, entry(6, 1))));
        // Every status here is valid, but the primary's key id 99 matches no entry in the set.
        assertThrows(IllegalStateException.class,
                () -> KeysetBuilder.buildKeyset(set(entry(3, 99), entry(3, 1), entry(4, 2))));
    }

    @Test
    public void acceptRunsTheCallback() {
        int[] runs = {0};
        // The cast gives the lambda its target type, app.runtime.Callback. The counter shows the
        // callback ran exactly once.
        KeysetBuilder.INSTANCE.accept((app.runtime.Callback) () -> runs[0]++);
        assertEquals(1, runs[0]);
    }
}

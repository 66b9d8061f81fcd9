/*
 * Turns a PrimitiveSet into a MonitoringKeysetInfo. buildKeyset copies each entry into a
 * KeysetInfoEntry with a mapped status. It then checks that the primary entry's key ID appears
 * among those entries before wrapping them with the set's annotations. The class also serves as a
 * ComponentFactory and an ObjectConsumer through the shared INSTANCE. Its static block fills three
 * arrays of resource attribute IDs and the factory constants once, when the class is loaded. No
 * instance fields exist, so the methods need no call order.
 */
package app.keyset;

import ganymede.time3.R;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.runtime.Callback;
import app.runtime.CallbackSet;
import app.runtime.Component;
import app.runtime.ComponentFactory;
import app.runtime.DefaultComponent;
import app.runtime.HandlerSet;
import app.runtime.KeyParameters;
import app.runtime.KeyStatus;
import app.runtime.KeysetInfoEntry;
import app.runtime.ListenerSet;
import app.runtime.MonitoringAnnotations;
import app.runtime.MonitoringKeysetInfo;
import app.runtime.ObjectConsumer;
import app.runtime.PrimitiveSet;
import app.runtime.PrimitiveSetEntry;
import app.runtime.ProviderSet;

public final class KeysetBuilder implements ComponentFactory, ObjectConsumer {
    public static final int[] SCALE_ATTRS;
    public static final int[] WRAP_CONTENT_ATTRS;
    public static final int[] SCALE_TEXT_ATTRS;
    public static final CallbackSet FACTORY_A;
    public static final KeysetBuilder INSTANCE;
    public static final HandlerSet FACTORY_B;
    public static final ListenerSet FACTORY_C;
    public static final ProviderSet FACTORY_D;

    static {
        // Each array keeps its attributes in the order written, so reordering them changes which
        // index holds which attribute.
        SCALE_ATTRS = new int[]{R.attr.scale_base_height, R.attr.scale_base_width};

        WRAP_CONTENT_ATTRS = new int[]{R.attr.textview_wrapcontent_direction,
                R.attr.textview_wrapcontent_movesiblings,
                R.attr.textview_wrapcontent_resizesurrounded,
                R.attr.textview_wrapcontent_scale_maxwidth};

        SCALE_TEXT_ATTRS = new int[]{R.attr.scale_height, R.attr.scale_left, R.attr.scale_left_baseposition,
                R.attr.scale_textsize, R.attr.scale_top, R.attr.scale_top_baseposition, R.attr.scale_width};

        FACTORY_A = new CallbackSet(0);
        INSTANCE = new KeysetBuilder();
        FACTORY_B = new HandlerSet(2);
        FACTORY_C = new ListenerSet(1);
        FACTORY_D = new ProviderSet(0);
        new KeyParameters(0);
    }

    public static MonitoringKeysetInfo buildKeyset(PrimitiveSet primitiveSet) {
        ArrayList arrayList = new ArrayList();
        MonitoringAnnotations defaultAnnotations = MonitoringAnnotations.b;
        MonitoringAnnotations annotations = primitiveSet.c;

        // Every list reached through primitiveSet.a.values() is walked in that collection's
        // iteration order, and entries are appended in the same order, so the returned list
        // follows it.
        Iterator iterator = primitiveSet.a.values().iterator();
        while (iterator.hasNext()) {
            for (PrimitiveSetEntry entry : (List<PrimitiveSetEntry>) iterator.next()) {
                KeyStatus status;
                // The status is shifted down by 2 so the branches test 1, 2 and 3. A stored status
                // of 3 gives KeyStatus.b, 4 gives c and 5 gives d. Any other value, such as 2 (i =
                // 0), throws IllegalStateException and ends the whole build.
                int i = entry.status - 2;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            throw new IllegalStateException("Unknown key status");
                        }
                        status = KeyStatus.d;
                    } else {
                        status = KeyStatus.c;
                    }
                } else {
                    status = KeyStatus.b;
                }
                int keyId = entry.keyId;
                KeyParameters parameters = entry.key.getParameters();
                arrayList.add(new KeysetInfoEntry(status, keyId, parameters));
            }
        }

        // A null primary entry leaves primaryKeyId null, which skips the membership check and
        // passes null on to MonitoringKeysetInfo.
        PrimitiveSetEntry primaryEntry = primitiveSet.b;
        Integer primaryKeyId = null;
        Integer entryKeyId = primaryEntry == null ? null : primaryEntry.keyId;
        if (entryKeyId != null) {
            primaryKeyId = entryKeyId;
        }

        try {
            if (primaryKeyId != null) {
                int primaryId = primaryKeyId.intValue();
                int size = arrayList.size();
                int index = 0;
                // This is a linear search of the collected entries. With primary ID 42 and entries
                // 7, 42 it breaks at index 1. With no match, index reaches size and the exception
                // is thrown, and an empty list with a primary set throws at once.
                while (true) {
                    if (index >= size) {
                        throw new GeneralSecurityException("primary key ID is not present in entries");
                    }
                    int next = index + 1;
                    if (((KeysetInfoEntry) arrayList.get(index)).keyId == primaryId) {
                        break;
                    }
                    index = next;
                }
            }

            // The result wraps a read-only view of arrayList; the list is local, so no other
            // reference can change it.
            return new MonitoringKeysetInfo(annotations, Collections.unmodifiableList(arrayList), primaryKeyId);
        } catch (GeneralSecurityException e) {
            // The checked exception becomes unchecked, so callers see IllegalStateException with
            // the missing-primary message in its cause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Component[] createComponents() {
        // Each call builds a new array holding one new DefaultComponent.
        return new Component[]{new DefaultComponent()};
    }

    /**
     * An argument that is not a Callback fails with ClassCastException, and a null one fails with
     * NullPointerException at invoke.
     */
    @Override
    public void accept(Object obj) {
        ((Callback) obj).invoke();
    }
}

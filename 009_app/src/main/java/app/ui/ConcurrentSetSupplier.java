/*
 * Supplier that builds a new, empty, thread-safe set of VideoKey on each call, backed by a
 * ConcurrentHashMap.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ConcurrentSetSupplier extends _02pH implements Function0<Set<VideoKey>> {

    public ConcurrentSetSupplier() {
        super(0);
    }

    @Override
    public Set<VideoKey> invoke() {
        ConcurrentHashMap<VideoKey, Boolean> map = new ConcurrentHashMap<>();
        // Each call returns a separate set, so callers that must share one have to keep the
        // returned reference.
        return Collections.newSetFromMap(map);
    }
}

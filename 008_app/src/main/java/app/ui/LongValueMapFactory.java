/*
 * Creates a new map on every call from IdNameRegistry.idToName, following the registry's iteration
 * order. Each key is read as a Number and converted to long.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import X._02oW;
import X._02pH;
import X._02r1;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class LongValueMapFactory extends _02pH implements Function0<Map<String, ? extends Long>> {
    // Builds the inverse of the registry: each value mapped to its numeric key
    @Override
    public final Object invoke() {
        Iterable iterable = IdNameRegistry.idToName.entrySet();
        // The initial capacity never drops below 16. A computed value under 16 is replaced by 16,
        // and larger values are kept.
        int i = 16;
        int capacity = _02oW.LIZLLL(_02r1.LJIJJ(iterable, 10));
        if (capacity >= 16) {
            i = capacity;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(i);
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            // The key must be a Number, or the cast throws ClassCastException.
            Pair pair = new Pair(entry.getValue(), Long.valueOf(((Number) entry.getKey()).longValue()));
            // If two ids share the same value, the later entry overwrites the earlier one, so only
            // one id per value remains.
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }

    public LongValueMapFactory() {
        super(0);
    }
}

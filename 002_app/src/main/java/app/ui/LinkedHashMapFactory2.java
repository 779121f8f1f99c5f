/*
 * Zero-argument function that returns a new, empty LinkedHashMap, which keeps insertion order, on
 * each call.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedHashMapFactory2 extends Lambda implements Function0 {
    public LinkedHashMapFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}

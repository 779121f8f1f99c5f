/*
 * Zero-argument function that returns a new, empty LinkedHashMap on every invoke, so callers never
 * share a map.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedMapFactory2 extends LambdaBase implements Function0 {
    public LinkedMapFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}

/*
 * Zero-argument function that returns a new, empty LinkedHashMap on every invoke, so no two
 * callers share a map.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedMapFactoryAlt extends LambdaBase implements Function0 {
    public LinkedMapFactoryAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}

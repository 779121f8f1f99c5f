/*
 * Zero-argument function that returns a new, empty LinkedHashMap on each call, giving callers maps
 * that keep insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedHashMapFactory3 extends LambdaBase implements Function0 {
    public LinkedHashMapFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}

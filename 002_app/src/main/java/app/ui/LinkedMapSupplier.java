/*
 * Zero-argument function that returns a new, empty LinkedHashMap on each call. That map keeps keys
 * in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedMapSupplier extends Lambda implements Function0 {

    public LinkedMapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}

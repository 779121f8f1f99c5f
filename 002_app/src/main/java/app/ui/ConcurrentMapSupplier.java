/*
 * Zero-argument function that returns a new, empty ConcurrentHashMap per invoke, which several
 * threads may update at once.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapSupplier extends LambdaBase implements Function0 {
    public ConcurrentMapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}

/*
 * Each invoke returns a boxed Long zero, not an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/** Supplies zero. */
public final class ZeroLongSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return 0L;
    }
}

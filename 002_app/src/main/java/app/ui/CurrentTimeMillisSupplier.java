/*
 * Zero-argument function returning the current wall-clock time in milliseconds, boxed as a Long.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CurrentTimeMillisSupplier extends AbstractLambda implements Function0 {
    public CurrentTimeMillisSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}

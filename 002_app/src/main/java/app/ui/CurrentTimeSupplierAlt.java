/*
 * Behaves like CurrentTimeSupplier: a zero-argument reference to System.currentTimeMillis whose
 * invoke returns a fresh, autoboxed millisecond reading on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CurrentTimeSupplierAlt extends FunctionReferenceBase
        implements Function0 {
    public static final CurrentTimeSupplierAlt INSTANCE = new CurrentTimeSupplierAlt();

    public CurrentTimeSupplierAlt() {
        super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    @Override public Object invoke() {
        return System.currentTimeMillis();
    }
}

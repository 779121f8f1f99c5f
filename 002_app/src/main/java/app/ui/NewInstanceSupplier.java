/*
 * Returns a new DefaultStateStore instance on each call, so callers never share one through this
 * supplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewInstanceSupplier extends Lambda implements Function0<Object> {
    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }

    public NewInstanceSupplier() {
        super(0);
    }
}

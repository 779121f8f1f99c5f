/*
 * Kotlin Function1 whose invoke returns its argument unchanged, with INSTANCE as a shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionO implements Function1 {
    public static final IdentityFunctionO INSTANCE = new IdentityFunctionO();

    public IdentityFunctionO() {
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}

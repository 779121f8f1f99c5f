/*
 * Kotlin Function1 whose invoke returns its argument unchanged, with INSTANCE as a shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionI implements Function1 {
    public static final IdentityFunctionI INSTANCE = new IdentityFunctionI();

    public IdentityFunctionI() {
    }

    @Override
    public Object invoke(Object input) {
        return input;
    }
}

/*
 * Kotlin Function1 whose invoke returns its argument unchanged, with INSTANCE as a shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionM implements Function1 {
    public static final IdentityFunctionM INSTANCE = new IdentityFunctionM();

    public IdentityFunctionM() {
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}

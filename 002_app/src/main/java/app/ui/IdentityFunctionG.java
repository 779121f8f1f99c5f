/*
 * Kotlin Function1 whose invoke returns its argument unchanged, with INSTANCE as a shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionG implements Function1 {
    public static final IdentityFunctionG INSTANCE = new IdentityFunctionG();

    public IdentityFunctionG() {
    }

    @Override
    public Object invoke(Object input) {
        return input;
    }
}

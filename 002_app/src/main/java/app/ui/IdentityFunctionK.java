/*
 * Kotlin Function1 whose invoke returns its argument unchanged, with INSTANCE as a shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionK implements Function1 {
    public static final IdentityFunctionK INSTANCE = new IdentityFunctionK();

    public IdentityFunctionK() {
    }

    @Override
    public Object invoke(Object p0) {
        return p0;
    }
}

/*
 * Returns whatever it is given, unchanged. Because it holds no state, callers can share the single
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper12 implements Function1 {
    public static final IdentityMapper12 INSTANCE = new IdentityMapper12();

    public IdentityMapper12() {
    }

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}

/*
 * Returns its argument unchanged. The shared INSTANCE lets callers reuse one object that holds no
 * state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper10 implements Function1 {
    public static final IdentityMapper10 INSTANCE = new IdentityMapper10();

    public IdentityMapper10() {
    }

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}

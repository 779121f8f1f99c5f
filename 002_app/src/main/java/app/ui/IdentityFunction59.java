/*
 * Shared single instance of a Function1 that returns its argument unchanged on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction59 implements Function1 {
    public static final IdentityFunction59 INSTANCE = new IdentityFunction59();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

/*
 * Shared single-argument function that returns its argument unchanged, so invoke(x) gives back x
 * itself.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction38 implements Function1 {

    public static final IdentityFunction38 INSTANCE = new IdentityFunction38();

    @Override
    public final Object invoke(Object anyArg) {
        return anyArg;
    }
}

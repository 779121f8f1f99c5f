/*
 * Shared identity function that returns its argument unchanged, null included. Use the single
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction5 implements Function1 {
    public static final IdentityFunction5 INSTANCE = new IdentityFunction5();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}

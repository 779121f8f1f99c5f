/*
 * Shared one-argument function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction51 implements Function1 {
    public static final IdentityFunction51 INSTANCE = new IdentityFunction51();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

/*
 * Shared one-argument function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction20 implements Function1 {
    public static final IdentityFunction20 INSTANCE = new IdentityFunction20();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

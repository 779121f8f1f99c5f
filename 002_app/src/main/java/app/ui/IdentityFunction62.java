/*
 * Singleton one-argument function that returns its argument unchanged, for pass-through use.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction62 implements Function1 {
    public static final IdentityFunction62 INSTANCE = new IdentityFunction62();

    @Override
    public final Object invoke(Object p1) {
        return p1;
    }
}

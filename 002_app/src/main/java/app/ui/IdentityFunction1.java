/*
 * Singleton one-argument function that returns its argument unchanged, for pass-through use.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction1 implements Function1 {
    public static final IdentityFunction1 INSTANCE = new IdentityFunction1();

    @Override
    public final Object invoke(Object p1) {
        return p1;
    }
}

/*
 * Singleton one-argument function that returns its argument unchanged, for pass-through use.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction22 implements Function1 {
    public static final IdentityFunction22 INSTANCE = new IdentityFunction22();

    @Override
    public final Object invoke(Object p1) {
        return p1;
    }
}

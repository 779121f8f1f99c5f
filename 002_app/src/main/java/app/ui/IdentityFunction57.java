/*
 * Singleton one-argument function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction57 implements Function1 {
    public static final IdentityFunction57 INSTANCE = new IdentityFunction57();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

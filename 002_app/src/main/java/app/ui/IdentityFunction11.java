/*
 * Stateless one-argument function that returns its input unchanged, reached through one shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction11 implements Function1 {
    public static final IdentityFunction11 INSTANCE = new IdentityFunction11();

    @Override
    public final Object invoke(Object t) {
        return t;
    }
}

/*
 * Shared stateless Function1 that returns its argument unchanged, reached through INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionA5 implements Function1 {

    public static final IdentityFunctionA5 INSTANCE = new IdentityFunctionA5();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

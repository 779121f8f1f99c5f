/*
 * Shared stateless Function1 that returns its argument unchanged, reached through INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionC7 implements Function1 {

    public static final IdentityFunctionC7 INSTANCE = new IdentityFunctionC7();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

/*
 * Shared stateless Function1 that returns its argument unchanged, reached through INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionD6 implements Function1 {

    public static final IdentityFunctionD6 INSTANCE = new IdentityFunctionD6();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

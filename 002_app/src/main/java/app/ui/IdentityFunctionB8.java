/*
 * Shared stateless Function1 that returns its argument unchanged, reached through INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB8 implements Function1 {

    public static final IdentityFunctionB8 INSTANCE = new IdentityFunctionB8();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

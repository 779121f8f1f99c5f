/*
 * Kotlin one-argument function that returns its argument unchanged, shared through INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB10 implements Function1 {
    public static final IdentityFunctionB10 INSTANCE = new IdentityFunctionB10();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

/*
 * Kotlin one-argument function that returns its argument unchanged, shared through INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionA7 implements Function1 {
    public static final IdentityFunctionA7 INSTANCE = new IdentityFunctionA7();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

/*
 * Singleton one-argument Kotlin function with no state; invoke returns its input as is.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionW implements Function1 {
    public static final IdentityFunctionW INSTANCE = new IdentityFunctionW();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

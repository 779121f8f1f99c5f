/*
 * Stateless singleton Kotlin one-argument function that returns whatever it is given, null
 * included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionU implements Function1 {
    public static final IdentityFunctionU INSTANCE = new IdentityFunctionU();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

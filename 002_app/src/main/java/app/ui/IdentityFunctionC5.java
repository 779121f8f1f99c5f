/*
 * Shared singleton Kotlin function that returns its single argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionC5 implements Function1 {

    public static final IdentityFunctionC5 INSTANCE = new IdentityFunctionC5();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}

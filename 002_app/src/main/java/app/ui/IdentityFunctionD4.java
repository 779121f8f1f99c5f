/*
 * Shared singleton Kotlin function that returns its single argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionD4 implements Function1 {

    public static final IdentityFunctionD4 INSTANCE = new IdentityFunctionD4();

    @Override
    public final Object invoke(Object o) {
        return o;
    }
}

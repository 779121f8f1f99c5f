/*
 * A singleton identity function: invoke returns the same reference it was given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionD3 implements Function1 {
    public static final IdentityFunctionD3 INSTANCE = new IdentityFunctionD3();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}

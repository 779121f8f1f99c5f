/*
 * A shared one-argument function that returns its input as-is, with no cast or copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionC3 implements Function1 {
    public static final IdentityFunctionC3 INSTANCE = new IdentityFunctionC3();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}

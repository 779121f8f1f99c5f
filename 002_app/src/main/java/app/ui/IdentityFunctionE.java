/*
 * A no-op Function1 that passes its argument straight through; reuse the static instance instead
 * of allocating.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// identity function
public final class IdentityFunctionE implements Function1 {
    public static final IdentityFunctionE instance = new IdentityFunctionE();

    @Override
    public final Object invoke(Object receiver) {
        return receiver;
    }
}

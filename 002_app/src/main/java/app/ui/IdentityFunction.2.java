/*
 * Shared one-argument function returning its input unchanged, null included, on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

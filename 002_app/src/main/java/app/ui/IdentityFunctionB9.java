/*
 * Stateless singleton Function1 that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB9 implements Function1 {
    public static final IdentityFunctionB9 INSTANCE = new IdentityFunctionB9();
    @Override public final Object invoke(Object obj) { return obj; }
}

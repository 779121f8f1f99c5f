/*
 * Stateless singleton Function1 that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionD7 implements Function1 {
    public static final IdentityFunctionD7 INSTANCE = new IdentityFunctionD7();
    @Override public final Object invoke(Object obj) { return obj; }
}

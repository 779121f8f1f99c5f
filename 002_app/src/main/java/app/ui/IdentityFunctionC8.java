/*
 * Stateless singleton Function1 that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionC8 implements Function1 {
    public static final IdentityFunctionC8 INSTANCE = new IdentityFunctionC8();
    @Override public final Object invoke(Object obj) { return obj; }
}

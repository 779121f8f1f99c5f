/*
 * Stateless singleton Function1 that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionG2 implements Function1 {
    public static final IdentityFunctionG2 INSTANCE = new IdentityFunctionG2();
    @Override public final Object invoke(Object obj) { return obj; }
}

/*
 * Stateless singleton Function1 that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionA6 implements Function1 {
    public static final IdentityFunctionA6 INSTANCE = new IdentityFunctionA6();
    @Override public final Object invoke(Object obj) { return obj; }
}

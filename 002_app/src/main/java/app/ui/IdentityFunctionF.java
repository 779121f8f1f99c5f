/*
 * Stateless singleton Function1 that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionF implements Function1 {
    public static final IdentityFunctionF INSTANCE = new IdentityFunctionF();
    @Override public final Object invoke(Object obj) { return obj; }
}

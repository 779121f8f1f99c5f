/*
 * Shared stateless Function1: invoke hands back exactly the object it receives, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB2 implements Function1 {
    public static final IdentityFunctionB2 INSTANCE = new IdentityFunctionB2();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        return it;
    }
}

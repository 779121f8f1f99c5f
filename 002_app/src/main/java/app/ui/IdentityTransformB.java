/*
 * Shared stateless function object; invoke hands back its argument as is, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransformB implements Function1 {
    public static final IdentityTransformB INSTANCE = new IdentityTransformB();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}

/*
 * An identity function: invoke hands back the same object it receives, and INSTANCE is the shared
 * copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper11 implements Function1 {
    public static final IdentityMapper11 INSTANCE = new IdentityMapper11();

    public IdentityMapper11() {
    }

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}

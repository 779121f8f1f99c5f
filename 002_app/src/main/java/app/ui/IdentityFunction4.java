/*
 * A shared singleton Function1 that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction4 implements Function1 {
    public static final IdentityFunction4 INSTANCE = new IdentityFunction4();

    @Override
    public final Object invoke(Object p0) {
        return p0;
    }
}

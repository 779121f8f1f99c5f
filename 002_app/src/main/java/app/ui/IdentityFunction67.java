/*
 * Shared singleton Function1 that returns its argument unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction67 implements Function1 {
    public static final IdentityFunction67 INSTANCE = new IdentityFunction67();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

/*
 * A shared singleton Function1 that returns its argument unchanged, serving as a pass-through
 * mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionC4 implements Function1 {
    public static final IdentityFunctionC4 INSTANCE = new IdentityFunctionC4();

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}

/*
 * A shared singleton Function1 that returns its argument unchanged, serving as a pass-through
 * mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB4 implements Function1 {
    public static final IdentityFunctionB4 INSTANCE = new IdentityFunctionB4();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}

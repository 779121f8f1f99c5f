/*
 * A stateless singleton one-argument function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionA2 implements Function1 {
    public static final IdentityFunctionA2 INSTANCE = new IdentityFunctionA2();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}

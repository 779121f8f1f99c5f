/*
 * A stateless Function1 singleton whose invoke hands back exactly the object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB3 implements Function1 {
    public static final IdentityFunctionB3 INSTANCE = new IdentityFunctionB3();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}

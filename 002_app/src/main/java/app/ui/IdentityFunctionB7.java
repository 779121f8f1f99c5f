/*
 * Shared stateless Function1 whose invoke returns its input object as is.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB7 implements Function1 {

    public static final IdentityFunctionB7 INSTANCE = new IdentityFunctionB7();

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}

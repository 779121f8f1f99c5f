/*
 * A single shared instance whose invoke returns the given argument as is, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionC2 implements Function1 {
    public static final IdentityFunctionC2 INSTANCE = new IdentityFunctionC2();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        return it;
    }
}

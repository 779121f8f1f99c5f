/*
 * Identity Function1 kept as one shared instance; invoke returns the same object it receives, null
 * as well.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionThree2 implements Function1 {
    public static final IdentityFunctionThree2 instance = new IdentityFunctionThree2();

    @Override
    public final Object invoke(Object p1) {
        return p1;
    }
}

/*
 * A stateless Function1 whose invoke returns the receiver as is; the static instance serves every
 * caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// identity function
public final class IdentityFunctionC6 implements Function1 {
    public static final IdentityFunctionC6 instance = new IdentityFunctionC6();

    @Override
    public final Object invoke(Object receiver) {
        return receiver;
    }
}

/*
 * Returns its argument untouched, null included; it has no fields, so the one static instance is
 * enough.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// identity function
public final class IdentityFunctionD5 implements Function1 {
    public static final IdentityFunctionD5 instance = new IdentityFunctionD5();

    @Override
    public final Object invoke(Object receiver) {
        return receiver;
    }
}

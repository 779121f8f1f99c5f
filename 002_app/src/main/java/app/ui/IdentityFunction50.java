/*
 * Single shared function that returns its argument unchanged wherever a Function1 is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction50 implements Function1 {
    public static final IdentityFunction50 INSTANCE = new IdentityFunction50();

    @Override
    public final Object invoke(Object p1) {
        return p1;
    }
}

/*
 * Stateless function that returns its argument unchanged; one shared INSTANCE serves every caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityLambda6 implements Function1 {
    public static final IdentityLambda6 INSTANCE = new IdentityLambda6();

    @Override
    public final Object invoke(Object p1) {
        return p1;
    }
}

/*
 * Function1 singleton that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityLambda4 implements Function1 {
    public static final IdentityLambda4 INSTANCE = new IdentityLambda4();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}

/*
 * Shared, stateless function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityLambda2 implements Function1<Object, Object> {

    public static final IdentityLambda2 INSTANCE = new IdentityLambda2();

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}

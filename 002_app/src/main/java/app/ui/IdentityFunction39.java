/*
 * Singleton Function1 that returns its argument unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction39 implements Function1<Object, Object> {
    public static final IdentityFunction39 INSTANCE = new IdentityFunction39();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

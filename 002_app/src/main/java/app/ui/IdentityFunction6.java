/*
 * Stateless identity function returning its argument unchanged, including null; the shared
 * INSTANCE can be reused anywhere.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction6 implements Function1<Object, Object> {

    public static final IdentityFunction6 INSTANCE = new IdentityFunction6();

    public IdentityFunction6() {
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}

/*
 * Stateless Function1 that returns its argument unchanged. Because it holds no state, the one
 * INSTANCE serves every type parameter.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction37<P> implements Function1<P, P> {
    public static final IdentityFunction37 INSTANCE = new IdentityFunction37();

    @Override // kotlin.jvm.functions.Function1
    public final P invoke(P p) {
        return p;
    }
}

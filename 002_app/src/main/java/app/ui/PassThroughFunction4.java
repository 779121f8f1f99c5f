/*
 * Stateless Function1 that returns its argument unchanged. The single raw INSTANCE is shared
 * across all type parameters.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughFunction4<P> implements Function1<P, P> {
    public static final PassThroughFunction4 INSTANCE = new PassThroughFunction4();

    @Override // kotlin.jvm.functions.Function1
    public final P invoke(P p) {
        return p;
    }
}

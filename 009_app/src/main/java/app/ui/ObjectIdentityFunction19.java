/*
 * Identity mapping for AssemViewState: the shared, stateless INSTANCE returns the very object it
 * receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction19 implements Function1<AssemViewState, AssemViewState> {
    public static final ObjectIdentityFunction19 INSTANCE = new ObjectIdentityFunction19();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

/*
 * Identity mapping for StateH: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction08 implements Function1<StateH, StateH> {
    public static final ObjectIdentityFunction08 INSTANCE = new ObjectIdentityFunction08();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

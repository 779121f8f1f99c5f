/*
 * Identity mapping for StateK: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction11 implements Function1<StateK, StateK> {
    public static final ObjectIdentityFunction11 INSTANCE = new ObjectIdentityFunction11();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

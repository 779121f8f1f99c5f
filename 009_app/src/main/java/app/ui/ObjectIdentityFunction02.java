/*
 * Identity mapping for StateB: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction02 implements Function1<StateB, StateB> {
    public static final ObjectIdentityFunction02 INSTANCE = new ObjectIdentityFunction02();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

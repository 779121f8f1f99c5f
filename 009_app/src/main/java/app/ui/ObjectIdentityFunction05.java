/*
 * Identity mapping for StateE: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction05 implements Function1<StateE, StateE> {
    public static final ObjectIdentityFunction05 INSTANCE = new ObjectIdentityFunction05();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

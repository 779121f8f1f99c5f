/*
 * Identity mapping for StateL: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction12 implements Function1<StateL, StateL> {
    public static final ObjectIdentityFunction12 INSTANCE = new ObjectIdentityFunction12();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

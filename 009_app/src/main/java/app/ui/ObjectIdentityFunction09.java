/*
 * Identity mapping for StateI: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction09 implements Function1<StateI, StateI> {
    public static final ObjectIdentityFunction09 INSTANCE = new ObjectIdentityFunction09();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

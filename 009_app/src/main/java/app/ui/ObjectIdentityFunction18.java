/*
 * Identity mapping for StateM: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction18 implements Function1<StateM, StateM> {
    public static final ObjectIdentityFunction18 INSTANCE = new ObjectIdentityFunction18();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

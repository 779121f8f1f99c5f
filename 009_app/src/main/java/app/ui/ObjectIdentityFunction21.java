/*
 * Identity mapping for StateO: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction21 implements Function1<StateO, StateO> {
    public static final ObjectIdentityFunction21 INSTANCE = new ObjectIdentityFunction21();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

/*
 * Identity mapping for StateJ: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction10 implements Function1<StateJ, StateJ> {
    public static final ObjectIdentityFunction10 INSTANCE = new ObjectIdentityFunction10();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

/*
 * Identity mapping for StateD: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction04 implements Function1<StateD, StateD> {
    public static final ObjectIdentityFunction04 INSTANCE = new ObjectIdentityFunction04();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

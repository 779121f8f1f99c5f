/*
 * Identity mapping for StateF: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction06 implements Function1<StateF, StateF> {
    public static final ObjectIdentityFunction06 INSTANCE = new ObjectIdentityFunction06();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

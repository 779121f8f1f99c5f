/*
 * Identity mapping for StateG: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction07 implements Function1<StateG, StateG> {
    public static final ObjectIdentityFunction07 INSTANCE = new ObjectIdentityFunction07();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

/*
 * Identity mapping for StateA: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction01 implements Function1<StateA, StateA> {
    public static final ObjectIdentityFunction01 INSTANCE = new ObjectIdentityFunction01();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

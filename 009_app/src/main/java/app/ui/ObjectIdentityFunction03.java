/*
 * Identity mapping for StateC: the shared, stateless INSTANCE returns the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction03 implements Function1<StateC, StateC> {
    public static final ObjectIdentityFunction03 INSTANCE = new ObjectIdentityFunction03();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

/*
 * Identity mapping for FlashState: the shared, stateless INSTANCE returns the very object it
 * receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction15 implements Function1<FlashState, FlashState> {
    public static final ObjectIdentityFunction15 INSTANCE = new ObjectIdentityFunction15();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

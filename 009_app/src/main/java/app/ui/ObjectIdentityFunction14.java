/*
 * Identity mapping for FrontFlashPanelState2: the shared, stateless INSTANCE returns the very
 * object it receives, untouched.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction14 implements Function1<FrontFlashPanelState2, FrontFlashPanelState2> {
    public static final ObjectIdentityFunction14 INSTANCE = new ObjectIdentityFunction14();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

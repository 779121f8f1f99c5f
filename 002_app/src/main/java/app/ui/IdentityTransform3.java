/*
 * Identity function: invoke hands back the same object it receives, with no state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransform3 implements Function1 {

    public static final IdentityTransform3 INSTANCE = new IdentityTransform3();

    @Override
    public final Object invoke(final Object p1) {
        return p1;
    }
}

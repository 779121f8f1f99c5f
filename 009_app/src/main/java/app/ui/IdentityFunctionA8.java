/*
 * Identity function on GestureState: it returns its argument unchanged through one stateless
 * shared instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionA8 implements Function1<GestureState, GestureState> {
    public static final IdentityFunctionA8 INSTANCE = new IdentityFunctionA8();

    @Override
    public final GestureState invoke(GestureState state) {
        return state;
    }
}

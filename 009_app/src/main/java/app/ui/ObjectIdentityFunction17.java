/*
 * Identity mapping for StickerVisibilityState: the shared, stateless INSTANCE returns the very
 * object it receives, untouched.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction17 implements Function1<StickerVisibilityState, StickerVisibilityState> {
    public static final ObjectIdentityFunction17 INSTANCE = new ObjectIdentityFunction17();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}

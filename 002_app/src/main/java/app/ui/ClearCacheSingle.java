/*
 * Clears both the in-memory AvatarCache and its Keva store, then emits Unit as success.
 */
package app.ui;

import X._0Kl6;

import com.bytedance.keva.Keva;

import kotlin.Unit;

public final class ClearCacheSingle<T> implements GiftQuerySource {
    public static final ClearCacheSingle INSTANCE = new ClearCacheSingle();

    @Override
    public final void subscribe(_0Kl6 emitter) {
        AvatarCache.instance().clear();
        ((Keva) AvatarCache.kevaLazy.getValue()).clear();
        // Success is emitted only after both clears have returned.
        emitter.onSuccess(Unit.INSTANCE);
    }
}

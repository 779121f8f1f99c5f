/*
 * Returns the Keva repository named sticker_store, with the lookup repeated on every invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class StickerStoreKevaRepoProvider extends Lambda implements Function0<Keva> {
    public StickerStoreKevaRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("sticker_store");
    }
}

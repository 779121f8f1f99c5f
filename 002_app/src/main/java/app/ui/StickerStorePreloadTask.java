/*
 * Zero-argument task that preloads the sticker store when the sticker feature flag is on and
 * otherwise does nothing; both paths return Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerStorePreloadTask extends LambdaBase implements Function0 {
    public StickerStorePreloadTask() {
        super(0);
    }

    @Override
    public final Object invoke() {
        if (StickerFeatureFlag.getConfig().enable) {
            IMStickerApi.Companion.getStickerService()
                    .getImStickerStoreService().preload(null, true);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument supplier that reads the drops preview show count from the partnership drops
 * setting's config on each call rather than caching it.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipDropsSetting;

import kotlin.jvm.functions.Function0;

public final class DropsPreviewCountSupplier extends LambdaBase implements Function0<Integer> {
    public DropsPreviewCountSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return GameLivePartnershipDropsSetting.INSTANCE.getConfig().dropsPreviewShowCnt;
    }
}

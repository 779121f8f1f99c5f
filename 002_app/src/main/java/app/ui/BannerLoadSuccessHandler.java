/*
 * Three-argument callback holding a banner request, its GiftPanelBanner and a bind callback. When
 * invoked, it reports the elapsed load time and the two extra arguments through
 * reportLynxBannerLoadError, then checks the banner's content.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.model.GiftPanelBanner;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class BannerLoadSuccessHandler extends LambdaBase implements TriFunction {
    public final BannerRequest request;
    public final GiftPanelBanner giftBanner;
    public final BannerBindInfo callback;

    public BannerLoadSuccessHandler(BannerRequest banner, GiftPanelBanner giftBanner, BannerBindInfo callback) {
        this.request = banner;
        this.giftBanner = giftBanner;
        this.callback = callback;
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Number l = (Number) obj;
        BannerAnalytics.reportLynxBannerLoadError(this.request.giftId, SystemClock.uptimeMillis() - l.longValue(), (Integer) obj2, (String) obj3);
        // The XOR with true undoes the negation, so this returns early when the formatted display
        // text is blank or leftIcon is null. onBannerFailed runs only when both are present.
        if (!(StringsKt.isBlank(GiftTextFormatter.format(this.giftBanner.displayText)) ^ true) || this.giftBanner.leftIcon == null) {
            return Unit.INSTANCE;
        }
        this.callback.onBannerFailed(this.request);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a failed Lynx banner load. The first argument is the load start in uptime milliseconds,
 * so a start of 1000 read at 1250 reports load_time 250 with the given code and message. The
 * callback is then told that the request failed.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;

public final class BannerLoadErrorHandler extends LambdaBase implements TriFunction {
    public final BannerRequest request;
    public final BannerBindInfo callback;

    public BannerLoadErrorHandler(BannerRequest banner, BannerBindInfo callback) {
        this.request = banner;
        this.callback = callback;
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Number l = (Number) obj;
        BannerAnalytics.reportLynxBannerLoadError(this.request.giftId, SystemClock.uptimeMillis() - l.longValue(), (Integer) obj2, (String) obj3);
        this.callback.onBannerFailed(this.request);
        return Unit.INSTANCE;
    }
}

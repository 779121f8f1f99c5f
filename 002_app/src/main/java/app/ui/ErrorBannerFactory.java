/*
 * One-argument function that ignores its input and builds a fresh PlayerState3 in the ERROR state
 * from the captured banner info and message. It passes null or zero for the remaining arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ErrorBannerFactory extends LambdaBase implements Function1 {
    public final BannerInfo3 bannerInfo;
    public final String message;

    public ErrorBannerFactory(BannerInfo3 builder, String str) {
        this.bannerInfo = builder;
        this.message = str;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return new PlayerState3(this.bannerInfo, this.message, PlaybackState4.ERROR, null, null, 0, null, 2040);
    }
}

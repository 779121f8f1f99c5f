/*
 * Returns BannerConfig's current bannerIntroImage on every call, so later config changes are seen.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BannerIntroImageProvider extends _02pH implements Function0<String> {
    @Override
    public final String invoke() {
        return BannerConfig.getInstance().bannerIntroImage;
    }

    public BannerIntroImageProvider() {
        super(0);
    }
}

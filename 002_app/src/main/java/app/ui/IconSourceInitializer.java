/*
 * Builder callback that sets the stored icon source string on a
 * StandardFeedBottomBannerConfig.IconBuilder and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconSourceInitializer extends LambdaBase
        implements Function1<StandardFeedBottomBannerConfig.IconBuilder, Unit> {
    public final String iconSource;

    public IconSourceInitializer(String iconSource) {
        super(1);
        this.iconSource = iconSource;
    }

    @Override
    public final Unit invoke(StandardFeedBottomBannerConfig.IconBuilder builder) {
        // The same string is applied on every call, so one instance can configure many builders
        // identically.
        builder.setIconSource(iconSource);
        return Unit.INSTANCE;
    }
}

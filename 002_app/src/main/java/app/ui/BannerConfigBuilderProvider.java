/*
 * Supplies a new FeedBottomBannerConfig.Builder on each call, seeded with the assembly's
 * bannerSource() and the shared default listener from BannerConfigDefaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.bottom.banner.FeedBottomBannerConfig;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.InteractBottomBannerAssem;

import kotlin.jvm.functions.Function0;

public final class BannerConfigBuilderProvider extends LambdaBase
        implements Function0<FeedBottomBannerConfig.Builder> {
    public final InteractBottomBannerAssem assembly;

    public BannerConfigBuilderProvider(InteractBottomBannerAssem assembly) {
        super(0);
        this.assembly = assembly;
    }

    @Override
    public final FeedBottomBannerConfig.Builder invoke() {
        // bannerSource() is read at call time, so each builder reflects the source as it is when
        // invoked, not when this provider was built.
        return new FeedBottomBannerConfig.Builder(
            assembly.bannerSource(), BannerConfigDefaults.defaultListener);
    }
}

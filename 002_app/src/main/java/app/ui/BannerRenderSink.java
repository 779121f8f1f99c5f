/*
 * Both callbacks convert the incoming config through the assem's buildLayoutConfig and pass the
 * result to the assem's current TemplateLayout, as a patch or as a refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.StandardFeedBottomBannerRenderSink;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.standard.StandardInteractBottomBannerAssem;

// Forwards patch/refresh of the standard bottom banner config to the assem's template layout.
public final class BannerRenderSink implements StandardFeedBottomBannerRenderSink {

    public final StandardInteractBottomBannerAssem assem;

    public BannerRenderSink(StandardInteractBottomBannerAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void patch(StandardFeedBottomBannerConfig config) {
        // The layout is read once into a local. When it is null the update is dropped and
        // buildLayoutConfig is not called at all.
        TemplateLayout layout = assem.templateLayout;
        if (layout != null) {
            layout.patch(assem.buildLayoutConfig(config));
        }
    }

    @Override
    public final void refresh(StandardFeedBottomBannerConfig config) {
        // Same null rule as patch: with no template layout yet, a refresh is silently lost, not
        // queued for later.
        TemplateLayout layout = assem.templateLayout;
        if (layout != null) {
            layout.refresh(assem.buildLayoutConfig(config));
        }
    }
}

/*
 * Mirrors a feed minis section's kit view display and hide onto the component's loaded flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.feed.fsb.FeedSideBarMinisLynxSectionComponent;

public final class FeedMinisSectionListener extends BaseSchemaTask {
    public final FeedSideBarMinisLynxSectionComponent component;

    public FeedMinisSectionListener(FeedSideBarMinisLynxSectionComponent feedSideBarMinisLynxSectionComponent) {
        this.component = feedSideBarMinisLynxSectionComponent;
    }

    @Override
    public final void onDisplay(KitView kitView) {
        this.component.setLoaded(true);
    }

    @Override
    public final void onHide(KitView kitView, String str) {
        this.component.setLoaded(false);
        // Hiding clears the flag first, then sets the section view gone through ViewVisibility3;
        // display only sets the flag.
        ViewVisibility3.setGone(this.component.sectionView);
    }
}

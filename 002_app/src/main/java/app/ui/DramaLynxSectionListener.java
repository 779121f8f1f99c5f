/*
 * Shows or hides a drama section's content layout and kit host when its kit view is displayed or
 * hidden, and keeps the component's loaded flag in step.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.series.sidebar.DramaSidebarLynxSectionComponent;

public final class DramaLynxSectionListener extends BaseSchemaTask {
    public final DramaSidebarLynxSectionComponent component;

    public DramaLynxSectionListener(DramaSidebarLynxSectionComponent dramaSidebarLynxSectionComponent) {
        this.component = dramaSidebarLynxSectionComponent;
    }

    @Override
    public final void onDisplay(KitView kitView) {
        FrameLayout frameLayout = this.component.contentLayout;
        if (frameLayout != null) {
            // 0 matches Android's View.VISIBLE; each view is changed only if present, while
            // setLoaded runs in every case.
            ViewUtils.applyVisibility(0, frameLayout);
        }
        KitHost kitHost = this.component.kitHost;
        if (kitHost != null) {
            ViewUtils.setKitVisibility(kitHost, 0);
        }
        // Loaded is set only after both views are made visible.
        this.component.setLoaded(true);
    }

    /**
     * Hiding reverses the order, kit host first and then the content layout, both with 8
     * (View.GONE), before loaded is cleared.
     */
    @Override
    public final void onHide(KitView kitView, String str) {
        KitHost kitHost = this.component.kitHost;
        if (kitHost != null) {
            ViewUtils.setKitVisibility(kitHost, 8);
        }
        FrameLayout frameLayout = this.component.contentLayout;
        if (frameLayout != null) {
            ViewUtils.applyVisibility(8, frameLayout);
        }
        this.component.setLoaded(false);
    }
}

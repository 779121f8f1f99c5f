/*
 * Feeds scroll steps into the fragment: each step's vertical delta becomes panelOffset, after
 * which the layout helper, if any, is refreshed and the panel is updated.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelFragment;

public final class PanelScrollListener implements ScrollChangeListener {
    public final EcAnchorPanelFragment fragment;

    public PanelScrollListener(EcAnchorPanelFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onScrolled(ProgressView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        EcAnchorPanelFragment panel = this.fragment;
        // Holds only the latest step, not a running total; scrollY 300 after 280 sets 20.
        panel.panelOffset = scrollY - oldScrollY;
        PanelLayoutHelper helper = panel.layoutHelper;
        if (helper != null) {
            helper.refresh();
        }
        EcAnchorPanelFragment target = this.fragment;
        target.updatePanel();
    }
}

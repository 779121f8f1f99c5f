/*
 * Preload listener for card configs. After the base class updates preload state on success, it
 * sizes the loaded view to 270 dp wide and wrap-content high.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class FeedAdLynxCardPreloadListener extends FeedAdLynxPreloadListener<FeedAdCardPreloadConfig> {
    public FeedAdLynxCardPreloadListener(FeedAdCardPreloadConfig feedAdLynxCardPreloadConfig) {
        super(feedAdLynxCardPreloadConfig);
    }

    @Override
    public final void onLoadSuccess(KitView kitView) {
        super.onLoadSuccess(kitView);
        View view = kitView.getView();
        if (view != null) {
            ViewUtils.setViewLayoutParams(view, new FrameLayout.LayoutParams(DensityUtils.dpToPx(270.0d), -2));
        }
    }
}

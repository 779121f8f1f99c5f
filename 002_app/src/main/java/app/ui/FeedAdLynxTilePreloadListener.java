/*
 * Tile preload listener that runs the base success handling, then makes the loaded view match its
 * parent's width (-1) and wrap its content height (-2).
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class FeedAdLynxTilePreloadListener extends FeedAdLynxPreloadListener<FeedAdLynxTilePreloadConfig> {
    public FeedAdLynxTilePreloadListener(FeedAdLynxTilePreloadConfig feedAdLynxTilePreloadConfig) {
        super(feedAdLynxTilePreloadConfig);
    }

    @Override
    public final void onLoadSuccess(KitView kitView) {
        super.onLoadSuccess(kitView);
        View view = kitView.getView();
        if (view != null) {
            ViewUtils.setViewLayoutParams(view, new FrameLayout.LayoutParams(-1, -2));
        }
    }
}

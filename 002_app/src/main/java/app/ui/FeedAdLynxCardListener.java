/*
 * Tracks a FeedAdLynxCard's Lynx load outcome through lynxLoadFailed. onLoadStart clears the flag
 * and onLoadFailed sets it. onLoadSuccess records the loaded view only when no failure was seen
 * since the latest start.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard;

public final class FeedAdLynxCardListener extends LynxViewEventListener {
    public final FeedAdLynxCard card;

    public FeedAdLynxCardListener(FeedAdLynxCard card) {
        this.card = card;
    }

    @Override
    public final void onLoadFailed(KitView kitView, String str, String str2) {
        this.card.lynxLoadFailed = true;
    }

    @Override
    public final void onLoadSuccess(KitView kitView) {
        FeedAdLynxCard feedAdLynxCard = this.card;
        // A failure reported earlier in the same load wins, so a later success leaves lynxLoaded
        // and lynxContentView unchanged.
        if (!feedAdLynxCard.lynxLoadFailed) {
            feedAdLynxCard.lynxLoaded = true;
            feedAdLynxCard.lynxContentView = kitView.getView();
            View view = kitView.getView();
            if (view != null) {
                // Fixes the content width at 270 dp in pixels, with -2 (wrap content) height.
                ViewUtils.setViewLayoutParams(view, new FrameLayout.LayoutParams(DensityUtils.dpToPx(270.0d), -2));
            }
        }
    }

    @Override
    public final void onLoadStart(KitView kitView, String str) {
        this.card.lynxLoadFailed = false;
    }
}

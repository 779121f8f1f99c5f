/*
 * Click handler that pushes a new, empty FeedItem into the click stream of the fragment's drawer
 * adapter. It does nothing if the adapter or its subject is missing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.feed.drawerfeed.game.category.GameDrawerBottomFeedFragment;
import com.bytedance.android.livesdk.model.FeedItem;

public final class FeedClickListener implements View.OnClickListener {
    public final GameDrawerBottomFeedFragment fragment;

    public FeedClickListener(GameDrawerBottomFeedFragment gameDrawerBottomFeedFragment) {
        this.fragment = gameDrawerBottomFeedFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterSubject filterSubject;
        // Every click sends a fresh default FeedItem, and no data from the clicked view is
        // attached to it.
        FeedItem feedItem = new FeedItem();
        FeedDrawerAdapter feedDrawerAdapter = this.fragment.drawerAdapter;
        // The fragment's adapter field is read when the click happens, so clicks that arrive
        // before it is set are dropped.
        if (!(feedDrawerAdapter == null || (filterSubject = feedDrawerAdapter.itemClickSubject) == null)) {
            filterSubject.onNext(feedItem);
        }
    }
}

/*
 * Wraps one TabFeedViewModel for FeedPresenter2.bindModel and implements the FeedItemMarker
 * interface.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel;

public final class TabFeedModelRef implements FeedItemMarker {
    public final TabFeedViewModel model;

    public TabFeedModelRef(TabFeedViewModel tabFeedViewModel) {
        this.model = tabFeedViewModel;
    }
}

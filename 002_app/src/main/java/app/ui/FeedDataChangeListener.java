/*
 * A listener contract for feed data changes, made of a start-change flag and an item-show
 * callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedDataChangeListener {
    boolean isDataSetChangedOnStart();

    void onVideoItemActionShow(Aweme aweme);

    void setDataSetChangedOnStart(boolean changed);
}

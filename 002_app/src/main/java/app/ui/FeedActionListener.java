/*
 * Listener for feed item events: an Aweme starting, its stats, its updates, and general feed
 * events.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedActionListener {
    void onAwemeStart(Aweme aweme);

    void onAwemeStats(Aweme aweme, int[] ints);

    void onAwemeUpdate(Aweme aweme);

    void onEvent(FeedEvent feedEvent);
}

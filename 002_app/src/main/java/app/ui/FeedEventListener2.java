/*
 * Callback contract for feed events: batches arrive with a direction and channel, item updates
 * with a position, plus visibility and error notices.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface FeedEventListener2 {

    void onDataLoaded(final int direction, final String channel, final List<Aweme> items, final List<?> rawData);

    void onItemUpdated(final int position, Aweme item, String extra, List<?> rawData);

    void onVisibilityChanged(boolean visible);

    void onError(int failureType, String message);

    void onRefreshed(int direction, String channel, List<Aweme> items, boolean hasContent);

}

/*
 * A callback for a feed fetch that receives either the fetched list or the error.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

public interface FeedFetchCallback {
    void onSuccess(FeedItemList list, String label, boolean refresh);

    void onError(Exception exception);
}

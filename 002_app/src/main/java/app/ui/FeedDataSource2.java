/*
 * Contract for a feed data source. It binds and unbinds a FeedView, holds a presenter and
 * callbacks, loads FeedItem lists with extra data, and can be reset.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;

import java.util.List;

public interface FeedDataSource2 {
    void addListener(FeedCallback3 callback);

    void bindView(FeedView feedView);

    boolean isAttached(FeedPresenter2 presenter);

    void loadFeed(String str, List<FeedItem> list, FeedExtra feedExtra, boolean z);

    void reset();

    void setDefaultCallback(DefaultFeedCallback defaultFeedCallback);

    void setPresenter(FeedPresenter2 presenter);

    void unbindView(FeedView feedView);
}

/*
 * Runnable that defers an impression log. It captures the adapter, item, author and position at
 * construction, then later passes them to FeedAdapter.doLogImpression inside trace markers;
 * ExceptionFilter decides whether a failure propagates.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

public final class ImpressionLogTask implements Runnable {
    public final FeedAdapter adapter;
    public final Aweme item;
    public final User itemAuthor;
    public final int position;

    @Override
    public final void run() {
        TraceLogger.begin("AbstractFeedAdapter@eb3.logImpression$1");
        try {
            // Unlike in the constructor, position is passed first here.
            this.adapter.doLogImpression(position, item, itemAuthor);
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("AbstractFeedAdapter@eb3.logImpression$1");
    }

    public ImpressionLogTask(FeedAdapter feedAdapter, Aweme aweme, User user, int i) {
        super();
        this.adapter = feedAdapter;
        this.item = aweme;
        this.itemAuthor = user;
        this.position = i;
    }
}

/*
 * Runnable that later starts the inner feed through FeedStarter.startInnerFeed, using the captured
 * id, click time and pre-data map, inside trace markers; ExceptionFilter decides whether a failure
 * is swallowed.
 */
package app.ui;

import java.util.Map;

public final class InnerFeedStartTask implements Runnable {
    public final long id;
    public final Map preData;
    public final long clickTime;

    @Override
    public final void run() {
        TraceLogger.begin("NewFeedStyleEntranceUtils@a570.startInnerFeedWithPreDataV2Later$1");
        try {
            // Click time goes second and preData last, which is not the constructor's order.
            FeedStarter.startInnerFeed(id, clickTime, preData);
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("NewFeedStyleEntranceUtils@a570.startInnerFeedWithPreDataV2Later$1");
    }

    public InnerFeedStartTask(long id, Map preData, long clickTime) {
        super();
        this.id = id;
        this.preData = preData;
        this.clickTime = clickTime;
    }
}

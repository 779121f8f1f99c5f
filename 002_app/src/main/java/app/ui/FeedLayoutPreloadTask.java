/*
 * A runnable that preloads one layout resource into a given context inside a named trace section.
 */
package app.ui;

import android.content.Context;

public final class FeedLayoutPreloadTask implements Runnable {
    public final Context context;
    public final int layoutId;

    public FeedLayoutPreloadTask(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public void run() {
        Context preloadContext = this.context;
        int id = this.layoutId;
        TraceLogger.begin("PlayerController@7763.preloadFeedLayout$1L");
        // Preload takes the id first and the context second, the reverse of this class's
        // constructor order.
        LayoutPreloader.preload(id, preloadContext);
        TraceLogger.end("PlayerController@7763.preloadFeedLayout$1L");
    }
}

/*
 * Runnable that resets the owner's container translation to zero when its recycler view is at the
 * top.
 */
package app.ui;

public final class ScrollerCheckTask implements Runnable {
    public final FeedTagsScroller owner;

    public ScrollerCheckTask(FeedTagsScroller feedTagsScroller) {
        this.owner = feedTagsScroller;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FeedTagsScroller@a174.<init>$2$1");
        try {
            // canScrollVertically(-1) is false when the list cannot scroll further up, which means
            // it is at its top. Any leftover upward shift of the container is then undone.
            if (!owner.recyclerView.canScrollVertically(-1)) {
                ViewUtils.translateY(0.0f, owner.container);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("FeedTagsScroller@a174.<init>$2$1");
    }
}

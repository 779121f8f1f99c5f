/*
 * Runnable that recomputes search-list autoplay once by calling calculateAutoplay(false,
 * AutoplayTrigger.DEFAULT) on the helper inside trace markers.
 */
package app.ui;

public final class FirstFrameAutoplayRunnable implements Runnable {
    public final SearchAutoplayHelper helper;

    public FirstFrameAutoplayRunnable(SearchAutoplayHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchListAutoplayHelper$SearchListAutoplay@5fc1.onlyCalculateWhenFirstFrameFinished$1");
        try {
            helper.calculateAutoplay(false, AutoplayTrigger.DEFAULT);
        } catch (Throwable e) {
            // A Throwable that ThrowableFilter.shouldSwallow accepts is dropped and the end marker
            // still runs; any other Throwable is rethrown.
            if (!ThrowableFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchListAutoplayHelper$SearchListAutoplay@5fc1.onlyCalculateWhenFirstFrameFinished$1");
    }
}

/*
 * Runs initTabSlide on the given InitFeedTabSlideTask inside a trace section. Errors are handed to
 * ExceptionFilter: a rethrown error leaves the section unclosed, while a swallowed one lets it
 * close.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.InitFeedTabSlideTask;

public final class FeedTabSlideInitRunnable implements Runnable {
    public final InitFeedTabSlideTask task;
    
    public FeedTabSlideInitRunnable(InitFeedTabSlideTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        TraceLogger.beginSection("InitFeedTabSlideTask@316b.run$1");
        try {
            this.task.initTabSlide();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("InitFeedTabSlideTask@316b.run$1");
    }
}

/*
 * Touches a stored CommentPreloadTask inside a trace section, with ExceptionFilter guarding the
 * call.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.preload.CommentPreloadTask;

public final class CommentPreloadRunnable implements Runnable {

    public final CommentPreloadTask task;

    public CommentPreloadRunnable(CommentPreloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TraceLogger.begin("CommentPreloadTask@efed.run$1");
        try {
            // getClass is the only call made on the task. It throws NullPointerException when task
            // is null, and that exception then goes through ExceptionFilter like any other.
            this.task.getClass();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("CommentPreloadTask@efed.run$1");
    }
}

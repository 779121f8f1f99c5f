/*
 * Marks an AI reply model read when run, wrapped in trace markers; it is posted with a delay from
 * AiReplyViewHolder.
 */
package app.ui;

public final class DismissRunnable implements Runnable {

    public final CommentReplyMessageItem model;

    public DismissRunnable(CommentReplyMessageItem model) {
        this.model = model;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveAIReplyMessageModel@4d51.markReadTask$1");
        try {
            this.model.markAsRead();
        } catch (Throwable th) {
            // Ignorable throwables are swallowed; others are rethrown and the trace end below is
            // then skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveAIReplyMessageModel@4d51.markReadTask$1");
    }
}

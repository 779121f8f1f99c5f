/*
 * Calls handlePausedQuery on the held QuickCommentWidget inside a named trace section. Any
 * Throwable is checked by ExceptionFilter.shouldSwallow and rethrown if not swallowed. The section
 * is closed only if run continues.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.QuickCommentWidget;

public final class QuickCommentPausedRunnable implements Runnable {
    public final QuickCommentWidget widget;
    
    public QuickCommentPausedRunnable(QuickCommentWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("QuickCommentWidget@bd17.queryQuickComments$1$2$pausedRunnable$1");
        try {
            this.widget.handlePausedQuery();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("QuickCommentWidget@bd17.queryQuickComments$1$2$pausedRunnable$1");
    }
}

/*
 * Calls observeFollowStatus on the held FollowStatusDelegate, wrapped in a trace section. Any
 * Throwable is checked by ExceptionFilter.shouldSwallow and rethrown if not swallowed, so
 * endSection runs only after success or a swallowed error.
 */
package app.ui;

public final class FollowStatusRunnable implements Runnable {
    public final FollowStatusDelegate delegate;
    
    public FollowStatusRunnable(FollowStatusDelegate delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("FollowStatusDelegate@10c0.observeFollowStatusInMainThread$1");
        try {
            this.delegate.observeFollowStatus();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("FollowStatusDelegate@10c0.observeFollowStatusInMainThread$1");
    }
}

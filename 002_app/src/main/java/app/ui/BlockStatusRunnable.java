/*
 * Runs the delegate's observeBlockStatus inside a named trace section. Failures pass through
 * ExceptionFilter.shouldSwallow: swallowed ones still reach endSection, while rethrown ones leave
 * the section open.
 */
package app.ui;

public final class BlockStatusRunnable implements Runnable {
    public final BlockStatusDelegate delegate;
    
    public BlockStatusRunnable(BlockStatusDelegate delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("BlockStatusDelegate@194f.observeBlockStatusInMainThread$1");
        try {
            this.delegate.observeBlockStatus();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("BlockStatusDelegate@194f.observeBlockStatusInMainThread$1");
    }
}

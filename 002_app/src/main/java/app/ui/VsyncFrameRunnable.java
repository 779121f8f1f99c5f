/*
 * Forwards its fixed needCallback flag to VsyncController.requestFrame inside a trace section.
 * Errors are rethrown unless ExceptionFilter swallows them, in which case the section still
 * closes.
 */
package app.ui;

public final class VsyncFrameRunnable implements Runnable {
    public final boolean needCallback;
    
    public VsyncFrameRunnable(boolean needCallback) {
        this.needCallback = needCallback;
    }
    
    @Override
    public void run() {
        TraceLogger.beginSection("RealVsyncWorker@f031.requestNextFrame$1");
        try {
            VsyncController.requestFrame(this.needCallback);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("RealVsyncWorker@f031.requestNextFrame$1");
    }
}

/*
 * Calls doStartFakeService on the captured DownloadServiceHandler within a trace section. A
 * failure is rethrown unless ExceptionFilter.shouldSwallow accepts it; if it does, execution
 * continues and closes the section.
 */
package app.ui;

public final class FakeServiceStartRunnable implements Runnable {
    public final DownloadServiceHandler handler;
    
    public FakeServiceStartRunnable(DownloadServiceHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("DefaultDownloadServiceHandler@5db3.startFakeService$1");
        try {
            this.handler.doStartFakeService();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("DefaultDownloadServiceHandler@5db3.startFakeService$1");
    }
}

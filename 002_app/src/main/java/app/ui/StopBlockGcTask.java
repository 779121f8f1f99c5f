/*
 * Tells GcBlocker to stop blocking GC for the stored tag, wrapping the call in begin and end trace
 * markers.
 */
package app.ui;

public final class StopBlockGcTask implements Runnable {
    public final String tag;

    public StopBlockGcTask(String str) {
        this.tag = str;
    }

    @Override
    public final void run() {
        TraceLogger.begin("JatoXL@558d.stopBlockGc$1");
        try {
            // Any throwable is offered to ExceptionFilter. Ones it handles are swallowed, so
            // execution continues to the end marker.
            GcBlocker.getInstance().stopBlockGc(this.tag);
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("JatoXL@558d.stopBlockGc$1");
    }
}

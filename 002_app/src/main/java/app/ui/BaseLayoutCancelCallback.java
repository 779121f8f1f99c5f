/*
 * Success callback for cancelling all zoom, which reports success to the listener with an empty
 * target inside a trace section.
 */
package app.ui;

public final class BaseLayoutCancelCallback<T> implements Consumer2 {
    public final ZoomListener2 listener;

    public BaseLayoutCancelCallback(ZoomListener2 zoomlistener2) {
        listener = zoomlistener2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BaseLayoutAction@e477.cancelAllZoom$1");
        ZoomListener2 zoomlistener2 = listener;
        // A null listener just skips the report; the trace section still ends.
        if (zoomlistener2 != null) {
            zoomlistener2.onSuccess("");
        }
        TraceLogger.end("BaseLayoutAction@e477.cancelAllZoom$1");
    }
}

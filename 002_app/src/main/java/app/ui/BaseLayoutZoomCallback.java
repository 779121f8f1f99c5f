/*
 * Success callback for a zoom, which passes the stored zoom target to the listener's onSuccess
 * inside a trace section.
 */
package app.ui;

public final class BaseLayoutZoomCallback<T> implements Consumer2 {
    public final ZoomListener2 listener;
    public final String zoomTarget;

    public BaseLayoutZoomCallback(ZoomListener2 zoomlistener2, String str) {
        listener = zoomlistener2;
        zoomTarget = str;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BaseLayoutAction@e477.zoom$1");
        ZoomListener2 zoomlistener2 = listener;
        // A null listener skips the report, but the trace still closes.
        if (zoomlistener2 != null) {
            zoomlistener2.onSuccess(zoomTarget);
        }
        TraceLogger.end("BaseLayoutAction@e477.zoom$1");
    }
}

/*
 * Error callback for a zoom with a known target, which forwards the error, listener and stored
 * zoom target to EnlargeScreenManager.handleZoomError inside a trace section.
 */
package app.ui;

public final class BaseLayoutZoomTagErrorHandler<T> implements Consumer2 {
    public final EnlargeScreenManager manager;
    public final ZoomListener2 listener;
    public final String zoomTarget;

    public BaseLayoutZoomTagErrorHandler(EnlargeScreenManager enlargescreenmanager, ZoomListener2 zoomlistener2, String str) {
        manager = enlargescreenmanager;
        listener = zoomlistener2;
        zoomTarget = str;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BaseLayoutAction@e477.zoom$2");
        Throwable th = (Throwable) obj;
        // Unlike the other zoom error handlers, the real target is passed instead of an empty one.
        EnlargeScreenManager.handleZoomError(manager, th, listener, zoomTarget);
        TraceLogger.end("BaseLayoutAction@e477.zoom$2");
    }
}

/*
 * Error callback for a zoom, which forwards the error to EnlargeScreenManager.handleZoomError with
 * an empty target, wrapped in a trace section.
 */
package app.ui;

public final class BaseLayoutZoomErrorHandler<T> implements Consumer2 {
    public final EnlargeScreenManager manager;
    public final ZoomListener2 listener;

    public BaseLayoutZoomErrorHandler(EnlargeScreenManager enlargescreenmanager, ZoomListener2 zoomlistener2) {
        manager = enlargescreenmanager;
        listener = zoomlistener2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BaseLayoutAction@e477.zoom$4");
        // Only a Throwable argument is accepted; anything else fails the cast.
        Throwable th = (Throwable) obj;
        EnlargeScreenManager.handleZoomError(manager, th, listener, "");
        TraceLogger.end("BaseLayoutAction@e477.zoom$4");
    }
}

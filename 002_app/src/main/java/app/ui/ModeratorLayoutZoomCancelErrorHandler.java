/*
 * Error callback for cancelling all moderator zoom, which passes the controller, the error and the
 * listener to EnlargeScreenManager.handleZoomError with an empty target inside a trace section.
 */
package app.ui;

public final class ModeratorLayoutZoomCancelErrorHandler<T> implements Consumer2 {
    public final EnlargeScreenController controller;
    public final ZoomListener2 listener;

    public ModeratorLayoutZoomCancelErrorHandler(EnlargeScreenController enlargescreencontroller, ZoomListener2 zoomlistener2) {
        controller = enlargescreencontroller;
        listener = zoomlistener2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ModeratorLayoutAction@3687.cancelAllZoom$2");
        // The argument must be a Throwable, or the cast throws before handleZoomError runs.
        Throwable th = (Throwable) obj;
        EnlargeScreenManager.handleZoomError(controller, th, listener, "");
        TraceLogger.end("ModeratorLayoutAction@3687.cancelAllZoom$2");
    }
}

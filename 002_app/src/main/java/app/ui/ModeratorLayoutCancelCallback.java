/*
 * Success callback for cancelling all zoom in the moderator layout, which reports success to the
 * listener with an empty target inside a trace section.
 */
package app.ui;

public final class ModeratorLayoutCancelCallback<T> implements Consumer2 {
    public final ZoomListener2 listener;

    public ModeratorLayoutCancelCallback(ZoomListener2 zoomlistener2) {
        listener = zoomlistener2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ModeratorLayoutAction@3687.cancelAllZoom$1");
        ZoomListener2 zoomlistener2 = listener;
        // A null listener skips the report; the trace still ends.
        if (zoomlistener2 != null) {
            zoomlistener2.onSuccess("");
        }
        TraceLogger.end("ModeratorLayoutAction@3687.cancelAllZoom$1");
    }
}

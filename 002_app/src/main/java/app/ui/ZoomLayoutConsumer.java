/*
 * Consumer that ignores the emitted value and tells the zoom listener, if there is one, that zoom
 * changed.
 */
package app.ui;

public final class ZoomLayoutConsumer<T> implements Consumer2 {
    public final ZoomListener2 listener;

    public ZoomLayoutConsumer(ZoomListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.enter("BaseLayoutAction@e477.zoom$3");
        ZoomListener2 zoomListener = this.listener;
        if (zoomListener != null) {
            // An empty string is the only argument ever passed here.
            zoomListener.onZoomChanged("");
        }
        TraceLogger.exit("BaseLayoutAction@e477.zoom$3");
    }
}

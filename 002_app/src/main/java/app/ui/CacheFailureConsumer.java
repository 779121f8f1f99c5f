/*
 * Forwards a failure, received as a plain Object, to a permission listener's onFailed inside begin
 * and end trace markers.
 */
package app.ui;

// 本地缓存获取失败时回调onFailed
public final class CacheFailureConsumer implements Consumer2 {
    public final LivePermissionListener listener;

    public CacheFailureConsumer(final LivePermissionListener hso) {
        this.listener = hso;
    }

    @Override
    public final void accept(final Object o) {
        // The cast assumes every value passed in is a Throwable; anything else throws
        // ClassCastException before the trace begins.
        final Throwable t = (Throwable) o;
        TraceLogger.begin("LiveServiceAdapter@4348.requestLivePermissionFromCache$4L");
        this.listener.onFailed(t);
        TraceLogger.end("LiveServiceAdapter@4348.requestLivePermissionFromCache$4L");
    }
}

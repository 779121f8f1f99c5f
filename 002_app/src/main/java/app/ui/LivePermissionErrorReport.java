/*
 * Carries the details of a permission failure, captured when the error handler posts it, and when
 * run forwards them to the adapter's reportResult.
 */
package app.ui;

public final class LivePermissionErrorReport implements Runnable {
    public final LivePermissionRequestState state;
    public final String scene;
    public final Throwable error;
    public final long elapsed;
    public final Boolean flag;
    public final Integer errorCode;

    public LivePermissionErrorReport(LivePermissionRequestState livePermissionRequestState, String str, Throwable error, long elapsed, Boolean bool, Integer num) {
        this.state = livePermissionRequestState;
        this.scene = str;
        this.error = error;
        this.elapsed = elapsed;
        this.flag = bool;
        this.errorCode = num;
    }

    @Override
    public final void run() {
        LivePermissionRequestState livePermissionRequestState = this.state;
        String scene = this.scene;
        Throwable error = this.error;
        long elapsed = this.elapsed;
        Boolean fromCache = this.flag;
        Integer errorCode = this.errorCode;
        // getClass throws NullPointerException right away if the request state is null.
        livePermissionRequestState.getClass();
        TraceLogger.begin("LiveServiceAdapter@4348.requestLivePermissionNewPath$1$onServerError$1L");
        // The two leading zeros sit where the success path passes 1 and the live flag; the
        // Throwable is turned into text by ErrorCodeMapper.toMessage.
        livePermissionRequestState.adapter.reportResult(0, 0, scene, ErrorCodeMapper.toMessage(error), elapsed, fromCache, errorCode);
        TraceLogger.end("LiveServiceAdapter@4348.requestLivePermissionNewPath$1$onServerError$1L");
    }
}

/*
 * Runnable that reports one failed live permission request. It passes the stored key, the mapped
 * error, the elapsed time, the success flag and the error code to LiveServiceAdapter.reportResult,
 * inside trace markers.
 */
package app.ui;

// 权限请求失败上报任务
public final class LivePermissionFailureReport implements Runnable {
    public final LiveServiceAdapter adapter;
    public final String key;
    public final Throwable error;
    public final long elapsedMs;
    public final Boolean success;
    public final Integer errorCode;

    /**
     * Parameter names don't match their roles: actionType becomes elapsedMs, the first
     * specification parameter becomes the adapter, and specification2 becomes the error code.
     */
    public LivePermissionFailureReport(final LiveServiceAdapter specification, final String key, final Throwable throwable, final long actionType, final Boolean success, final Integer specification2) {
        this.adapter = specification;
        this.key = key;
        this.error = throwable;
        this.elapsedMs = actionType;
        this.success = success;
        this.errorCode = specification2;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveServiceAdapter@4348.requestLivePermissionFromServer$3L$1L");
        // The raw Throwable goes through ErrorCodeMapper.mapError before reporting, while null
        // success or errorCode values are forwarded as they are.
        LiveServiceAdapter.reportResult(0, 0, this.key, ErrorCodeMapper.mapError(this.error), this.elapsedMs, this.success, this.errorCode);
        TraceLogger.end("LiveServiceAdapter@4348.requestLivePermissionFromServer$3L$1L");
    }
}

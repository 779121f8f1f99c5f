/*
 * Delivers an already loaded permission response when run: it passes the response, the listener
 * and the stored Boolean to the adapter's notifyPermission with true as the last argument, then
 * calls notifyComplete.
 */
package app.ui;

import webcast.api.room.LivePodcastResponse;

public final class LivePermissionCacheRunnable implements Runnable {
    public final LiveServiceAdapter adapter;
    public final LivePermissionListener callback;
    public final LivePodcastResponse.ResponseData responseData;
    public final Boolean cacheFlag;

    /**
     * The parameter order differs from the field order: listener first, then adapter, flag and
     * response last, so callers must match it.
     */
    public LivePermissionCacheRunnable(LivePermissionListener livePermissionListener, LiveServiceAdapter liveServiceAdapter, Boolean bool, LivePodcastResponse.ResponseData responseData) {
        this.adapter = liveServiceAdapter;
        this.callback = livePermissionListener;
        this.responseData = responseData;
        this.cacheFlag = bool;
    }

    @Override
    public final void run() {
        LiveServiceAdapter liveServiceAdapter = this.adapter;
        LivePermissionListener livePermissionListener = this.callback;
        LivePodcastResponse.ResponseData responseData = this.responseData;
        Boolean bool = this.cacheFlag;
        liveServiceAdapter.getClass();
        TraceLogger.begin("LiveServiceAdapter@4348.requestLivePermissionFromCache$1L");
        // notifyPermission runs before notifyComplete, so the listener gets the data before the
        // completion signal.
        liveServiceAdapter.notifyPermission(livePermissionListener, responseData, bool, true);
        liveServiceAdapter.notifyComplete();
        TraceLogger.end("LiveServiceAdapter@4348.requestLivePermissionFromCache$1L");
    }
}

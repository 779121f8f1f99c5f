/*
 * Receives a cached permission response and, when one is present, passes it to the adapter's
 * notifyPermission with the listener, the stored Boolean and true, then calls notifyComplete.
 */
package app.ui;

import webcast.api.room.LivePodcastResponse;

public final class LivePermissionCacheConsumer implements Consumer2 {
    public final LiveServiceAdapter adapter;
    public final LivePermissionListener callback;
    public final Boolean cacheFlag;

    public LivePermissionCacheConsumer(LiveServiceAdapter liveServiceAdapter, LivePermissionListener livePermissionListener, Boolean bool) {
        this.adapter = liveServiceAdapter;
        this.callback = livePermissionListener;
        this.cacheFlag = bool;
    }

    @Override
    public final void accept(Object obj) {
        LiveServiceAdapter liveServiceAdapter = this.adapter;
        LivePermissionListener livePermissionListener = this.callback;
        Boolean bool = this.cacheFlag;
        LivePodcastResponse.ResponseData responseData = (LivePodcastResponse.ResponseData) obj;
        // getClass is used only for its effect of throwing NullPointerException early if the
        // adapter is null.
        liveServiceAdapter.getClass();
        TraceLogger.begin("LiveServiceAdapter@4348.requestLivePermissionFromCache$3L");
        // A null response is ignored, so neither notifyPermission nor notifyComplete runs and the
        // listener hears nothing from this call.
        if (responseData != null) {
            liveServiceAdapter.notifyPermission(livePermissionListener, responseData, bool, true);
            liveServiceAdapter.notifyComplete();
        }
        TraceLogger.end("LiveServiceAdapter@4348.requestLivePermissionFromCache$3L");
    }
}

/*
 * Handles a server permission response. It logs when a cached response disagrees with it, clears
 * the pending flag and caches the new response. It notifies the listener unless fromCache is true,
 * then reports success with the elapsed time and finishes the request.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.room.LivePodcastResponse;

public final class LivePermissionServerCallback extends Lambda implements Function1 {
    public final LivePodcastResponse.ResponseData cachedData;
    public final String source;
    public final FastShowHolder callback;
    public final boolean fromCache;

    public LivePermissionServerCallback(LivePodcastResponse.ResponseData responseData, String str, FastShowHolder fastShowHolder, boolean fromCache) {
        super(1);
        this.cachedData = responseData;
        this.source = str;
        this.callback = fastShowHolder;
        this.fromCache = fromCache;
    }

    @Override
    public Object invoke(Object obj) {
        LivePodcastResponse.ResponseData responseData = (LivePodcastResponse.ResponseData) obj;
        LivePodcastResponse.ResponseData responseData2 = this.cachedData;
        // A mismatch is either boolean differing, and with no cached data nothing is compared; a
        // cache of true/false against a server of true/true logs
        // "cache=true/false,server=true/true".
        if (responseData2 != null && (responseData2.canBeLivePodcast != responseData.canBeLivePodcast || responseData2.showMockLiveTab != responseData.showMockLiveTab)) {
            LiveEventLogger.log("cache_server_mismatch", this.source, "cache=" + this.cachedData.canBeLivePodcast + '/' + this.cachedData.showMockLiveTab + ",server=" + responseData.canBeLivePodcast + '/' + responseData.showMockLiveTab);
        }
        FastShowHolder fastShowHolder = this.callback;
        boolean fromCache = this.fromCache;
        LivePermissionRequestState livePermissionRequestState = (LivePermissionRequestState) fastShowHolder;
        // The pending flag is cleared before caching and notifying, as on the error path.
        LiveServiceAdapter.permissionPending = false;
        livePermissionRequestState.adapter.cacheResponse(responseData);
        if (!fromCache) {
            // The last argument is false here, while the cache and fast-show paths pass true.
            livePermissionRequestState.adapter.notifyPermission(livePermissionRequestState.listener, responseData, livePermissionRequestState.fromCache, false);
            livePermissionRequestState.adapter.notifyComplete();
        }
        // Success reports 1 and the adapter's liveFlag as 1 or 0, an empty message and no error
        // code; the elapsed milliseconds are cast to float.
        livePermissionRequestState.adapter.reportResult(1, LiveServiceAdapter.liveFlag ? 1 : 0, livePermissionRequestState.scene, "", (float) (SystemClock.elapsedRealtime() - livePermissionRequestState.startTime), livePermissionRequestState.fromCache, null);
        // finishRequest runs last, after the report, on every success whether or not the listener
        // was notified here.
        livePermissionRequestState.adapter.finishRequest();
        return Unit.INSTANCE;
    }
}

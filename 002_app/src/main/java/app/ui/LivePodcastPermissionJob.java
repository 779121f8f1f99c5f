/*
 * Runs the fast-show step of a permission request as a coroutine body. It logs a file_fast_show
 * event for the source, saves the response through the data manager singleton, then hands it to
 * the request's listener and signals completion. invoke uses create to build a fresh instance with
 * the same source, response and holder, then runs invokeSuspend with Unit, so every step runs in
 * one pass without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.room.LivePodcastResponse;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.live.LivePodcastDataManager$requestLivePermissionExp$3$1", f = "LivePodcastDataManager.kt", l = {}, m = "invokeSuspend")
public final class LivePodcastPermissionJob extends SuspendLambda implements Function2 {
    public final String source;
    public final LivePodcastResponse.ResponseData responseData;
    public final FastShowHolder callback;

    public LivePodcastPermissionJob(String str, LivePodcastResponse.ResponseData responseData, FastShowHolder fastShowHolder, Continuation<? super LivePodcastPermissionJob> continuation) {
        super(2, (Continuation) continuation);
        this.source = str;
        this.responseData = responseData;
        this.callback = fastShowHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LivePodcastPermissionJob(this.source, this.responseData, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LivePodcastPermissionJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LivePodcastDataManager@2f90.requestLivePermissionExp$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        LiveEventLogger.log("file_fast_show", this.source, "");
        // The response is saved before the listener is notified, and both happen inside one call
        // in this fixed order.
        LivePodcastDataManager.INSTANCE.saveData(this.responseData);
        FastShowHolder fastShowHolder = this.callback;
        LivePodcastResponse.ResponseData responseData = this.responseData;
        // The holder must be a LivePermissionRequestState; any other FastShowHolder throws
        // ClassCastException.
        LivePermissionRequestState livePermissionRequestState = (LivePermissionRequestState) fastShowHolder;
        // true here matches the cache paths, whereas the server callback passes false.
        livePermissionRequestState.adapter.notifyPermission(livePermissionRequestState.listener, responseData, livePermissionRequestState.fromCache, true);
        livePermissionRequestState.adapter.notifyComplete();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LivePodcastDataManager@2f90.requestLivePermissionExp$3$1");
        return unit;
    }
}

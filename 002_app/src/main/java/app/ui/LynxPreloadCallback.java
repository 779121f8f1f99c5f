/*
 * Listens to one Lynx preload run for a live room on behalf of PopCardPresenter2. onPreloadResult
 * logs the outcome, completes the deferred with the success flag, and on success launches
 * LynxPreloadJob in the presenter's destroyScope. onShow marks the overlay ready and asks the
 * presenter to show it, but only while the generation captured at construction still equals the
 * presenter's resetCount.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

public final class LynxPreloadCallback implements LynxLifecycleListener {
    public final LiveRoomStruct room;
    public final int generation;
    public final DeferredResult<Boolean> deferred;
    public final PopCardPresenter2 presenter;

    @Override
    public final void onLoading() {
    }

    public LynxPreloadCallback(LiveRoomStruct liveRoomStruct, DeferredResultImpl deferredResult, PopCardPresenter2 popCardPresenter, int i) {
        this.room = liveRoomStruct;
        this.deferred = deferredResult;
        this.presenter = popCardPresenter;
        this.generation = i;
    }

    @Override
    public final void onPreloadResult(String str, boolean z) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("preview lynx preload result: success=");
        sb.append(z);
        sb.append(", message=");
        sb.append(str);
        sb.append(", roomId=");
        sb.append(this.room.id);
        PaymentLogger.i(StringBuilderUtils.build(sb));
        // The deferred is completed on failure too, so whoever awaits it gets false instead of
        // waiting forever.
        this.deferred.complete(Boolean.valueOf(z));
        if (z) {
            PopCardPresenter2 popCardPresenter = this.presenter;
            CoroutineLauncher.launchDefault(popCardPresenter.destroyScope, null, null, new LynxPreloadJob(popCardPresenter, null), 3);
        }
    }

    @Override
    public final void onShow() {
        PopCardPresenter2 popCardPresenter = this.presenter;
        int currentGeneration = this.generation;
        // A newer preload may have replaced this callback; ignore its late onShow.
        if (currentGeneration != popCardPresenter.resetCount) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("ignore stale lynx onShow callback, generation=");
            sb.append(currentGeneration);
            sb.append(", current=");
            sb.append(popCardPresenter.resetCount);
            PaymentLogger.i(StringBuilderUtils.build(sb));
            return;
        }
        // Example: a callback built with generation 2 returns early above once resetCount is 3; at
        // 2, overlayReady is set before showLynxOverlayIfReady runs, so that call sees the overlay
        // as ready.
        popCardPresenter.overlayReady = true;
        popCardPresenter.showLynxOverlayIfReady("lynx_on_show");
    }
}

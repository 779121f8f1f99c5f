/*
 * Coroutine body that returns the karaoke tab list cached on the view model's featureEnabledCache
 * as the coroutine result. create binds a fresh copy to a new continuation, and invoke runs that
 * copy with Unit, so each launch gets its own instance.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel$notifyAnchorKaraokeState$2$fetchTabList$1", f = "KaraokeViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchTabListContinuation extends SuspendLambda implements Function2 {
    public final KaraokeViewModel model;

    public FetchTabListContinuation(KaraokeViewModel model, Continuation<? super FetchTabListContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchTabListContinuation(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchTabListContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeViewModel@e9e0.notifyAnchorKaraokeState$2$fetchTabList$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The list is read straight from the cache with no suspension or request, so the caller
        // gets whatever the cache holds at that moment.
        List<KaraokeTab> tabList = model.featureEnabledCache.tabList;
        TraceLogger.end("KaraokeViewModel@e9e0.notifyAnchorKaraokeState$2$fetchTabList$1");
        return tabList;
    }
}

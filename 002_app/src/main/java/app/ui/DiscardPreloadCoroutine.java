/*
 * Runs, as a coroutine body with no suspension points, the teardown of one preload holder carried
 * by a PreloadEntryRef. It marks the holder inactive, detaches it from ReplayPreloadManager's
 * shared currentHolder only when it is still that holder, then hands it to discardHolder. create
 * copies the captured reference into a fresh instance, and invoke runs that instance at once.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveVideoReplayPreloadManager$discard$1", f = "ECLiveVideoReplayPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class DiscardPreloadCoroutine extends SuspendLambda implements Function2 {

    // Captured at construction and carried into every copy made by create; its entry field is the
    // holder to discard.
    public final PreloadEntryRef preloadEntry;

    public DiscardPreloadCoroutine(PreloadEntryRef preloadEntryRef, Continuation<? super DiscardPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.preloadEntry = preloadEntryRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DiscardPreloadCoroutine(this.preloadEntry, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiscardPreloadCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ECLiveVideoReplayPreloadManager@de08.discard$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ReplayPreloadHolder replayPreloadHolder = this.preloadEntry.entry;
        replayPreloadHolder.active = false;
        // This is an identity check, so if another holder has become current in the meantime, that
        // holder is left in place.
        if (ReplayPreloadManager.currentHolder == replayPreloadHolder) {
            ReplayPreloadManager.currentHolder = null;
        }
        ReplayPreloadManager.discardHolder(replayPreloadHolder);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ECLiveVideoReplayPreloadManager@de08.discard$1");
        return unit;
    }
}

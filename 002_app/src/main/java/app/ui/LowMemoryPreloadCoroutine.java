/*
 * Drops ReplayPreloadManager's preload state when memory runs low, as a coroutine body that never
 * suspends. It snapshots the shared currentHolder and, while the manager is active, reports the
 * release with reason "oom". It then calls clear unconditionally. invoke builds a fresh instance
 * and runs it immediately, so each call starts from the first step.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveVideoReplayPreloadManager$onLowMemory$1", f = "ECLiveVideoReplayPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class LowMemoryPreloadCoroutine extends SuspendLambda implements Function2 {

    public LowMemoryPreloadCoroutine(Continuation<? super LowMemoryPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LowMemoryPreloadCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new LowMemoryPreloadCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ECLiveVideoReplayPreloadManager@de08.onLowMemory$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Captured before clear so the report still names the holder that was current.
        ReplayPreloadHolder replayPreloadHolder = ReplayPreloadManager.currentHolder;
        ReplayPreloadManager replayPreloadManager = ReplayPreloadManager.INSTANCE;
        if (ReplayPreloadManager.isActive()) {
            ReplayPreloadEntry replayPreloadEntry = replayPreloadHolder != null ? replayPreloadHolder.entry : null;
            // Passes the holder's entry, or null with false when no holder was current.
            ReplayPreloadManager.notifyReleased(replayPreloadEntry, replayPreloadHolder != null, "oom");
        }
        // Runs whether or not the manager was active, so low memory always resets the state.
        ReplayPreloadManager.clear();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ECLiveVideoReplayPreloadManager@de08.onLowMemory$1");
        return unit;
    }
}

/*
 * Releases one ReplayPreloadEntry through ReplayPreloadManager.releaseEntry, as a coroutine body
 * with no suspension points, passing false and the reason "no_cache". create copies the captured
 * entry into a fresh instance, and invoke runs that copy at once, so the body executes once per
 * invocation.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveVideoReplayPreloadManager$release$2", f = "ECLiveVideoReplayPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class ReleasePreloadCoroutine extends SuspendLambda implements Function2 {

    // The entry to release, fixed at construction and carried into each copy made by create.
    public final ReplayPreloadEntry manager;

    public ReleasePreloadCoroutine(ReplayPreloadEntry replayPreloadEntry, Continuation<? super ReleasePreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.manager = replayPreloadEntry;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReleasePreloadCoroutine(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleasePreloadCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ECLiveVideoReplayPreloadManager@de08.release$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Unlike DisposePreloadCoroutine and LowMemoryPreloadCoroutine, this neither checks
        // isActive nor calls clear.
        ReplayPreloadManager.releaseEntry(this.manager, false, "no_cache");
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ECLiveVideoReplayPreloadManager@de08.release$2");
        return unit;
    }
}

/*
 * Runs a captured no-argument block once inside a coroutine and returns Unit. The block is
 * captured at construction, and create copies it into a fresh instance per invoke. invokeSuspend
 * calls it directly with no suspension points, so the block runs on whatever thread resumes this
 * coroutine.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.player.live.monitor.ECMMKLivePlayerMonitor$manageReportThread$1", f = "ECMMKLivePlayerMonitor.kt", l = {}, m = "invokeSuspend")
public final class ReportThreadLambda extends SuspendLambda implements Function2 {
    // May be null, in which case nothing runs and Unit is still returned.
    public final Function0<Unit> block;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportThreadLambda(block, (Continuation) continuation);
    }

    public ReportThreadLambda(Function0<Unit> function0, Continuation<? super ReportThreadLambda> continuation) {
        super(2, (Continuation) continuation);
        this.block = function0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECMMKLivePlayerMonitor@3bdb.manageReportThread$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Function0<Unit> function0 = block;
        if (function0 != null) {
            // An exception thrown by the block propagates out of invokeSuspend, and the trace end
            // below is not reached.
            function0.invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECMMKLivePlayerMonitor@3bdb.manageReportThread$1");
        return unit;
    }
}

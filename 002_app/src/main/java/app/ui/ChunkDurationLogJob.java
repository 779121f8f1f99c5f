/*
 * Runs a captured logging block as a coroutine body. invoke goes through create to build a fresh
 * instance holding the same block and the new continuation, then calls invokeSuspend with Unit,
 * which runs the block between a begin and an end trace mark.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.event.OSPLogger$logChunkDuration$1", f = "OSPLogger.kt", l = {}, m = "invokeSuspend")
public final class ChunkDurationLogJob extends SuspendLambda implements Function2 {
    public final Function0<Unit> block;

    public ChunkDurationLogJob(Function0<Unit> function0, Continuation<? super ChunkDurationLogJob> continuation) {
        super(2, (Continuation) continuation);
        this.block = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChunkDurationLogJob(this.block, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChunkDurationLogJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OSPLogger@ccb9.logChunkDuration$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The body has no suspension point, so the block runs in one pass, anything it returns is
        // dropped and the result is always Unit.
        this.block.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OSPLogger@ccb9.logChunkDuration$1");
        return unit;
    }
}

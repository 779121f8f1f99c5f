/*
 * Coroutine body that runs a captured block once and completes with Unit. create copies block into
 * a new instance bound to the given continuation, and invoke goes through create before running
 * the body, so each launch gets its own frame. The thread it runs on is chosen by whoever launches
 * it, not by this class.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLocalExtHelper$ensureRunInWorkThread$1", f = "StreakLocalExtHelper.kt", l = {}, m = "invokeSuspend")
public final class EnsureWorkThreadContinuation extends SuspendLambda implements Function2 {
    public final Function0<Unit> block;

    public EnsureWorkThreadContinuation(Function0<Unit> function0, Continuation<? super EnsureWorkThreadContinuation> continuation) {
        this.block = function0;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EnsureWorkThreadContinuation(this.block, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnsureWorkThreadContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakLocalExtHelper@42b4.ensureRunInWorkThread$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure delivered on resume is rethrown instead of running block.
        ResultUtils.throwOnFailure(obj);
        this.block.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakLocalExtHelper@42b4.ensureRunInWorkThread$1");
        return unit;
    }
}

/*
 * Coroutine body that runs the captured job once and returns Unit without suspending. invoke
 * builds a new instance through create with the same job, then runs invokeSuspend on it with Unit
 * as the resume value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.common.api.ChatRoomAdaptiveRequestManager$processAllTasks$1$runnableJob$1$1", f = "ChatRoomAdaptiveRequestManager.kt", l = {}, m = "invokeSuspend")
public final class RunnableJobSuspendLambda extends CoroutineLambda implements Function2 {
    public final Function0<Unit> job;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The obj argument is ignored; the new instance refers to the same job object.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RunnableJobSuspendLambda(job, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatRoomAdaptiveRequestManager@7d55.processAllTasks$1$runnableJob$1$1");
        SuspendIntrinsics.suspendedMarker();
        // If throwOnFailure throws, the job is not invoked.
        ResultUtils.throwOnFailure(obj);
        // Every Throwable from the job is discarded, so a failing job still ends this coroutine
        // normally with Unit.
        try {
            job.invoke();
        } catch (Throwable unused) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatRoomAdaptiveRequestManager@7d55.processAllTasks$1$runnableJob$1$1");
        return unit;
    }

    public RunnableJobSuspendLambda(Function0<Unit> function0, CoroutineContinuation<? super RunnableJobSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.job = function0;
    }
}

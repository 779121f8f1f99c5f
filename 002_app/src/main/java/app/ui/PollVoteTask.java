/*
 * Coroutine body that starts PollVoteResponseTask with async in the scope it receives and returns
 * the resulting Deferred without awaiting it. create stores the incoming value as that scope, so
 * invoke must be given a CoroutineScope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.bytedance.android.live.poll.PollApiTryModeProxy$vote$1", f = "PollApiTryModeProxy.kt", l = {}, m = "invokeSuspend")
public final class PollVoteTask extends SuspendLambda implements Function2 {

    // Holds the first argument passed to invoke. The cast in invokeSuspend throws
    // ClassCastException if that argument is not a CoroutineScope.
    public Object scope;

    public PollVoteTask(Continuation<? super PollVoteTask> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        PollVoteTask pollVoteTask = new PollVoteTask((Continuation<? super PollVoteTask>) continuation);
        pollVoteTask.scope = value;
        return (Continuation<Unit>) (Continuation) pollVoteTask;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PollVoteTask) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PollApiTryModeProxy@a99e.vote$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The two nulls and the 3 are passed to CoroutineLauncher.async as given, and the child
        // task is built with a null continuation.
        Deferred2 deferred = CoroutineLauncher.async((CoroutineScope) this.scope, null, null, new PollVoteResponseTask(null), 3);
        TraceLogger.end("PollApiTryModeProxy@a99e.vote$1");
        return deferred;
    }
}

/*
 * Coroutine body that returns a BaseResponse built in place, whose data is a newly constructed
 * VoteResponseData. PollVoteTask launches it with async, so the caller receives this response
 * through the Deferred that PollVoteTask returns.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.VoteResponseData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.bytedance.android.live.poll.PollApiTryModeProxy$vote$1$1", f = "PollApiTryModeProxy.kt", l = {}, m = "invokeSuspend")
public final class PollVoteResponseTask extends SuspendLambda implements Function2 {

    public PollVoteResponseTask(Continuation<? super PollVoteResponseTask> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PollVoteResponseTask((Continuation<? super PollVoteResponseTask>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Unlike the other tasks, this builds the instance directly instead of going through
        // create, and the value argument is ignored either way.
        return new PollVoteResponseTask((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PollApiTryModeProxy@a99e.vote$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Each run builds a new ApiResponse and data object, so no two results share state.
        BaseResponse baseResponse = new ApiResponse();
        baseResponse.data = new VoteResponseData();
        TraceLogger.end("PollApiTryModeProxy@a99e.vote$1$1");
        return baseResponse;
    }
}

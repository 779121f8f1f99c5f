/*
 * Fetches the playback play config for one id and returns the response as the coroutine's result.
 * invokeSuspend passes the captured id to ApiConfig3.getApi, subscribes on the computation
 * scheduler and applies a 10 second timeout. It then blocks the current thread with blockingGet
 * until the result or an error arrives. The value returned is the fetched response rather than
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: PlaybackAgentToolImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl$setCurrentPlayConfig$6$1$1", f = "PlaybackAgentToolImpl.kt", l = {}, m = "invokeSuspend")
public final class PlaybackPlayConfigTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super BaseResponse>, Object> {
    // Id passed unchanged to the API call.
    public final String $id;

    public PlaybackPlayConfigTask(String str, Continuation<? super PlaybackPlayConfigTask> continuation) {
        super(2, (Continuation) continuation);
        this.$id = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies only the id, so every launch sends a request for the same id.
        return new PlaybackPlayConfigTask(this.$id, (Continuation<? super PlaybackPlayConfigTask>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super BaseResponse> continuation) {
        return ((PlaybackPlayConfigTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("PlaybackAgentToolImpl@dbc6.setCurrentPlayConfig$6$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        PlaybackApi api = ApiConfig3.API;
        // blockingGet holds the coroutine's thread for up to about 10 seconds, so this task should
        // be launched on a dispatcher where blocking is acceptable, not on the main thread.
        Object blockingGet = ((Observable2) ((Observable2) ApiConfig3.getApi(this.$id).subscribeOn(ComputationScheduler.computation())).timeout(10L, TimeUnit.SECONDS)).blockingGet();
        TraceLogger.endTrace("PlaybackAgentToolImpl@dbc6.setCurrentPlayConfig$6$1$1");
        return blockingGet;
    }
}

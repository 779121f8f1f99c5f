/*
 * Flow error handler invoked with a collector, a throwable and a continuation. If
 * ForwardLogger.job is set, it calls LIZ(null) on that job, then completes with Unit. The
 * throwable is stored in the value field of a fresh instance on each call, but the body never
 * reads it.
 */
package app.ui;

import kotlin.Unit;

import kotlinx.coroutines.JobSupport;

@DebugMetadata(c = "com.ss.android.ugc.aweme.creation.fyp.inspiration.InspirationCardForwardEnvironment$downloadAndJumpToEditPage$1$1", f = "InspirationCardForwardEnvironment.kt", l = {}, m = "invokeSuspend")
public final class DownloadAndJumpErrorHandler extends SuspendLambda implements Function3<FlowCollector<? super String>, Throwable, Continuation<? super Unit>, Object> {
    public Object value;

    public DownloadAndJumpErrorHandler(Continuation<? super DownloadAndJumpErrorHandler> continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Creating a new instance per call keeps each call's throwable in its own object.
        DownloadAndJumpErrorHandler handler = new DownloadAndJumpErrorHandler(continuation);
        handler.value = obj2;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InspirationCardForwardEnvironment@3b6b.downloadAndJumpToEditPage$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        JobSupport jobSupport = ForwardLogger.job;
        // When no job is set there is nothing to act on, and the handler still completes normally.
        if (jobSupport != null) {
            jobSupport.LIZ(null);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InspirationCardForwardEnvironment@3b6b.downloadAndJumpToEditPage$1$1");
        return unit;
    }
}

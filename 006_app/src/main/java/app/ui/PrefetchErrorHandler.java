/*
 * Flow error handler that ignores the collector and throwable it receives and completes with Unit.
 * A prefetch failure therefore causes no further action here, and the trace markers are its only
 * effect.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.creation.fyp.inspiration.InspirationCardForwardEnvironment$prefetch$1$1$1", f = "InspirationCardForwardEnvironment.kt", l = {}, m = "invokeSuspend")
public final class PrefetchErrorHandler extends SuspendLambda implements Function3<FlowCollector<? super String>, Throwable, Continuation<? super Unit>, Object> {
    public PrefetchErrorHandler(Continuation<? super PrefetchErrorHandler> continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both the collector and the throwable are discarded; only the continuation is kept, to
        // build a fresh instance.
        return new PrefetchErrorHandler((Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InspirationCardForwardEnvironment@3b6b.prefetch$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InspirationCardForwardEnvironment@3b6b.prefetch$1$1$1");
        return unit;
    }
}

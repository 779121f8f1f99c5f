/*
 * Coroutine body that marks the cold-boot state as stopped and runs any callback waiting for that
 * moment. It sets ColdBootState.stopped to true, then invokes pendingCallback and clears it, so a
 * callback runs once per registration. create and invoke each build a fresh instance, so nothing
 * carries over between runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.logger.ColdBootToFeedExposureLogger$addMainActivityFirstOnStopListener$1$1$1", f = "ColdBootToFeedExposureLogger.kt", l = {}, m = "invokeSuspend")
public final class ColdBootExposureContinuation extends SuspendLambda implements Function2 {
    public ColdBootExposureContinuation(Continuation<? super ColdBootExposureContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ColdBootExposureContinuation((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new ColdBootExposureContinuation((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ColdBootToFeedExposureLogger@1fbe.addMainActivityFirstOnStopListener$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure delivered on resume is rethrown here, before any shared state changes.
        ResultUtils.throwOnFailure(obj);
        ColdBootState coldBootState = ColdBootState.INSTANCE;
        // stopped is set before the callback runs, so anything the callback checks already sees
        // the stopped state.
        ColdBootState.stopped = true;
        Function0<Unit> function0 = ColdBootState.pendingCallback;
        if (function0 != null) {
            function0.invoke();
            // Cleared only after invoke returns; if the callback throws, it stays set.
            ColdBootState.pendingCallback = null;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ColdBootToFeedExposureLogger@1fbe.addMainActivityFirstOnStopListener$1$1$1");
        return unit;
    }
}

/*
 * Handles an error from a CallState flow by stopping the fallback service. invoke ignores both the
 * collector and the Throwable, builds a fresh instance holding the same
 * FallbackNotificationHolder, and runs a body that calls stopFallback on it.
 * FallbackServiceStateContinuation also calls stopFallback, for CallkitReleasedState. As a result,
 * either an error or a release ends the fallback.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.callkit.CallkitFallbackFakeService$onCreate$2", f = "CallkitFallbackFakeService.kt", l = {}, m = "invokeSuspend")
public final class FallbackServiceErrorContinuation extends SuspendLambda implements Function3<FlowCollector<? super CallState>, Throwable, Continuation<? super Unit>, Object> {
    public final FallbackNotificationHolder service;

    public FallbackServiceErrorContinuation(FallbackNotificationHolder fallbackNotificationHolder, Continuation<? super FallbackServiceErrorContinuation> continuation) {
        super(3, (Continuation) continuation);
        this.service = fallbackNotificationHolder;
    }

    @Override
    public final Object invoke(FlowCollector<? super CallState> flowCollector, Throwable cause, Continuation<? super Unit> continuation) {
        // The cause is not stored, so every error, whatever its type, leads to the same
        // stopFallback call.
        FallbackServiceErrorContinuation callkitFallbackFakeService = new FallbackServiceErrorContinuation(this.service, (Continuation) continuation);
        return callkitFallbackFakeService.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("CallkitFallbackFakeService@9117.onCreate$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Called with no check of the current service state.
        this.service.stopFallback();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("CallkitFallbackFakeService@9117.onCreate$2");
        return unit;
    }
}

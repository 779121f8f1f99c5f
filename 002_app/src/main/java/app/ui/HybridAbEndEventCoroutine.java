/*
 * Runs HybridAbConfig.sendEndEvent inside a coroutine body that captures no state, wraps the call
 * in a trace section, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine: sends the hybrid AB end event via HybridAbConfig.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.data.HybridABEvent$sendHybridABEndEvent$1", f = "HybridABEvent.kt", l = {}, m = "invokeSuspend")
public final class HybridAbEndEventCoroutine extends SuspendLambda implements Function2 {

    public HybridAbEndEventCoroutine(Continuation<? super HybridAbEndEventCoroutine> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HybridAbEndEventCoroutine hybridAbEndEventCoroutine = new HybridAbEndEventCoroutine((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) hybridAbEndEventCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores its first argument and builds a fresh instance directly instead of going
        // through create. Both paths yield an instance that holds only the new continuation.
        Continuation continuation = (Continuation) obj2;
        return new HybridAbEndEventCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("HybridABEvent@f9d7.sendHybridABEndEvent$1");
        IntrinsicsMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        HybridAbConfig.INSTANCE.getClass();
        // This call happens once per invokeSuspend. Each invoke makes a new instance, so repeated
        // invokes send the end event each time.
        HybridAbConfig.sendEndEvent();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("HybridABEvent@f9d7.sendHybridABEndEvent$1");
        return unit;
    }
}

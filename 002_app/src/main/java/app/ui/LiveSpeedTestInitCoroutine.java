/*
 * Initializes the broadcast service's TTMCore from a coroutine body. It logs a line under the
 * LiveSpeedTestAdapter tag, looks up IBroadcastService through ServiceLocator3, and calls
 * initTTMCore, all inside a trace section, then returns Unit.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine in LiveSpeedTestAdapter.tryPreLoadAdaptiveStrategy: initializes TTMCore
 * through the broadcast service.
 */
@DebugMetadata(c = "com.bytedance.android.livesdk.broadcast.preview.speedtest.LiveSpeedTestAdapter$tryPreLoadAdaptiveStrategy$3", f = "LiveSpeedTestAdapter.kt", l = {}, m = "invokeSuspend")
public final class LiveSpeedTestInitCoroutine extends SuspendLambda implements Function2 {

    public LiveSpeedTestInitCoroutine(Continuation<? super LiveSpeedTestInitCoroutine> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LiveSpeedTestInitCoroutine liveSpeedTestInitCoroutine = new LiveSpeedTestInitCoroutine((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) liveSpeedTestInitCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored and a new instance is built directly. No state is
        // captured, so every invoke repeats the same initialization call.
        Continuation continuation = (Continuation) obj2;
        return new LiveSpeedTestInitCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LiveSpeedTestAdapter@58e5.tryPreLoadAdaptiveStrategy$3");
        IntrinsicsMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The log line is written before the service lookup, so it appears even if the lookup or
        // the init call then throws.
        Logger7.i("LiveSpeedTestAdapter", "execute TTMCoreApiInit ->");
        // The service is looked up on every run rather than kept in a field.
        ServiceLocator3.getService(IBroadcastService.class).initTTMCore();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LiveSpeedTestAdapter@58e5.tryPreLoadAdaptiveStrategy$3");
        return unit;
    }
}

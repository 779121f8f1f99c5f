/*
 * Brings an RTC connection into live audio. Under the module's ringbackLock it clears
 * pendingRingback and stops ringback, then it starts audio capture and unmutes all remote users. A
 * failure to stop ringback is logged as a warning and does not stop capture from starting. The
 * body never suspends and returns Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.call.RTCModule$startRtcConnection$2", f = "RTCModule.kt", l = {}, m = "invokeSuspend")
public final class RtcConnectionStartContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RtcModule rtcModule;

    public RtcConnectionStartContinuation(RtcModule rtcModule, Continuation<? super RtcConnectionStartContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.rtcModule = rtcModule;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new RtcConnectionStartContinuation(rtcModule, (Continuation<? super RtcConnectionStartContinuation>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((RtcConnectionStartContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("RTCModule@384d.startRtcConnection$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        RtcModule rtcModule = this.rtcModule;
        // The flag change and the ringback stop happen under one lock, so other code synchronizing
        // on ringbackLock sees them together.
        synchronized (rtcModule.ringbackLock) {
            // Cleared before stopRingback is attempted, so the flag is false even when stopping
            // throws.
            rtcModule.pendingRingback = false;
            try {
                rtcModule.rtcEngine.stopRingback();
            } catch (Exception e) {
                CallLogger.logWarn("RTCModule", StringBuilderHelper.build(StringBuilderHelper.newBuilder().append("Failed to stop ringback: ").append(e)));
            }
        }
        // Runs after the lock is released, once ringback handling is done, so capture never starts
        // while this body holds ringbackLock.
        this.rtcModule.rtcEngine.startAudioCapture();
        this.rtcModule.rtcEngine.unmuteAllRemoteUsers();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("RTCModule@384d.startRtcConnection$2");
        return unit;
    }
}

/*
 * Starts audio capture and then unmutes all remote users on the RtcModule's rtcEngine, in that
 * order, as a coroutine body that never suspends. Unlike RtcConnectionStartContinuation, it does
 * not take ringbackLock or touch pendingRingback, so any ringback state is left as it was.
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

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.call.RTCModule$startRtcCaptureWithoutMarker$1$1", f = "RTCModule.kt", l = {}, m = "invokeSuspend")
public final class RtcCaptureStartContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RtcModule rtcModule;

    public RtcCaptureStartContinuation(RtcModule rtcModule, Continuation<? super RtcCaptureStartContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.rtcModule = rtcModule;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each new instance keeps the same RtcModule; the scope value is not used.
        return new RtcCaptureStartContinuation(rtcModule, (Continuation<? super RtcCaptureStartContinuation>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((RtcCaptureStartContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("RTCModule@384d.startRtcCaptureWithoutMarker$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Capture starts before remote users are unmuted; an exception from startAudioCapture
        // propagates, and the unmute call is then never made.
        this.rtcModule.rtcEngine.startAudioCapture();
        this.rtcModule.rtcEngine.unmuteAllRemoteUsers();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("RTCModule@384d.startRtcCaptureWithoutMarker$1$1");
        return unit;
    }
}

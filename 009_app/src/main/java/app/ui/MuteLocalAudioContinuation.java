/*
 * Mutes local audio on the call room manager's mediaEngine when run as a coroutine body. The
 * CallRoomManager is captured at construction and copied by create into each new instance, and the
 * scope argument is ignored. The body never suspends and returns Unit after a single
 * muteLocalAudio call.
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

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.call.CallFeatureFacade$muteLocalAudio$1", f = "CallFeatureFacade.kt", l = {}, m = "invokeSuspend")
public final class MuteLocalAudioContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Manager whose mediaEngine is muted; the only state this body reads.
    public final CallRoomManager featureFacade;

    public MuteLocalAudioContinuation(CallRoomManager callRoomManager, Continuation<? super MuteLocalAudioContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.featureFacade = callRoomManager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new MuteLocalAudioContinuation(this.featureFacade, (Continuation<? super MuteLocalAudioContinuation>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((MuteLocalAudioContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("CallFeatureFacade@a56e.muteLocalAudio$1");
        // Read before throwOnFailure here, but a failed result still throws before any mute call
        // is made.
        CallRoomManager callRoomManager = this.featureFacade;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The current mute state is not checked, so running the body twice makes the same call
        // twice.
        callRoomManager.mediaEngine.muteLocalAudio();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("CallFeatureFacade@a56e.muteLocalAudio$1");
        return unit;
    }
}

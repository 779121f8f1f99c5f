/*
 * Runs on each CallRoomUiState emission and mirrors that state's speakerEnabled flag into the
 * assem's own speakerEnabled field. updateSpeakerState is called only when the two values differ,
 * so repeated emissions with the same flag cause no UI work.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem$subscribeUIState$6$1",
        f = "CallRoomAssem.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CallRoomFlagStateSubscriber extends SuspendLambda implements Function2<CallRoomUiState, Continuation<? super Unit>, Object> {
    // Holds the emitted CallRoomUiState for this run, assigned in create.
    public Object state;
    public final CallRoomAssem assem;

    public CallRoomFlagStateSubscriber(CallRoomAssem assem, Continuation<? super CallRoomFlagStateSubscriber> continuation) {
        super(2, (Continuation) continuation);
        this.assem = assem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        CallRoomFlagStateSubscriber lambda = new CallRoomFlagStateSubscriber(this.assem, (Continuation) continuation);
        lambda.state = value;
        return lambda;
    }
    @Override
    public final Object invoke(Object value, Object value2) {
        return ((SuspendBody) create(value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object value) {
        // Builds the same trace label used by begin and end, so both calls match.
        String tag = "subscribeUIState$6$1";
        TraceLogger.begin("CallRoomAssem@33"+"." + tag);
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);

        boolean  spEn = ((CallRoomUiState)this.state).speakerEnabled;

        // Example: assem holds false and the state says true, so the field becomes true and the
        // speaker UI updates; a second emission with true is skipped.
        if (spEn != this.assem.speakerEnabled) {
            this.assem.speakerEnabled = spEn;
            this.assem.updateSpeakerState();
        }

        Unit v = Unit.INSTANCE;
        TraceLogger.end("CallRoomAssem@33"+"." + tag);
        return v;
    }
}

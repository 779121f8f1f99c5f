/*
 * Runs each time the subscribed String value emits, ignoring the value itself and instead reading
 * the view model's current UI state. It shows the call room banner only when that state's status
 * is CallStatus.ACTIVE.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem$subscribeUIState$4$1",
        f = "CallRoomAssem.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CallRoomActiveStateSubscriber extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    // The call room component whose view model and banner this body reads and drives.
    public final CallRoomAssem assem;

    public CallRoomActiveStateSubscriber(CallRoomAssem assem, Continuation<? super CallRoomActiveStateSubscriber> continuation) {
        super(2, (Continuation) continuation);
        this.assem = assem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new CallRoomActiveStateSubscriber(this.assem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // create drops the emitted value, so invokeSuspend sees only the assem.
        return ((SuspendBody) create(value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CallRoomAssem@33.subscribeUIState$4$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        // The status is read from the flow's current value at run time, not from the emission, so
        // an emission while the call is not ACTIVE does nothing.
        if (((CallRoomUiState)this.assem.getViewModel().getUiStateFlow().getValue()).status ==  CallStatus.ACTIVE) { this.assem.showBanner(); }
        Unit u = Unit.INSTANCE;
        TraceLogger.end("CallRoomAssem@33.subscribeUIState$4$1");
        return u;
    }
}

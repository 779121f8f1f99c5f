/*
 * Runs on each emission of a Boolean from the call room UI state, ignoring the value and checking
 * the view model's current status instead. When that status is CallStatus.ACTIVE it shows the
 * banner and then refreshes it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem$subscribeUIState$5$1",
        f = "CallRoomAssem.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CallRoomBooleanStateSubscriber extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public final CallRoomAssem assem;

    public CallRoomBooleanStateSubscriber(CallRoomAssem assem, Continuation<? super CallRoomBooleanStateSubscriber> continuation) {
        super(2, (Continuation) continuation);
        this.assem = assem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new CallRoomBooleanStateSubscriber(this.assem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The Boolean is unboxed and boxed again before create, which then discards it since this
        // body keeps no per-emission field.
        boolean booleanValue = (Boolean) value;
        Continuation continuation = (Continuation) value2;
        return ((SuspendBody) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CallRoomAssem@33.subscribeUIState$5$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        // Showing before refreshing means the refresh acts on a banner that has just been made
        // visible; any other status leaves the banner untouched.
        if (((CallRoomUiState)this.assem.getViewModel().getUiStateFlow().getValue()).status ==  CallStatus.ACTIVE) {
            this.assem.showBanner();
            this.assem.refreshBanner();
        }
        Unit u = Unit.INSTANCE;
        TraceLogger.end("CallRoomAssem@33.subscribeUIState$5$1");
        return u;
    }
}

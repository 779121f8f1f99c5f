/*
 * Runs as a coroutine body that tears down the floating call button, logging the dismissal and
 * then calling FloatButtonSnapManager's hide, destroy and clear in that order. It captures no
 * state and never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.im.callroom.ui.callwindow.CallRoomFloatingWindowModule$dismissCallUI$1",
        f = "CallRoomFloatingWindowModule.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CallRoomDismissUiTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CallRoomDismissUiTask(Continuation<? super CallRoomDismissUiTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new CallRoomDismissUiTask((Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a new instance directly, as create would, because nothing needs copying from
        // this one.
        return ((SuspendBody) new CallRoomDismissUiTask((Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CallRoomFloatingWindowModule@5f6e.dismissCallUI$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        AppLogger.info("CallRoomFloatingWindowModule", "Dismissing call UI");
        // The three calls run in this fixed sequence within one step, with hide first and clear
        // last.
        FloatButtonSnapManager.hide();
        FloatButtonSnapManager.destroy();
        FloatButtonSnapManager.clear();
        Unit u = Unit.INSTANCE;
        TraceLogger.end("CallRoomFloatingWindowModule@5f6e.dismissCallUI$1");
        return u;
    }
}

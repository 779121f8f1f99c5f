/*
 * Coroutine body that accepts the current call. It reads the CallSession held in the view model's
 * call-info flow and passes that session's remote user id and room id to the call controller. When
 * the flow holds no session it does nothing and just returns Unit. Trace begin and end calls
 * bracket the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.viewmodel.CallViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.viewmodel.CallViewModel$acceptCall$1", f = "CallViewModel.kt", l = {}, m = "invokeSuspend")
public final class CallAcceptTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CallViewModel model;

    public CallAcceptTask(CallViewModel m, Continuation<? super CallAcceptTask> c) {
        super(2, c);
        this.model = m;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create returns a new instance bound to the same view model, so every launch runs
        // with its own continuation.
        return new CallAcceptTask(this.model, (Continuation<? super CallAcceptTask>) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CallAcceptTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("CallViewModel@9932.acceptCall$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failure carried by the resume value before any call work is done.
        ResultUtils.throwOnFailure(obj);
        
        // Reads the flow's value once, so both ids come from the same session snapshot.
        CallSession value = (CallSession) this.model.getCallInfoFlow().getValue();
        if (value != null) {
            this.model.getCallController().accept(value.remoteUserId, value.roomId);
        }
        
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CallViewModel@9932.acceptCall$1");
        return unit;
    }
}

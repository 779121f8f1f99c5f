/*
 * Copies each Long it receives into the shared session state's start time and then asks that state
 * to refresh. create stores the incoming value on a new instance, and invoke runs that instance.
 * Each emitted value is therefore handled by its own object, while all instances write to the same
 * AigeSessionState.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.preview.PreviewViewModel$bindInputs$10", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SessionObserver1 extends SuspendLambda implements Function2<Long, Continuation<? super Unit>, Object> {
    // Holds the emitted Long; create sets it before invokeSuspend reads it.
    public Object value;
    public final AigeSessionState sessionState;

    public SessionObserver1(AigeSessionState aigeSessionState, Continuation<? super SessionObserver1> continuation) {
        super(2, (Continuation) continuation);
        sessionState = aigeSessionState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SessionObserver1 sessionObserver1 = new SessionObserver1(sessionState, (Continuation<? super SessionObserver1>) continuation);
        sessionObserver1.value = value;
        return sessionObserver1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("PreviewViewModel@1ac4.bindInputs$10");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Assigned before refresh so that the refresh sees the new start time.
        sessionState.startTimeMillis = (Long) value;
        sessionState.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("PreviewViewModel@1ac4.bindInputs$10");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SessionObserver1) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

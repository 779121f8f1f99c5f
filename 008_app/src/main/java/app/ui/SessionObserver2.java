/*
 * Writes each received Boolean into the shared session state's unpublished field and refreshes the
 * state. create unboxes the value into a primitive field on a new instance, and invoke runs that
 * instance, so every emission gets its own object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.preview.PreviewViewModel$bindInputs$11", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SessionObserver2 extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    // Primitive copy of the emitted Boolean, filled by create.
    public boolean flag;
    public final AigeSessionState sessionState;

    public SessionObserver2(AigeSessionState aigeSessionState, Continuation<? super SessionObserver2> continuation) {
        super(2, (Continuation) continuation);
        sessionState = aigeSessionState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SessionObserver2 sessionObserver2 = new SessionObserver2(sessionState, (Continuation<? super SessionObserver2>) continuation);
        sessionObserver2.flag = ((Boolean) value).booleanValue();
        return sessionObserver2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("PreviewViewModel@1ac4.bindInputs$11");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Set before refresh so that the refresh reads the new flag.
        sessionState.unpublished = flag;
        sessionState.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("PreviewViewModel@1ac4.bindInputs$11");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Unboxes and then reboxes the value before create; a null value throws a
        // NullPointerException here, before any state changes.
        boolean booleanValue = (Boolean) value;
        return ((SessionObserver2) create(Boolean.valueOf(booleanValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

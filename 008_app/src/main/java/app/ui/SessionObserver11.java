/*
 * Writes each received Boolean into the shared session state's previewRescuable field and
 * refreshes the state. create unboxes the value into a primitive field on a new instance, and
 * invoke then runs that instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.preview.PreviewViewModel$bindInputs$9", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SessionObserver11 extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    // Primitive copy of the emitted Boolean, filled by create.
    public boolean flag;
    public final AigeSessionState sessionState;

    public SessionObserver11(AigeSessionState aigeSessionState, Continuation<? super SessionObserver11> continuation) {
        super(2, (Continuation) continuation);
        sessionState = aigeSessionState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SessionObserver11 sessionObserver11 = new SessionObserver11(sessionState, (Continuation<? super SessionObserver11>) continuation);
        sessionObserver11.flag = ((Boolean) value).booleanValue();
        return sessionObserver11;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("PreviewViewModel@1ac4.bindInputs$9");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Set before refresh so that the refresh reads the new flag.
        sessionState.previewRescuable = flag;
        sessionState.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("PreviewViewModel@1ac4.bindInputs$9");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Unboxes and then reboxes the value before create; a null value throws a
        // NullPointerException here, before any state changes.
        boolean booleanValue = (Boolean) value;
        return ((SessionObserver11) create(Boolean.valueOf(booleanValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

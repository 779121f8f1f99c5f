/*
 * Sets hasEditedContent on the shared session state to true whenever it receives
 * PreviewStatus.PENDING, and then refreshes. Any other status is ignored and triggers no refresh.
 * This observer never clears the flag; SessionObserver3 clears it on non-PENDING statuses.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.preview.PreviewViewModel$bindInputs$2", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SessionObserver4 extends SuspendLambda implements Function2<PreviewStatus, Continuation<? super Unit>, Object> {
    // Holds the emitted status, compared directly in invokeSuspend without a cast.
    public Object state;
    public final AigeSessionState sessionState;

    public SessionObserver4(AigeSessionState aigeSessionState, Continuation<? super SessionObserver4> continuation) {
        super(2, (Continuation) continuation);
        sessionState = aigeSessionState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SessionObserver4 sessionObserver4 = new SessionObserver4(sessionState, (Continuation<? super SessionObserver4>) continuation);
        sessionObserver4.state = value;
        return sessionObserver4;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("PreviewViewModel@1ac4.bindInputs$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Identity comparison against the enum constant; null or any other status skips both the
        // flag change and the refresh.
        if (state == PreviewStatus.PENDING) {
            sessionState.hasEditedContent = true;
            sessionState.refresh();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("PreviewViewModel@1ac4.bindInputs$2");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SessionObserver4) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

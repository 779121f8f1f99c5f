/*
 * Records each received PreviewStatus in the shared session state and clears hasEditedContent for
 * any status other than PENDING, then refreshes. SessionObserver4 also receives PreviewStatus
 * values and is the one that sets that flag to true on PENDING, so the flag depends on both
 * observers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.preview.PreviewViewModel$bindInputs$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SessionObserver3 extends SuspendLambda implements Function2<PreviewStatus, Continuation<? super Unit>, Object> {
    // Holds the emitted PreviewStatus until invokeSuspend casts it back.
    public Object state;
    public final AigeSessionState sessionState;

    public SessionObserver3(AigeSessionState aigeSessionState, Continuation<? super SessionObserver3> continuation) {
        super(2, (Continuation) continuation);
        sessionState = aigeSessionState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SessionObserver3 sessionObserver3 = new SessionObserver3(sessionState, (Continuation<? super SessionObserver3>) continuation);
        sessionObserver3.state = value;
        return sessionObserver3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("PreviewViewModel@1ac4.bindInputs$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        PreviewStatus previewStatus = (PreviewStatus) state;
        AigeSessionState aigeSessionState = sessionState;
        aigeSessionState.status = previewStatus;
        // A null status is not PENDING, so it also clears the flag; PENDING leaves the flag as it
        // was.
        if (previewStatus != PreviewStatus.PENDING) {
            aigeSessionState.hasEditedContent = false;
        }
        // Refresh runs for every status here, unlike SessionObserver4, which refreshes only on
        // PENDING.
        sessionState.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("PreviewViewModel@1ac4.bindInputs$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SessionObserver3) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

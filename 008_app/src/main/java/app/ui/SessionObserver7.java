/*
 * Mirrors each received DraftResult into the shared session state, then refreshes. hasPendingInput
 * tracks whether a result is present, and a non-null result clears awaitingDraftResult. The
 * result's draftData, or null when there is no result, goes to applyDraftData.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.preview.PreviewViewModel$bindInputs$5", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SessionObserver7 extends SuspendLambda implements Function2<DraftResult, Continuation<? super Unit>, Object> {
    // Holds the emitted DraftResult, possibly null, until invokeSuspend casts it back.
    public Object result;
    public final AigeSessionState sessionState;

    public SessionObserver7(AigeSessionState aigeSessionState, Continuation<? super SessionObserver7> continuation) {
        super(2, (Continuation) continuation);
        sessionState = aigeSessionState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SessionObserver7 sessionObserver7 = new SessionObserver7(sessionState, (Continuation<? super SessionObserver7>) continuation);
        sessionObserver7.result = value;
        return sessionObserver7;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("PreviewViewModel@1ac4.bindInputs$5");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        DraftResult draftResult = (DraftResult) result;
        // True for any non-null result and false for null.
        sessionState.hasPendingInput = draftResult != null;
        // Only a non-null result clears awaitingDraftResult; null leaves it unchanged.
        if (draftResult != null) {
            sessionState.awaitingDraftResult = false;
        }
        // applyDraftData runs on every emission, receiving null when the result is null, and it
        // runs before refresh.
        sessionState.applyDraftData(draftResult != null ? draftResult.draftData : null);
        sessionState.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("PreviewViewModel@1ac4.bindInputs$5");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SessionObserver7) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

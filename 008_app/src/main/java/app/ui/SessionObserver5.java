/*
 * Stores each received AIGEProjectDraftData as the shared session state's draftData and refreshes
 * the state. The value, including null, is kept on a fresh instance made by create and cast back
 * when invokeSuspend runs.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEProjectDraftData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.preview.PreviewViewModel$bindInputs$3", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SessionObserver5 extends SuspendLambda implements Function2<AIGEProjectDraftData, Continuation<? super Unit>, Object> {
    // Holds the emitted draft data until invokeSuspend casts it back.
    public Object data;
    public final AigeSessionState sessionState;

    public SessionObserver5(AigeSessionState aigeSessionState, Continuation<? super SessionObserver5> continuation) {
        super(2, (Continuation) continuation);
        sessionState = aigeSessionState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SessionObserver5 sessionObserver5 = new SessionObserver5(sessionState, (Continuation<? super SessionObserver5>) continuation);
        sessionObserver5.data = value;
        return sessionObserver5;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("PreviewViewModel@1ac4.bindInputs$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Nothing filters the value first, so a null emission also replaces earlier draft data.
        sessionState.draftData = (AIGEProjectDraftData) data;
        // Runs after the assignment so that the refresh sees the new draft data.
        sessionState.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("PreviewViewModel@1ac4.bindInputs$3");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SessionObserver5) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

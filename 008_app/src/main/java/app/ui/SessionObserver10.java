/*
 * Turns each received String into a flag on the shared session state and then refreshes that
 * state. A non-empty string sets skipFileCheck to true, while null or an empty string sets it to
 * false. Each value travels on a fresh instance made in create.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.preview.PreviewViewModel$bindInputs$8", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SessionObserver10 extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    // Holds the emitted String, possibly null, until invokeSuspend casts it back.
    public Object input;
    public final AigeSessionState sessionState;

    public SessionObserver10(AigeSessionState aigeSessionState, Continuation<? super SessionObserver10> continuation) {
        super(2, (Continuation) continuation);
        sessionState = aigeSessionState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SessionObserver10 sessionObserver10 = new SessionObserver10(sessionState, (Continuation<? super SessionObserver10>) continuation);
        sessionObserver10.input = value;
        return sessionObserver10;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("PreviewViewModel@1ac4.bindInputs$8");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String str = (String) input;
        AigeSessionState aigeSessionState = sessionState;
        // Starts true so that null and "" both count as empty; a string such as "a" flips it to
        // false.
        boolean empty = true;
        if (str != null && str.length() != 0) {
            empty = false;
        }
        // XOR with true negates the flag: empty true gives false, so only a non-empty string turns
        // skipFileCheck on.
        aigeSessionState.skipFileCheck = empty ^ true;
        sessionState.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("PreviewViewModel@1ac4.bindInputs$8");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SessionObserver10) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

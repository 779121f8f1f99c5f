/*
 * Records each received AGameVersion on the shared session state. When the version has a non-empty
 * versionId, it also adds that id to the state's selectedIds, then refreshes. A null version still
 * overwrites gameVersion and still triggers the refresh, but adds nothing.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AGameVersion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.preview.PreviewViewModel$bindInputs$4", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SessionObserver6 extends SuspendLambda implements Function2<AGameVersion, Continuation<? super Unit>, Object> {
    // Holds the emitted version, possibly null, until invokeSuspend casts it back.
    public Object version;
    public final AigeSessionState sessionState;

    public SessionObserver6(AigeSessionState aigeSessionState, Continuation<? super SessionObserver6> continuation) {
        super(2, (Continuation) continuation);
        sessionState = aigeSessionState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SessionObserver6 sessionObserver6 = new SessionObserver6(sessionState, (Continuation<? super SessionObserver6>) continuation);
        sessionObserver6.version = value;
        return sessionObserver6;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("PreviewViewModel@1ac4.bindInputs$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        AGameVersion aGameVersion = (AGameVersion) version;
        AigeSessionState aigeSessionState = sessionState;
        aigeSessionState.gameVersion = aGameVersion;
        // A null version, or a null or empty versionId, skips the add; for example versionId ""
        // adds nothing, while "v1" is added.
        if (aGameVersion != null) {
            String versionId = aGameVersion.versionId;
            if (versionId != null && versionId.length() > 0) {
                // selectedIds only grows here, because nothing removes an id when a later version
                // arrives; whether a repeated id is stored twice depends on the collection behind
                // selectedIds.
                aigeSessionState.selectedIds.add(versionId);
            }
        }
        aigeSessionState.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("PreviewViewModel@1ac4.bindInputs$4");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SessionObserver6) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Holds the saved state of a suspended updateLocalFaceStretchConfig call on
 * FaceStretchPersistentImpl, with several fields for values kept across its suspensions.
 * invokeSuspend stores the resumed value in body and re-enters that method.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.effectcreator.services.facestretch.FaceStretchPersistentImpl", f = "FaceStretchPersistentImpl.kt", l = {73,
        96}, m = "updateLocalFaceStretchConfig")
public final class UpdateLocalConfigContinuation extends ContinuationImpl {
    public Object result;
    public Object extra;
    public Object data;
    public Object config;
    public Object body;
    public int index;
    public final FaceStretchPersistentImpl owner;

    public UpdateLocalConfigContinuation(FaceStretchPersistentImpl owner, Continuation<? super UpdateLocalConfigContinuation> continuation) {
        this.owner = owner;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.beginSection("FaceStretchPersistentImpl@595d.updateLocalFaceStretchConfig$1");
        this.body = data;
        // The top bit marks a resumption, so the owner restores its state from this object instead
        // of from the four null arguments.
        index |= 0x80000000;
        Object out = owner.updateLocalFaceStretchConfig(null, null, null, null, this);
        TraceLogger.endSection("FaceStretchPersistentImpl@595d.updateLocalFaceStretchConfig$1");
        return out;
    }
}

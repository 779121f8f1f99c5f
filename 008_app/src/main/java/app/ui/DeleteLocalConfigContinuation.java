/*
 * Holds the saved state of a suspended deleteLocalFaceStretchConfig call on
 * FaceStretchPersistentImpl. invokeSuspend stores the resumed value and re-enters that method with
 * this object, inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.effectcreator.services.facestretch.FaceStretchPersistentImpl", f = "FaceStretchPersistentImpl.kt", l = {54,
        58}, m = "deleteLocalFaceStretchConfig")
public final class DeleteLocalConfigContinuation extends ContinuationImpl {
    public Object state;
    public int step;
    public Object data;
    public final FaceStretchPersistentImpl owner;
    public int mark;

    public DeleteLocalConfigContinuation(FaceStretchPersistentImpl owner, Continuation<? super DeleteLocalConfigContinuation> continuation) {
        this.owner = owner;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.beginSection("FaceStretchPersistentImpl@595d.deleteLocalFaceStretchConfig$1");
        this.data = data;
        // Flagging the top bit of mark makes the re-entered call resume from the stored state, so
        // the null argument below is not used on that path.
        mark |= 0x80000000;
        Object out = owner.deleteLocalFaceStretchConfig(null, this);
        TraceLogger.endSection("FaceStretchPersistentImpl@595d.deleteLocalFaceStretchConfig$1");
        return out;
    }
}

/*
 * Holds the saved state of a suspended getLocalFaceStretchConfigByID call on
 * FaceStretchPersistentImpl. invokeSuspend stores the resumed value and re-enters that method with
 * this object, inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.effectcreator.services.facestretch.FaceStretchPersistentImpl", f = "FaceStretchPersistentImpl.kt", l = 130, m = "getLocalFaceStretchConfigByID")
public final class GetLocalConfigByIdContinuation extends ContinuationImpl {
    public Object result;
    public Object data;
    public int index;
    public final FaceStretchPersistentImpl owner;

    public GetLocalConfigByIdContinuation(FaceStretchPersistentImpl owner, Continuation<? super GetLocalConfigByIdContinuation> continuation) {
        this.owner = owner;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.beginSection("FaceStretchPersistentImpl@595d.getLocalFaceStretchConfigByID$1");
        this.data = data;
        // With the top bit set, the owner resumes from this object, so the null id passed below is
        // not read.
        index |= 0x80000000;
        Object out = owner.getLocalFaceStretchConfigByID(null, this);
        TraceLogger.endSection("FaceStretchPersistentImpl@595d.getLocalFaceStretchConfigByID$1");
        return out;
    }
}

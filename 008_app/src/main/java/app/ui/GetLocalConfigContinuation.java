/*
 * Holds the saved state of a suspended getLocalFaceStretchConfig call on
 * FaceStretchPersistentImpl. On resumption, invokeSuspend keeps the delivered value in result and
 * re-enters that method inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.effectcreator.services.facestretch.FaceStretchPersistentImpl", f = "FaceStretchPersistentImpl.kt", l = 119, m = "getLocalFaceStretchConfig")
public final class GetLocalConfigContinuation extends ContinuationImpl {
    public Object result;
    public int index;
    public final FaceStretchPersistentImpl owner;

    public GetLocalConfigContinuation(FaceStretchPersistentImpl owner, Continuation<? super GetLocalConfigContinuation> continuation) {
        this.owner = owner;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.beginSection("FaceStretchPersistentImpl@595d.getLocalFaceStretchConfig$1");
        result = data;
        // The top bit marks a resumption; the method takes only the continuation, so no arguments
        // need restoring.
        index |= 0x80000000;
        Object out = owner.getLocalFaceStretchConfig(this);
        TraceLogger.endSection("FaceStretchPersistentImpl@595d.getLocalFaceStretchConfig$1");
        return out;
    }
}

/*
 * Carries the saved state of a suspended addLocalFaceStretchConfig call on
 * FaceStretchPersistentImpl. When the coroutine resumes, invokeSuspend records the delivered value
 * and re-enters that method with this object, inside a trace section.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.facestretch.FaceStretchData;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.effectcreator.services.facestretch.FaceStretchPersistentImpl", f = "FaceStretchPersistentImpl.kt", l = 45, m = "addLocalFaceStretchConfig")
public final class AddLocalConfigContinuation extends ContinuationImpl {
    public FaceStretchData config;
    public Object data;
    public int index;
    public final FaceStretchPersistentImpl owner;

    public AddLocalConfigContinuation(FaceStretchPersistentImpl owner, Continuation<? super AddLocalConfigContinuation> continuation) {
        this.owner = owner;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.beginSection("FaceStretchPersistentImpl@595d.addLocalFaceStretchConfig$1");
        this.data = data;
        // Setting the top bit tells the owner's method that this is a resumption, so it restores
        // its progress from this object rather than from the null arguments.
        index |= 0x80000000;
        Object out = owner.addLocalFaceStretchConfig(null, null, null, this);
        TraceLogger.endSection("FaceStretchPersistentImpl@595d.addLocalFaceStretchConfig$1");
        return out;
    }
}

/*
 * Holds the state of a suspended requestAllCelebrationMaterials call on CelebrationRepo: the typed
 * slot fields keep local values across suspension, result holds the value it resumes with, and
 * label records where to resume.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationRepo", f = "CelebrationRepo.kt", l = 346, m = "requestAllCelebrationMaterials")
public final class CelebrationMaterialsContinuation extends ContinuationBase {
    public int intSlot;
    public Object objectSlot0;
    public Object objectSlot1;
    public ObjectBox refSlot;
    public Object objectSlot2;
    public boolean flagSlot0;
    public boolean flagSlot1;
    public Object result;
    public int label;
    public final CelebrationRepo repo;

    public CelebrationMaterialsContinuation(CelebrationRepo celebrationRepo, ContinuationHandle<? super CelebrationMaterialsContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.repo = celebrationRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CelebrationRepo@2cdd.requestAllCelebrationMaterials$1");
        this.result = result;
        // Setting the sign bit of label marks this object as a continuation being resumed, as in
        // Kotlin's suspend-function convention.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the repo method with this object as its continuation; the value returned,
        // either the materials or a suspension marker, is passed straight up.
        Object materials = repo.requestAllCelebrationMaterials(0, null, null, false, false, this);
        TraceLogger.end("CelebrationRepo@2cdd.requestAllCelebrationMaterials$1");
        return materials;
    }
}

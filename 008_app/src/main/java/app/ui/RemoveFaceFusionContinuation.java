/*
 * Keeps the suspended state of FaceFusionRepository.removeFaceFusion. On resume the value goes
 * into result, label's top bit is set, and removeFaceFusion(null, this) is called again. Its value
 * is returned without wrapping inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.facefusion.FaceFusionRepo", f = "FaceFusionRepo.kt", l = {33}, m = "removeFaceFusion")
public final class RemoveFaceFusionContinuation extends ContinuationImpl {
    public Object result;
    public final FaceFusionRepository repo;
    // Untyped state slot that is not written in this class.
    public Object state;
    public int label;

    public RemoveFaceFusionContinuation(FaceFusionRepository faceFusionRepository, Continuation<? super RemoveFaceFusionContinuation> continuation) {
        super(continuation);
        this.repo = faceFusionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "FaceFusionRepo@41cc.removeFaceFusion$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object removeFaceFusion = this.repo.removeFaceFusion(null, this);
        TraceLogger.end(str);
        return removeFaceFusion;
    }
}

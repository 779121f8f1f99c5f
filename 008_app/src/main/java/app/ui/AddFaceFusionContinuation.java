/*
 * Holds the suspended state of FaceFusionRepository.addFaceFusion: the repository plus slots for
 * gan data, the resume value and label. On resume it re-enters addFaceFusion with itself and
 * returns that call's value inside a trace section.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.facefusion.FaceFusionGanData;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.facefusion.FaceFusionRepo", f = "FaceFusionRepo.kt", l = {45}, m = "addFaceFusion")
public final class AddFaceFusionContinuation extends ContinuationImpl {
    // FaceFusionGanData slot that is not assigned anywhere in this class.
    public FaceFusionGanData ganData;
    public Object result;
    public int label;
    public final FaceFusionRepository repo;

    public AddFaceFusionContinuation(FaceFusionRepository faceFusionRepository, Continuation<? super AddFaceFusionContinuation> continuation) {
        super(continuation);
        this.repo = faceFusionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "FaceFusionRepo@41cc.addFaceFusion$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The result is passed through unboxed, unlike the matting continuations.
        Object addFaceFusion = this.repo.addFaceFusion(null, this);
        TraceLogger.end(str);
        return addFaceFusion;
    }
}

/*
 * Keeps the suspended state of FaceFusionRepository.changeFusionMetaData. It has slots for a
 * FaceFusionGanMetaData, a general state object, the resume value and label. Each resume calls
 * changeFusionMetaData(null, null, this) and returns its value directly.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.facefusion.FaceFusionGanMetaData;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.facefusion.FaceFusionRepo", f = "FaceFusionRepo.kt", l = {54}, m = "changeFusionMetaData")
public final class ChangeFusionMetaDataContinuation extends ContinuationImpl {
    // Typed metadata slot that is not written in this class.
    public FaceFusionGanMetaData metaData;
    public Object result;
    public final FaceFusionRepository repo;
    public Object state;
    public int label;

    public ChangeFusionMetaDataContinuation(FaceFusionRepository faceFusionRepository, Continuation<? super ChangeFusionMetaDataContinuation> continuation) {
        super(continuation);
        this.repo = faceFusionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // One tag is shared by begin and end, so the trace section covers the whole re-entry.
        String str = "FaceFusionRepo@41cc.changeFusionMetaData$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object changeFusionMetaData = this.repo.changeFusionMetaData(null, null, this);
        TraceLogger.end(str);
        return changeFusionMetaData;
    }
}

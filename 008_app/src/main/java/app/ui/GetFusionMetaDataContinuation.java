/*
 * Keeps the suspended state of FaceFusionRepository.getFusionMetaData. On resume it records the
 * value in result, sets label's top bit and calls getFusionMetaData(null, this). It returns that
 * call's value, which may be the suspension marker, without wrapping it.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.facefusion.FaceFusionRepo", f = "FaceFusionRepo.kt", l = {63}, m = "getFusionMetaData")
public final class GetFusionMetaDataContinuation extends ContinuationImpl {
    public Object result;
    public final FaceFusionRepository repo;
    // Untyped state slot that is not written here.
    public Object state;
    public int label;

    public GetFusionMetaDataContinuation(FaceFusionRepository faceFusionRepository, Continuation<? super GetFusionMetaDataContinuation> continuation) {
        super(continuation);
        this.repo = faceFusionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "FaceFusionRepo@41cc.getFusionMetaData$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object fusionMetaData = this.repo.getFusionMetaData(null, this);
        TraceLogger.end(str);
        return fusionMetaData;
    }
}

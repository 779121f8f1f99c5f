/*
 * Holds the resumable state of FaceFusionRepository.changeItemTrackingByFeature: a long itemId
 * plus saved slots. On resume the value is stored in temp, label's top bit is set, and the
 * repository method is called again with 0 and this continuation. Its result is returned
 * unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.facefusion.FaceFusionRepo", f = "FaceFusionRepo.kt", l = {118, 123}, m = "changeItemTrackingByFeature")
public final class ChangeItemTrackingByFeatureContinuation extends ContinuationImpl {
    // Long slot for the item id; it is not assigned here.
    public long itemId;
    public int label;
    public final FaceFusionRepository repo;
    public Object temp;
    public Object savedState;
    public Object savedInput;

    public ChangeItemTrackingByFeatureContinuation(FaceFusionRepository faceFusionRepository, Continuation<? super ChangeItemTrackingByFeatureContinuation> continuation) {
        super(continuation);
        this.repo = faceFusionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "FaceFusionRepo@41cc.changeItemTrackingByFeature$1";
        TraceLogger.begin(str);
        this.temp = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The fixed value 0 is passed for the long parameter on re-entry.
        Object changeItemTrackingByFeature = this.repo.changeItemTrackingByFeature(0, this);
        TraceLogger.end(str);
        return changeItemTrackingByFeature;
    }
}

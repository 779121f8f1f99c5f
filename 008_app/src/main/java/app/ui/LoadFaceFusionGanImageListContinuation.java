/*
 * Holds the resumable state of FaceFusionRepository.loadFaceFusionGanImageList and keeps a
 * GanImagePage slot besides result and label. invokeSuspend stores the resume value, sets label's
 * top bit and re-enters the repository method. It returns the result inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.facefusion.FaceFusionRepo", f = "FaceFusionRepo.kt", l = {82}, m = "loadFaceFusionGanImageList")
public final class LoadFaceFusionGanImageListContinuation extends ContinuationImpl {
    public GanImagePage page;
    public Object result;
    public final FaceFusionRepository repo;
    public int label;

    public LoadFaceFusionGanImageListContinuation(FaceFusionRepository faceFusionRepository, Continuation<? super LoadFaceFusionGanImageListContinuation> continuation) {
        super(continuation);
        this.repo = faceFusionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "FaceFusionRepo@41cc.loadFaceFusionGanImageList$1";
        TraceLogger.begin(str);
        this.result = obj;
        // flag this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The repository method gets only the continuation, unlike the other repository
        // re-entries.
        Object imageList = this.repo.loadFaceFusionGanImageList(this);
        TraceLogger.end(str);
        return imageList;
    }
}

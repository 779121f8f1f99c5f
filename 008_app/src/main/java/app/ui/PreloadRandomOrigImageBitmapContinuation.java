/*
 * Holds the suspended state of the repository's preloadRandomOrigImageBitmap call and resumes it.
 * It stores the incoming result and sets the sign bit of resultLabel. It then re-enters the method
 * with a first argument of 0 and itself, inside trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.impl.EffectImgCreatorOfficialRepoImpl", f = "EffectImgCreatorOfficialRepoImpl.kt", l = {260}, m = "preloadRandomOrigImageBitmap")
public final class PreloadRandomOrigImageBitmapContinuation extends ContinuationImpl {
    public Object label;
    public Object resultValue;
    public int resultLabel;
    public final OfficialRepoImpl repo;

    public PreloadRandomOrigImageBitmapContinuation(OfficialRepoImpl repo, Continuation<? super PreloadRandomOrigImageBitmapContinuation> continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object resultValue2) {
        TraceLogger.begin("EffectImgCreatorOfficialRepoImpl@eb36.preloadRandomOrigImageBitmap$1");
        this.resultValue = resultValue2;
        this.resultLabel |= Integer.MIN_VALUE;
        Object preloadRandomOrigImageBitmap = this.repo.preloadRandomOrigImageBitmap(0, this);
        TraceLogger.end("EffectImgCreatorOfficialRepoImpl@eb36.preloadRandomOrigImageBitmap$1");
        return preloadRandomOrigImageBitmap;
    }
}

/*
 * Continuation for SocialAvatarEffectManager.getEffectInputAsset. On resume it stores the incoming
 * value in result, flags label and calls getEffectInputAsset again with itself as continuation,
 * passing back whatever that call returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarEffectManager", f = "SocialAvatarSyncLegoTask.kt", l = 185, m = "getEffectInputAsset")
public final class GetEffectInputAssetContinuation extends ContinuationImpl {
    public final SocialAvatarEffectManager effectManager;
    public int label;
    public Object result;

    public GetEffectInputAssetContinuation(SocialAvatarEffectManager effectManager, Continuation<? super GetEffectInputAssetContinuation> continuation) {
        this.effectManager = effectManager;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        MethodTracer.begin("SocialAvatarEffectManager@531.getEffectInputAsset$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This object is passed as the continuation, so the manager method works from the label
        // and result held here.
        Object value = this.effectManager.getEffectInputAsset(null, this);
        MethodTracer.end("SocialAvatarEffectManager@531.getEffectInputAsset$1");
        return value;
    }
}

/*
 * Re-entry object for EffectFeatureComponent.downloadRes when it suspends. Each resume keeps the
 * delivered value in input, sets the sign bit of label and calls downloadRes with null and this
 * object. The suspension marker is handed straight back, and any other outcome is boxed with
 * Result2.box_impl before it is returned.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectFeatureComponent", f = "AIEffectFeatureComponent.kt", l = {539}, m = "downloadRes-gIAlu-s")
public final class DownloadResContinuation extends ContinuationImpl {
    public final EffectFeatureComponent component;
    public Object input;
    public int label;
    public Object result;

    public DownloadResContinuation(EffectFeatureComponent effectFeatureComponent, Continuation<? super DownloadResContinuation> continuation) {
        super(continuation);
        this.component = effectFeatureComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIEffectFeatureComponent@168f.downloadRes$1");
        this.input = obj;
        this.label |= 0x80000000;
        Object outcome = this.component.downloadRes(null, this);
        if (outcome == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Both exits close the trace section opened at entry, so begin and end stay paired.
            TraceLogger.endSection("AIEffectFeatureComponent@168f.downloadRes$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.endSection("AIEffectFeatureComponent@168f.downloadRes$1");
        return boxed;
    }
}

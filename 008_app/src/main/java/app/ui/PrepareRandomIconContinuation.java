/*
 * Keeps the suspended state of EditableComponent.prepareRandomOfficialIcon. Each resumption stores
 * the delivered value in result, sets the sign bit of label and calls prepareRandomOfficialIcon
 * again with this object, so it resumes at its saved label, inside a TraceLogger span.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgAutoGenIconHelper", f = "EffectImgAutoGenIconHelper.kt", l = {361}, m = "prepareRandomOfficialIcon")
public final class PrepareRandomIconContinuation extends ContinuationImpl {
    public Object result;
    public final EditableComponent helper;
    public int label;

    public PrepareRandomIconContinuation(EditableComponent editableComponent, Continuation<? super PrepareRandomIconContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = editableComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectImgAutoGenIconHelper@4893.prepareRandomOfficialIcon$1");
        this.result = obj;
        // With the sign bit set, prepareRandomOfficialIcon can tell that this continuation is
        // being resumed rather than being passed in on a first call.
        this.label |= Integer.MIN_VALUE;
        Object prepareRandomOfficialIcon = this.helper.prepareRandomOfficialIcon(null, null, this);
        TraceLogger.end("EffectImgAutoGenIconHelper@4893.prepareRandomOfficialIcon$1");
        return prepareRandomOfficialIcon;
    }
}

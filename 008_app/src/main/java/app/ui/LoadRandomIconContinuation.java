/*
 * Keeps the suspended state of EditableComponent.loadRandomOfficialIcon. Each resumption records
 * the delivered value, flags label and calls loadRandomOfficialIcon again with this object as its
 * continuation, so it picks up at its saved step, bracketed by trace calls.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgAutoGenIconHelper", f = "EffectImgAutoGenIconHelper.kt", l = {448}, m = "loadRandomOfficialIcon")
public final class LoadRandomIconContinuation extends ContinuationImpl {
    public IconPreloadHandle preloadHandle;
    public final EditableComponent helper;
    public int label;
    public Object result;
    public Object item;

    public LoadRandomIconContinuation(EditableComponent editableComponent, Continuation<? super LoadRandomIconContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = editableComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectImgAutoGenIconHelper@4893.loadRandomOfficialIcon$1");
        // The delivered value is stored in item; result and preloadHandle are not changed by this
        // method.
        this.item = obj;
        // Setting the sign bit marks a resumption, so loadRandomOfficialIcon can tell it from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        Object loadRandomOfficialIcon = this.helper.loadRandomOfficialIcon(null, null, this);
        TraceLogger.end("EffectImgAutoGenIconHelper@4893.loadRandomOfficialIcon$1");
        return loadRandomOfficialIcon;
    }
}

/*
 * Keeps the suspended state of EditableComponent.prepareCustomIcon. When resumed it saves the
 * delivered value in result, sets label's sign bit and calls prepareCustomIcon again with this
 * object, so work continues at the stored label, inside a trace span.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgAutoGenIconHelper", f = "EffectImgAutoGenIconHelper.kt", l = {327}, m = "prepareCustomIcon")
public final class PrepareCustomIconContinuation extends ContinuationImpl {
    public Object result;
    public final EditableComponent helper;
    public int label;

    public PrepareCustomIconContinuation(EditableComponent editableComponent, Continuation<? super PrepareCustomIconContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = editableComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectImgAutoGenIconHelper@4893.prepareCustomIcon$1");
        this.result = obj;
        // The flagged label shows prepareCustomIcon that it is being resumed through this
        // continuation and is not a new call.
        this.label |= Integer.MIN_VALUE;
        Object prepareCustomIcon = this.helper.prepareCustomIcon(null, null, this);
        TraceLogger.end("EffectImgAutoGenIconHelper@4893.prepareCustomIcon$1");
        return prepareCustomIcon;
    }
}

/*
 * Keeps the suspended state of EditableComponent.exportEffect. Each resumption saves the delivered
 * value in result, sets the sign bit of label, and calls exportEffect again with this object as
 * continuation, inside a trace span.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgAutoGenIconHelper", f = "EffectImgAutoGenIconHelper.kt", l = {449}, m = "exportEffect")
public final class ExportEffectContinuation3 extends ContinuationImpl {
    public Object result;
    public final EditableComponent helper;
    public int label;

    public ExportEffectContinuation3(EditableComponent editableComponent, Continuation<? super ExportEffectContinuation3> continuation) {
        super((Continuation) continuation);
        this.helper = editableComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectImgAutoGenIconHelper@4893.exportEffect$1");
        this.result = obj;
        // The sign bit tells exportEffect that this continuation is being resumed and that it
        // should not start over.
        this.label |= Integer.MIN_VALUE;
        Object exportEffect = this.helper.exportEffect(this);
        TraceLogger.end("EffectImgAutoGenIconHelper@4893.exportEffect$1");
        return exportEffect;
    }
}

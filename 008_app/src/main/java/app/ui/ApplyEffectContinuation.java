/*
 * Keeps the suspended state of EditableComponent.applyEffect between suspension points. Each
 * resumption stores the delivered value, flags the label and calls applyEffect again with this
 * object as its continuation, so the method continues from its saved label. A TraceLogger
 * begin/end pair wraps the call.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgAutoGenIconHelper", f = "EffectImgAutoGenIconHelper.kt", l = {287, 297, 302}, m = "applyEffect")
public final class ApplyEffectContinuation extends ContinuationImpl {
    public Object result;
    public final EditableComponent helper;
    public int label;

    public ApplyEffectContinuation(EditableComponent editableComponent, Continuation<? super ApplyEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = editableComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectImgAutoGenIconHelper@4893.applyEffect$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resumption of applyEffect's own continuation
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object applyEffect = this.helper.applyEffect(null, null, null, null, this);
        TraceLogger.end("EffectImgAutoGenIconHelper@4893.applyEffect$1");
        return applyEffect;
    }
}

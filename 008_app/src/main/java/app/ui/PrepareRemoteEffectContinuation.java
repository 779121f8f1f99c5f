/*
 * Keeps the suspended state of EditableComponent.prepareRemoteEffect. On resumption it records the
 * delivered value in result, flags label and calls prepareRemoteEffect again with this object, so
 * the method continues from its saved label, with the call bracketed by TraceLogger.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgAutoGenIconHelper", f = "EffectImgAutoGenIconHelper.kt", l = {411}, m = "prepareRemoteEffect")
public final class PrepareRemoteEffectContinuation extends ContinuationImpl {
    public Object result;
    public final EditableComponent helper;
    public int label;

    public PrepareRemoteEffectContinuation(EditableComponent editableComponent, Continuation<? super PrepareRemoteEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = editableComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectImgAutoGenIconHelper@4893.prepareRemoteEffect$1");
        this.result = obj;
        // The sign bit on label marks this as a resumption of prepareRemoteEffect's own
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object prepareRemoteEffect = this.helper.prepareRemoteEffect(null, this);
        TraceLogger.end("EffectImgAutoGenIconHelper@4893.prepareRemoteEffect$1");
        return prepareRemoteEffect;
    }
}

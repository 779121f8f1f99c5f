/*
 * Keeps the suspended state of EditableComponent.prepareAMEDraftEffect. On each resumption it
 * saves the delivered value in result, flags label and re-enters prepareAMEDraftEffect with this
 * object, so it continues at the saved step, wrapped in trace calls.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgAutoGenIconHelper", f = "EffectImgAutoGenIconHelper.kt", l = {401}, m = "prepareAMEDraftEffect")
public final class PrepareDraftContinuation extends ContinuationImpl {
    public Object result;
    public final EditableComponent helper;
    public int label;

    public PrepareDraftContinuation(EditableComponent editableComponent, Continuation<? super PrepareDraftContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = editableComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectImgAutoGenIconHelper@4893.prepareAMEDraftEffect$1");
        this.result = obj;
        // The sign bit marks this as a resumption so that prepareAMEDraftEffect does not treat it
        // as a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object prepareAMEDraftEffect = this.helper.prepareAMEDraftEffect(this);
        TraceLogger.end("EffectImgAutoGenIconHelper@4893.prepareAMEDraftEffect$1");
        return prepareAMEDraftEffect;
    }
}

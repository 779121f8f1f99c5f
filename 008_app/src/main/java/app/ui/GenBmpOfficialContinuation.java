/*
 * Keeps the suspended state of EditableComponent.genBmpByOfficialItem. On each resumption it
 * stores the delivered value, marks label with its sign bit and re-enters genBmpByOfficialItem
 * with itself, so the method continues from the saved step, traced by TraceLogger.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgAutoGenIconHelper", f = "EffectImgAutoGenIconHelper.kt", l = 198, m = "genBmpByOfficialItem")
public final class GenBmpOfficialContinuation extends ContinuationImpl {
    public Object item;
    public final EditableComponent helper;
    public int label;
    public Object result;
    public long timeMillis;

    public GenBmpOfficialContinuation(EditableComponent editableComponent, Continuation<? super GenBmpOfficialContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = editableComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectImgAutoGenIconHelper@4893.genBmpByOfficialItem$1");
        // Here the delivered value goes into item; result and timeMillis are left unchanged by
        // this method.
        this.item = obj;
        // The sign bit distinguishes a resumption of this continuation from a fresh call of
        // genBmpByOfficialItem.
        this.label |= Integer.MIN_VALUE;
        Object genBmpByOfficialItem = this.helper.genBmpByOfficialItem(null, null, this);
        TraceLogger.end("EffectImgAutoGenIconHelper@4893.genBmpByOfficialItem$1");
        return genBmpByOfficialItem;
    }
}

/*
 * Continuation for the suspending addSticker of AMENewFlowTextTab. On resume it stores the
 * delivered value, marks the label, and calls addSticker again with itself, so the method
 * continues from where it suspended. TraceLogger begin and end wrap each re-entry.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.tab.tooltab.text.AMENewFlowTextTab", f = "AMENewFlowTextTab.kt", l = {176}, m = "addSticker")
public final class TextTabAddStickerContinuation extends ContinuationImpl {
    public int label;
    // Holds the value or exception handed over on resume, which addSticker reads back.
    public Object result;
    public final AMENewFlowTextTab this$0;

    public TextTabAddStickerContinuation(AMENewFlowTextTab aMENewFlowTextTab, Continuation<? super TextTabAddStickerContinuation> continuation) {
        super(continuation);
        this.this$0 = aMENewFlowTextTab;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMENewFlowTextTab@32b6.addSticker$1");
        this.result = obj;
        // Flags the continuation as resumed from a suspension point
        this.label |= Integer.MIN_VALUE;
        Object addSticker = this.this$0.addSticker(null, null, this);
        TraceLogger.end("AMENewFlowTextTab@32b6.addSticker$1");
        return addSticker;
    }
}

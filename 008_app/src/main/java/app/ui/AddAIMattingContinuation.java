/*
 * Holds the suspended state of the editor's addAIMattingOnActionUp call so the call can be
 * resumed. invokeSuspend stores the value it was resumed with, marks label, and re-enters that
 * method with this object as its continuation. The call is wrapped in a begin/end trace pair.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutEditor", f = "AMEImageCutoutEditor.kt", l = {488, 491}, m = "addAIMattingOnActionUp")
public final class AddAIMattingContinuation extends ContinuationBase {
    public Object result;
    // Position in addAIMattingOnActionUp's state machine; its sign bit is set on each resumption.
    public int label;
    public final CutoutEditor this$0;

    public AddAIMattingContinuation(CutoutEditor cutoutEditor, ContinuationHandle<? super AddAIMattingContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.this$0 = cutoutEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMEImageCutoutEditor@22c0.addAIMattingOnActionUp$1");
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object matting = this.this$0.addAIMattingOnActionUp(this);
        TraceLogger.end("AMEImageCutoutEditor@22c0.addAIMattingOnActionUp$1");
        return matting;
    }
}

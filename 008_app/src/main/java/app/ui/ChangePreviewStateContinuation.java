/*
 * Continuation for the cutout editor's changePreviewState. invokeSuspend records the value it was
 * resumed with in input, marks label, and re-enters changePreviewState with false, null and this
 * object, traced by a begin/end pair.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutEditor", f = "AMEImageCutoutEditor.kt", l = {859, 869}, m = "changePreviewState")
public final class ChangePreviewStateContinuation extends ContinuationBase {
    // Not assigned anywhere in this class.
    public Object savedState;
    public Object input;
    // Position in changePreviewState's state machine; its sign bit is set each time invokeSuspend
    // runs.
    public int label;
    public final CutoutEditor this$0;

    public ChangePreviewStateContinuation(CutoutEditor cutoutEditor, ContinuationHandle<? super ChangePreviewStateContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.this$0 = cutoutEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMEImageCutoutEditor@22c0.changePreviewState$1");
        this.input = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object previewState = this.this$0.changePreviewState(false, null, this);
        TraceLogger.end("AMEImageCutoutEditor@22c0.changePreviewState$1");
        return previewState;
    }
}

/*
 * Continuation for the cutout editor's export. invokeSuspend saves the resumption value in state,
 * marks label, and re-enters export with a null argument and this object, bracketed by trace begin
 * and end calls.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEMediaRuntime;
import com.ss.android.ugc.aweme.creative.model.ame.AMEImageCutoutInput;

@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutEditor", f = "AMEImageCutoutEditor.kt", l = 1027, m = "export")
public final class ExportContinuation extends ContinuationBase {
    /**
     * Not assigned in this class; the same holds for runtime and session below.
     */
    public AMEImageCutoutInput input;
    public INLEMediaRuntime runtime;
    public LocalFile session;
    public Object state;
    /**
     * Position in export's state machine; its top bit is set on each resumption.
     */
    public int label;
    public final CutoutEditor this$0;

    public ExportContinuation(CutoutEditor cutoutEditor, ContinuationHandle<? super ExportContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.this$0 = cutoutEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMEImageCutoutEditor@22c0.export$1");
        this.state = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object exported = this.this$0.export(null, this);
        TraceLogger.end("AMEImageCutoutEditor@22c0.export$1");
        return exported;
    }
}

/*
 * Suspension frame for TemplateMattingTask.initResourcesIfNeeded, which keeps templateModel
 * between suspensions and takes each resume value into state.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateMattingTask", f = "TemplateMattingTask.kt", l = {372, 379, 383}, m = "initResourcesIfNeeded")
public final class InitResourcesContinuation extends ContinuationImpl {
    public NLETemplateModel templateModel;
    public Object rawResult;
    public Object state;
    public int labelBits;
    public final TemplateMattingTask owner;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateMattingTask@e9a9.initResourcesIfNeeded$1");
        this.state = result;
        // Mark the resume so the suspend function continues from its saved label
        this.labelBits |= 0x80000000;
        // Unlike the other frames, the resume value is stored in state while rawResult is left
        // untouched; the method is then re-entered with a null argument, so this frame carries
        // everything that is passed along.
        Object r = this.owner.initResourcesIfNeeded(null, this);
        TraceLogger.end("TemplateMattingTask@e9a9.initResourcesIfNeeded$1");
        return r;
    }

    public InitResourcesContinuation(TemplateMattingTask owner, Continuation<? super InitResourcesContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

}

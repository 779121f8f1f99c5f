/*
 * Suspension frame for TemplateMattingTask.start that keeps the template model, the callback and a
 * start state between suspensions.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateMattingTask", f = "TemplateMattingTask.kt", l = {132, 135, 146}, m = "start")
public final class MattingStartContinuation extends ContinuationImpl {
    public Object startState;
    public Object rawResult;
    public NLETemplateModel templateModel;
    public Function1 callback;
    public int labelBits;
    public final TemplateMattingTask owner;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateMattingTask@e9a9.start$1");
        this.rawResult = result;
        // Mark the resume so the suspend function continues from its saved label
        this.labelBits |= 0x80000000;
        // rawResult gets the resume value first; start is then re-entered with two null arguments,
        // so only this frame's fields, such as templateModel and callback, travel with the call.
        Object r = this.owner.start(null, null, this);
        TraceLogger.end("TemplateMattingTask@e9a9.start$1");
        return r;
    }

    public MattingStartContinuation(TemplateMattingTask owner, Continuation<? super MattingStartContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

}

/*
 * Suspension frame for TemplateFreezeTask.start that holds the values start saves in it between
 * suspensions, such as startTime and callback.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateFreezeTask", f = "TemplateFreezeTask.kt", l = {145, 153}, m = "start")
public final class FreezeStartContinuation extends ContinuationImpl {
    public long startTime;
    public Function1 callback;
    public Object spilledState;
    public Object rawResult;
    public int labelBits;
    public final TemplateFreezeTask owner;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateFreezeTask@41d5.start$1");
        this.rawResult = result;
        // Mark the resume so the suspend function continues from its saved label
        this.labelBits |= 0x80000000;
        // rawResult has taken the resume value and start is re-entered with null for both
        // arguments, so this frame and its fields are the only inputs passed along.
        Object r = this.owner.start(null, null, this);
        TraceLogger.end("TemplateFreezeTask@41d5.start$1");
        return r;
    }

    public FreezeStartContinuation(TemplateFreezeTask owner, Continuation<? super FreezeStartContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

}

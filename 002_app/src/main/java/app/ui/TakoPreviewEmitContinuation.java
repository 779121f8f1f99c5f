/*
 * Continuation object for a suspending emitFlagged call on a TransformWhileCollector. Resuming it
 * saves the value, marks label and re-enters emitFlagged with itself as continuation.
 */
package app.ui;

import Y.TransformWhileCollector;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem$RenderUi$3$3$1$4$2", f = "TakoContentPreviewAssem.kt", l = {374, 383}, m = "emit")
public final class TakoPreviewEmitContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final TransformWhileCollector collector;

    public TakoPreviewEmitContinuation(TransformWhileCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi$3$3$1$4$2$emit$1");
        this.result = object;
        // The sign bit in label flags a resume under Kotlin's suspend convention, so the
        // re-entered call can tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The flag passed from here is always false, and the result, suspended marker included, is
        // returned unchanged.
        Object object2 = this.collector.emitFlagged(false, this);
        TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi$3$3$1$4$2$emit$1");
        return object2;
    }
}

/*
 * Continuation object for a suspending emit on a TransformWhileCollector. Resuming it saves the
 * value and re-enters emit with a null item and itself as continuation.
 */
package app.ui;

import Y.TransformWhileCollector;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem$RenderUi$3$3$1$1$1", f = "TakoContentPreviewAssem.kt", l = {267, 286, 297, 298}, m = "emit")
public final class TakoPreviewEmitContinuation2
extends ContinuationImpl {
    public int label;
    public Object result;
    public ValueHolder5 holder;
    public final TransformWhileCollector collector;

    public TakoPreviewEmitContinuation2(TransformWhileCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi$3$3$1$1$1$emit$1");
        this.result = object;
        // Marks the resume the same way as its sibling: the sign bit goes in label and the resume
        // value goes in result.
        this.label |= Integer.MIN_VALUE;
        // The item argument is null on re-entry; emit's return value, suspended marker included,
        // is passed up unchanged.
        Object object2 = this.collector.emit(null, this);
        TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi$3$3$1$1$1$emit$1");
        return object2;
    }
}

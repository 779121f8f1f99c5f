/*
 * Holds the suspended state of the backfill collector's emit so that emit can resume.
 * invokeSuspend stores the resumed value, flags the label and calls emit again with itself as the
 * continuation, wrapping the call in begin and end trace markers.
 */
package app.ui;

import app.flow.BackfillCollector;

// Continuation of the suspending emit() in the backfill flow collector.
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.EditorProAIGCComponent$backfillServerTaskIdAndFireMob$1$invokeSuspend$$inlined$mapNotNull$1$2", f = "EditorProAIGCComponent.kt", l = 226, m = "emit")
public final class BackfillEmitContinuation extends ContinuationImpl {
    public Object result;
    /**
     * State index for resuming emit; its sign bit is set on each resume.
     */
    public int label;
    public final BackfillCollector collector;

    public BackfillEmitContinuation(BackfillCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProAIGCComponent@c6d2.backfillServerTaskIdAndFireMob$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
        this.result = obj;
        // Marks the continuation as resumed before re-entering emit().
        this.label |= Integer.MIN_VALUE;
        // Returns whatever emit returns, which is the suspension marker if emit suspends again.
        Object objEmit = this.collector.emit(null, this);
        TraceLogger.end("EditorProAIGCComponent@c6d2.backfillServerTaskIdAndFireMob$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
        return objEmit;
    }
}

/*
 * Carries the suspended state of StickerWorkflowCollector.emit, the collector that observes
 * workflow state in AimeStickerApiComponentViewModelV2, in Kotlin's continuation scheme. L$0 and
 * L$1 keep values emit needs after resuming; invokeSuspend saves the resume value, flags label and
 * calls emit again with this continuation, between TraceLogger begin and end.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimestickerpanel.AimeStickerApiComponentViewModelV2$observeWorkflowState$2", f = "AimeStickerApiComponentViewModelV2.kt", l = {576, 598, 613, 631, 655}, m = "emit")
public final class StickerWorkflowEmitContinuation extends ContinuationImpl
{

    public Object L$0;

    public Object L$1;

    // $FF: synthetic field
    public Object result;

    // $FF: synthetic field
    public int label;

    // $FF: synthetic field
    public final StickerWorkflowCollector this$0;

    public StickerWorkflowEmitContinuation(StickerWorkflowCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AimeStickerApiComponentViewModelV2@695f.observeWorkflowState$2$emit$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.emit(null, this);
        TraceLogger.end("AimeStickerApiComponentViewModelV2@695f.observeWorkflowState$2$emit$1");
        return outcome;
    }
}

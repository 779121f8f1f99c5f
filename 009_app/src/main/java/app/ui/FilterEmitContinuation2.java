/*
 * Suspension frame for an invitation panel collector's emit. When resumed, it stores the resume
 * result in value, marks itself as resumed in label and re-enters the collector's emit with
 * itself. Trace begin and end markers bracket that call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.interactive.task.game.result.header.GameResultPageHeaderView$openInvitationPanel$1$invokeSuspend$$inlined$filterIsInstance$1$2", f = "GameResultPageHeaderView.kt", l = {
      223 }, m = "emit")
public final class FilterEmitContinuation2 extends ContinuationImpl {

    // Holds the result passed to invokeSuspend for emit to pick up.
    public Object value;

    public int label;

    public final InvitationPanelCollector collector;

    public FilterEmitContinuation2(InvitationPanelCollector collector, Continuation x) {
        super(x);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GameResultPageHeaderView@437f.openInvitationPanel$1$invokeSuspend$$inlined$filterIsInstance$1$2$1");
        this.value = result;
        // By Kotlin coroutine convention, setting the sign bit of label tells emit that this frame
        // is being resumed rather than newly entered.
        this.label = label | 0x80000000;
        // No new element is supplied; passing this frame lets emit continue from its saved state.
        Object emitResult = collector.emit(null, this);
        TraceLogger.end("GameResultPageHeaderView@437f.openInvitationPanel$1$invokeSuspend$$inlined$filterIsInstance$1$2$1");
        return emitResult;
    }
}

/*
 * Continuation frame for the suspending pollUntilTerminal call. It keeps the saved locals and
 * label between suspensions. When resumed, it stores the result and calls the poller again with
 * itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.LiveQuickPostProcessPoller", f = "LiveQuickPostProcessPoller.kt", l = {71, 72}, m = "pollUntilTerminal")
public final class PollUntilTerminalContinuation extends ContinuationImpl {
    public PollRequest L$5;
    public long J$1;
    public long J$0;
    // Holds the value passed on the latest resume, for pollUntilTerminal to read.
    public Object result;
    public int I$0;
    public final PostProcessPoller poller;

    public PollUntilTerminalContinuation(PostProcessPoller poller, Continuation<? super PollUntilTerminalContinuation> continuation) {
        super((Continuation) continuation);
        this.poller = poller;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("LiveQuickPostProcessPoller@ad88.pollUntilTerminal$1");
        this.result = object;
        // Setting the sign bit of the label marks this frame as being resumed; pollUntilTerminal
        // gets it with null and 0 for its other arguments.
        this.I$0 |= Integer.MIN_VALUE;
        object = this.poller.pollUntilTerminal(null, 0L, this);
        TraceLogger.end("LiveQuickPostProcessPoller@ad88.pollUntilTerminal$1");
        return object;
    }
}

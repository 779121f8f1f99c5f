/*
 * Continuation for the protocol's runLegacySugSearch suspend method. When the awaited step
 * finishes, invokeSuspend keeps the delivered outcome in result and enters the method again with
 * this continuation, between trace begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendSearchDataSourceProtocol", f = "FriendSearchDataSourceProtocol.kt", l = 426, m = "runLegacySugSearch")
public final class RunLegacySugSearchContinuation extends ContinuationImpl {
    public Object query;
    public Object result;
    public int state;
    public final FriendSearchDataSourceProtocol protocol;

    public RunLegacySugSearchContinuation(FriendSearchDataSourceProtocol protocol, Continuation<? super RunLegacySugSearchContinuation> continuation) {
        super((Continuation) continuation);
        this.protocol = protocol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendSearchDataSourceProtocol@6629.runLegacySugSearch$1");
        this.result = obj;
        // The sign bit of state tells the method it is being resumed, per the Kotlin continuation
        // convention.
        this.state |= Integer.MIN_VALUE;
        Object returnValue = this.protocol.runLegacySugSearch(null, this);
        TraceLogger.end("FriendSearchDataSourceProtocol@6629.runLegacySugSearch$1");
        return returnValue;
    }
}

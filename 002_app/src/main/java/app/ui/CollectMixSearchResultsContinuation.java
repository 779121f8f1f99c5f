/*
 * Keeps the resume point for the protocol's collectMixSearchResults suspend method. When the
 * awaited work finishes, invokeSuspend records the outcome in result and calls that method again
 * with this continuation, wrapped in a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendSearchDataSourceProtocol", f = "FriendSearchDataSourceProtocol.kt", l = {340, 376}, m = "collectMixSearchResults")
public final class CollectMixSearchResultsContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FriendSearchDataSourceProtocol protocol;

    public CollectMixSearchResultsContinuation(FriendSearchDataSourceProtocol protocol, Continuation<? super CollectMixSearchResultsContinuation> continuation) {
        super((Continuation) continuation);
        this.protocol = protocol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendSearchDataSourceProtocol@6629.collectMixSearchResults$1");
        this.result = obj;
        // The sign bit in state marks the call as a resumption, per the Kotlin continuation
        // convention, instead of a first invocation.
        this.state |= Integer.MIN_VALUE;
        Object returnValue = this.protocol.collectMixSearchResults(null, null, null, 0, this);
        TraceLogger.end("FriendSearchDataSourceProtocol@6629.collectMixSearchResults$1");
        return returnValue;
    }
}

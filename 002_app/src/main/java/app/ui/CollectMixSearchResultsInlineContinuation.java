/*
 * Continuation for the protocol's collectMixSearchResultsInline suspend method. invokeSuspend is
 * called by the coroutine runtime once a suspended step completes. It saves the delivered value in
 * result and then re-enters the method with this object, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendSearchDataSourceProtocol", f = "FriendSearchDataSourceProtocol.kt", l = 393, m = "collectMixSearchResultsInline")
public final class CollectMixSearchResultsInlineContinuation extends ContinuationImpl {
    public ObjectRef collector;
    public Object result;
    public int state;
    public final FriendSearchDataSourceProtocol protocol;

    public CollectMixSearchResultsInlineContinuation(FriendSearchDataSourceProtocol protocol, Continuation<? super CollectMixSearchResultsInlineContinuation> continuation) {
        super((Continuation) continuation);
        this.protocol = protocol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendSearchDataSourceProtocol@6629.collectMixSearchResultsInline$1");
        this.result = obj;
        // Sets the sign bit that the Kotlin continuation convention uses to flag a resumed call.
        this.state |= Integer.MIN_VALUE;
        Object returnValue = this.protocol.collectMixSearchResultsInline(null, null, null, 0, this);
        TraceLogger.end("FriendSearchDataSourceProtocol@6629.collectMixSearchResultsInline$1");
        return returnValue;
    }
}

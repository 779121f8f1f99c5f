/*
 * Resume point for the protocol's runSearch suspend method. The coroutine runtime calls
 * invokeSuspend with the outcome of the awaited step. That stores it in result and re-enters
 * runSearch with this continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendSearchDataSourceProtocol", f = "FriendSearchDataSourceProtocol.kt", l = {273, 281, 291, 304}, m = "runSearch")
public final class RunSearchContinuation extends ContinuationImpl {
    public Object query;
    public Object result;
    public int state;
    public final FriendSearchDataSourceProtocol protocol;

    public RunSearchContinuation(FriendSearchDataSourceProtocol protocol, Continuation<? super RunSearchContinuation> continuation) {
        super((Continuation) continuation);
        this.protocol = protocol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendSearchDataSourceProtocol@6629.runSearch$1");
        this.result = obj;
        // Follows the Kotlin continuation convention: the sign bit in state marks a resumed call.
        this.state |= Integer.MIN_VALUE;
        Object returnValue = this.protocol.runSearch(null, this);
        TraceLogger.end("FriendSearchDataSourceProtocol@6629.runSearch$1");
        return returnValue;
    }
}

/*
 * Continuation for the emit suspend method of the owning MixSearchFlowCollector. After a suspended
 * step completes, invokeSuspend saves the outcome in result and calls emit again with this
 * continuation, inside a trace section. searchState holds a SearchSession3 for that method.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendSearchDataSourceProtocol$collectMixSearchResults$2$1", f = "FriendSearchDataSourceProtocol.kt", l = 350, m = "emit")
public final class SearchResultsEmitContinuation extends ContinuationImpl {
    public SearchSession3 searchState;
    public Object result;
    public int state;
    public final MixSearchFlowCollector owner;

    public SearchResultsEmitContinuation(MixSearchFlowCollector mixSearchFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = mixSearchFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendSearchDataSourceProtocol@6629.collectMixSearchResults$2$1$emit$1");
        this.result = obj;
        // Setting the sign bit of state flags a resumption under the Kotlin continuation
        // convention.
        this.state |= Integer.MIN_VALUE;
        Object returnValue = this.owner.emit(null, this);
        TraceLogger.end("FriendSearchDataSourceProtocol@6629.collectMixSearchResults$2$1$emit$1");
        return returnValue;
    }
}

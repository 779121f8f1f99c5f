/*
 * Resumes the collector's emit suspend method. The coroutine runtime delivers the outcome of the
 * awaited step to invokeSuspend. That saves it in result and calls emit on the owning
 * MixSearchCollector again with this continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendSearchDataSourceProtocol$collectMixSearchResultsInline$2", f = "FriendSearchDataSourceProtocol.kt", l = 397, m = "emit")
public final class InlineSearchEmitContinuation extends ContinuationImpl {
    public ObjectRef collector;
    public Object result;
    public int state;
    public final MixSearchCollector owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendSearchDataSourceProtocol@6629.collectMixSearchResultsInline$2$emit$1");
        this.result = obj;
        // Sets the sign bit that the Kotlin continuation convention uses to mark a resumed call.
        this.state |= Integer.MIN_VALUE;
        Object returnValue = this.owner.emit(null, this);
        TraceLogger.end("FriendSearchDataSourceProtocol@6629.collectMixSearchResultsInline$2$emit$1");
        return returnValue;
    }

    public InlineSearchEmitContinuation(MixSearchCollector mixSearchCollector, Continuation continuation) {
        super(continuation);
        this.owner = mixSearchCollector;
    }
}

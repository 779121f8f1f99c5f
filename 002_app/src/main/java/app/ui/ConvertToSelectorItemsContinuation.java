/*
 * Resume object for the protocol's convertToSelectorItems suspend method. When the awaited work
 * ends, the coroutine runtime calls invokeSuspend. That stores the outcome in result and re-enters
 * the method with this continuation, bracketed by trace begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendSearchDataSourceProtocol", f = "FriendSearchDataSourceProtocol.kt", l = 480, m = "convertToSelectorItems")
public final class ConvertToSelectorItemsContinuation extends ContinuationImpl {
    public Object input;
    public SelectorItemList selectorItems;
    public Object result;
    public Object collected;
    public SearchSession3 searchState;
    public int state;
    public final FriendSearchDataSourceProtocol protocol;

    public ConvertToSelectorItemsContinuation(FriendSearchDataSourceProtocol protocol, Continuation<? super ConvertToSelectorItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.protocol = protocol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendSearchDataSourceProtocol@6629.convertToSelectorItems$1");
        this.result = obj;
        // Per the Kotlin continuation convention, the sign bit of state signals a resumed call
        // rather than a new one.
        this.state |= Integer.MIN_VALUE;
        Object returnValue = this.protocol.convertToSelectorItems(null, null, null, this);
        TraceLogger.end("FriendSearchDataSourceProtocol@6629.convertToSelectorItems$1");
        return returnValue;
    }
}

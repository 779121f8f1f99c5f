/*
 * Resumes the protocol's attachMissingBizInfo suspend method. When the step it waits on completes,
 * the coroutine runtime calls invokeSuspend with the outcome. invokeSuspend stores that outcome in
 * result and enters the method again, passing this continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendSearchDataSourceProtocol", f = "FriendSearchDataSourceProtocol.kt", l = 683, m = "attachMissingBizInfo")
public final class AttachMissingBizInfoContinuation extends ContinuationImpl {
    public Object query;
    public Object result;
    public int state;
    public final FriendSearchDataSourceProtocol protocol;

    public AttachMissingBizInfoContinuation(FriendSearchDataSourceProtocol protocol, Continuation<? super AttachMissingBizInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.protocol = protocol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendSearchDataSourceProtocol@6629.attachMissingBizInfo$1");
        this.result = obj;
        // Setting the sign bit of state follows the Kotlin continuation convention for a
        // resumption, so the method can tell this call apart from a fresh one.
        this.state |= Integer.MIN_VALUE;
        Object returnValue = this.protocol.attachMissingBizInfo(null, this);
        TraceLogger.end("FriendSearchDataSourceProtocol@6629.attachMissingBizInfo$1");
        return returnValue;
    }
}

/*
 * Continuation for the gate's execute suspend method. When a suspended step completes,
 * invokeSuspend keeps the delivered value in result and calls execute again with this
 * continuation, inside a trace section. invocation holds a MixSearchInvocation for that method.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.helper.mixsearch.GroupMixSearchInvocationGate", f = "GroupMixSearchInvocationGate.kt", l = 76, m = "execute")
public final class GroupMixSearchExecuteContinuation extends ContinuationImpl {
    public MixSearchInvocation invocation;
    public Object result;
    public int state;
    public final GroupMixSearchInvocationGate<Object> gate;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupMixSearchInvocationGate@a521.execute$1");
        this.result = obj;
        // The sign bit of state marks the call as a resumption, following the Kotlin continuation
        // convention.
        this.state |= Integer.MIN_VALUE;
        Object returnValue = this.gate.execute(null, null, this);
        TraceLogger.end("GroupMixSearchInvocationGate@a521.execute$1");
        return returnValue;
    }

    public GroupMixSearchExecuteContinuation(GroupMixSearchInvocationGate<Object> groupMixSearchGate, Continuation<? super GroupMixSearchExecuteContinuation> continuation) {
        super((Continuation) continuation);
        this.gate = groupMixSearchGate;
    }
}

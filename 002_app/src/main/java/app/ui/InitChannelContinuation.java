/*
 * Saved state for resuming InitChannelAction.perform after it suspends. It records the delivered
 * result, flags label, and re-enters perform with itself inside a trace span.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.iap.core.init.InitChannelAction", f = "InitChannelAction.kt", l = {23}, m = "perform")
public final class InitChannelContinuation extends ContinuationImpl {
    public int label;
    public final InitChannelAction owner;
    public Object result;

    public InitChannelContinuation(InitChannelAction initChannelAction, Continuation<? super InitChannelContinuation> completion) {
        super((Continuation) completion);
        this.owner = initChannelAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InitChannelAction@a20c.perform$1");
        this.result = obj;
        // Setting the sign bit tells perform that it is being resumed with this object rather than
        // called afresh.
        this.label |= Integer.MIN_VALUE;
        Object perform = this.owner.perform(this);
        TraceLogger.end("InitChannelAction@a20c.perform$1");
        return perform;
    }
}

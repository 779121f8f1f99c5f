/*
 * Keeps resume state for a flow collector's subscription call, which has two suspension points. On
 * resume it saves the incoming value, flags the label and hands itself back to
 * owner.onSubscription.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = {419, 423}, m = "onSubscription")
public final class SubscribedFlowContinuation extends ContinuationImpl {
    public int label;
    public final SubscribedFlow owner;
    // Both start null, and this class never assigns them.
    public FlowCollectorRef collector;
    public SubscribedFlow upstream;
    public Object subscriptionResult;

    public SubscribedFlowContinuation(SubscribedFlow subscribedFlow, Continuation continuation) {
        super(continuation);
        this.owner = subscribedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        subscriptionResult = obj;
        // sign bit marks the call as a resumption
        label |= Integer.MIN_VALUE;
        return owner.onSubscription(this);
    }
}

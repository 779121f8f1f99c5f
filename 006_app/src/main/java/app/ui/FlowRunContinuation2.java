/*
 * Holds the saved state for FlowManagerImpl.run: only the resumed value, a label and the manager.
 * invokeSuspend stores the value, sets the label's top bit and calls run with two nulls and this
 * frame. It returns the _03Y4.LJFF() sentinel unwrapped and wraps any other reply with
 * _02rB.box_impl.
 */
package app.ui;

import X._02rB;
import X._03X3;
import X._03X5;
import X._03Y4;
import X._0ACI;

@_0ACI(
        f = "FlowManager.kt",
        l = {93},
        m = "run-0E7RQCE",
        c = "com.ss.android.ugc.aweme.theater.record.idinput.flow.FlowManagerImpl"
)
public final class FlowRunContinuation2 extends _03X5 {
    public Object result;
    public int label;
    public final FlowManagerImpl flowManager;

    public FlowRunContinuation2(FlowManagerImpl manager, _03X3<? super FlowRunContinuation2> continuation) {
        super((_03X3) continuation);
        this.flowManager = manager;
    }

    @Override
    public final Object invokeSuspend(Object s) {
        TraceLogger.enter("FlowManagerImpl@5b2f.run$1");
        this.result = s;
        this.label |= Integer.MIN_VALUE;
        // The local named result shadows the field; the field was already set above.
        final Object result = this.flowManager.run(null, null, this);
        // The identity test decides the branch, and each branch logs exit before returning.
        if (result == _03Y4.LJFF()) {
            TraceLogger.exit("FlowManagerImpl@5b2f.run$1");
            return result;
        }
        final _02rB box = _02rB.box_impl(result);
        TraceLogger.exit("FlowManagerImpl@5b2f.run$1");
        return box;
    }
}

/*
 * Holds the saved state for FlowManagerImpl.runPipeline: nine untyped slots, two int slots, the
 * resumed value, a label and the manager. On resume, invokeSuspend stores the value, sets the
 * label's sign bit and calls runPipeline with two nulls and this frame. If the reply is the
 * _03Y4.LJFF() sentinel it is returned directly; otherwise it is wrapped with _02rB.box_impl.
 */
package app.ui;

import X._02rB;
import X._03X3;
import X._03X5;
import X._03Y4;
import X._0ACI;

@_0ACI(
        f = "FlowManager.kt",
        l = {141},
        m = "runPipeline-0E7RQCE",
        c = "com.ss.android.ugc.aweme.theater.record.idinput.flow.FlowManagerImpl"
)
public final class FlowPipelineContinuation extends _03X5 {
    // Nine untyped slots written and read only by runPipeline across its pause.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    // Int slots kept unboxed across the pause.
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final FlowManagerImpl flowManager;

    public FlowPipelineContinuation(FlowManagerImpl manager, _03X3<? super FlowPipelineContinuation> continuation) {
        super((_03X3) continuation);
        this.flowManager = manager;
    }

    @Override
    public final Object invokeSuspend(Object s) {
        TraceLogger.enter("FlowManagerImpl@5b2f.runPipeline$1");
        this.result = s;
        this.label |= Integer.MIN_VALUE;
        final Object runPipeline = this.flowManager.runPipeline(null, null, this);
        // Only the exact sentinel instance is passed through without wrapping.
        if (runPipeline == _03Y4.LJFF()) {
            TraceLogger.exit("FlowManagerImpl@5b2f.runPipeline$1");
            return runPipeline;
        }
        // Wrapping only non-sentinel replies gives the caller the boxed form for every finished
        // result.
        final _02rB box = _02rB.box_impl(runPipeline);
        TraceLogger.exit("FlowManagerImpl@5b2f.runPipeline$1");
        return box;
    }
}

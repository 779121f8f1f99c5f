/*
 * Suspension state for AbsParseNodeTask.run$suspendImpl. The L$ fields hold the task, the
 * dependency container and the nodes across suspension points, label records where to resume, and
 * result carries the value delivered on resumption. invokeSuspend calls run$suspendImpl again with
 * this object, so the run continues from its saved state.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.creative.tangram.workflow.parse.AbsParseNodeTask", f = "AbsParseNodeTask.kt", l = {35, 44}, m = "run$suspendImpl")
public final class AbsParseNodeTaskContinuation<T extends ParseTreeNode> extends _03X5 {
    public AbsParseNodeTask L$0;
    public DependencyContainer L$1;
    public Object L$2;
    public ParseNode L$3;
    public int label;
    public Object result;
    public final AbsParseNodeTask<T> owner;

    public AbsParseNodeTaskContinuation(AbsParseNodeTask<T> absParseNodeTask, _03X3<? super AbsParseNodeTaskContinuation> continuation) {
        super((_03X3) continuation);
        this.owner = absParseNodeTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbsParseNodeTask@8a67.run$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so run$suspendImpl reuses
        // this continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = AbsParseNodeTask.run$suspendImpl(this.owner, null, this);
        TraceLogger.end("AbsParseNodeTask@8a67.run$1");
        return outcome;
    }
}

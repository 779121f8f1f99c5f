/*
 * Resume frame for the manager's generic withSchedulerTask call. When resumed, invokeSuspend
 * stores the incoming value in result, sets the high bit of label, and calls withSchedulerTask
 * again with two null arguments and this frame last. Trace begin and end markers bracket that
 * call, and its return value is returned unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.cart.optimistic.DefaultUCPCartManager", f = "DefaultUCPCartManager.kt", l = {160, 168, 172, 174, 174}, m = "withSchedulerTask")
public final class WithSchedulerTaskContinuation<T> extends _03X5 {
    public Object L$1;
    public Object result;
    public int label;
    public final DefaultUcpCartManager manager;

    public WithSchedulerTaskContinuation(DefaultUcpCartManager defaultUcpCartManager, _03X3<? super WithSchedulerTaskContinuation> continuation) {
        super((_03X3) continuation);
        this.manager = defaultUcpCartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultUCPCartManager@552b.withSchedulerTask$1");
        result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label as
        // they were.
        label |= Integer.MIN_VALUE;
        Object value = manager.withSchedulerTask(null, null, this);
        TraceLogger.end("DefaultUCPCartManager@552b.withSchedulerTask$1");
        return value;
    }
}

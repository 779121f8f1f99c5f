/*
 * Resume frame for the manager's performChangeSkuSync call. When resumed, invokeSuspend stores the
 * incoming value in result, sets the high bit of label, and calls performChangeSkuSync again with
 * eight null arguments and this frame last. Trace begin and end markers bracket that call, and its
 * return value is returned unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.cart.optimistic.DefaultUCPCartManager", f = "DefaultUCPCartManager.kt", l = 1087, m = "performChangeSkuSync")
public final class PerformChangeSkuSyncContinuation extends _03X5 {
    public Object result;
    public int label;
    public final DefaultUcpCartManager manager;

    public PerformChangeSkuSyncContinuation(DefaultUcpCartManager defaultUcpCartManager, _03X3<? super PerformChangeSkuSyncContinuation> continuation) {
        super((_03X3) continuation);
        this.manager = defaultUcpCartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultUCPCartManager@552b.performChangeSkuSync$1");
        result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label as
        // they were.
        label |= Integer.MIN_VALUE;
        Object value = manager.performChangeSkuSync(null, null, null, null, null, null, null, null, this);
        TraceLogger.end("DefaultUCPCartManager@552b.performChangeSkuSync$1");
        return value;
    }
}

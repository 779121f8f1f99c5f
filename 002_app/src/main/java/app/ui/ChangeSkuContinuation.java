/*
 * Resume frame for the manager's changeSku call. When resumed, invokeSuspend stores the incoming
 * value in result, sets the high bit of label, and calls changeSku again with eight null arguments
 * and this frame as the last one. Trace begin and end markers bracket the call, and changeSku's
 * return value is passed straight back.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.cart.optimistic.DefaultUCPCartManager", f = "DefaultUCPCartManager.kt", l = 1046, m = "changeSku")
public final class ChangeSkuContinuation extends _03X5 {
    public Object L$0;
    public Object result;
    public int label;
    public final DefaultUcpCartManager manager;

    public ChangeSkuContinuation(DefaultUcpCartManager defaultUcpCartManager, _03X3<? super ChangeSkuContinuation> continuation) {
        super((_03X3) continuation);
        this.manager = defaultUcpCartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultUCPCartManager@552b.changeSku$1");
        result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label as
        // they were.
        label |= Integer.MIN_VALUE;
        Object value = manager.changeSku(null, null, null, null, null, null, null, null, this);
        TraceLogger.end("DefaultUCPCartManager@552b.changeSku$1");
        return value;
    }
}

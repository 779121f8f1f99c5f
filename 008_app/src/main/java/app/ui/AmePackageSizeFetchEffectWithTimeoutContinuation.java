/*
 * Holds the suspended state of AMEPackageSizeMonitorServiceImpl.fetchEffectFromEPWithTimeout. On
 * resume it records the awaited outcome in result, flags itself as resuming, and calls the method
 * again with itself as the continuation, wrapped in a trace section.
 */
package app.ui;

import X._02y2;
import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.effectcreator.services.performance.AMEPackageSizeMonitorServiceImpl", f = "AMEPackageSizeMonitorServiceImpl.kt", l = {417}, m = "fetchEffectFromEPWithTimeout")
public final class AmePackageSizeFetchEffectWithTimeoutContinuation extends _03X5 {
    // The L$, I$ and J$ fields keep the method's object, int and long values across the
    // suspension.
    public Object L$0;
    public _02y2 L$1;
    public int I$0;
    public int I$1;
    public long J$0;
    public int label;
    public Object result;
    public final AMEPackageSizeMonitorServiceImpl this$0;

    public AmePackageSizeFetchEffectWithTimeoutContinuation(AMEPackageSizeMonitorServiceImpl packageSizeMonitor, _03X3<? super AmePackageSizeFetchEffectWithTimeoutContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = packageSizeMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMEPackageSizeMonitorServiceImpl@c952.fetchEffectFromEPWithTimeout$1");
        this.result = obj;
        // The sign bit on label tells the method that this is a resumption of its own
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.this$0.fetchEffectFromEPWithTimeout(0, 0L, null, this);
        TraceLogger.end("AMEPackageSizeMonitorServiceImpl@c952.fetchEffectFromEPWithTimeout$1");
        return returnValue;
    }
}

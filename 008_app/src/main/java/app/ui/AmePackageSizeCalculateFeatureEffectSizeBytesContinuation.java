/*
 * Holds the suspended state of AMEPackageSizeMonitorServiceImpl.calculateFeatureEffectSizeBytes.
 * On resume it stores the awaited outcome in result, flags itself as resuming, and re-enters that
 * method with itself as the continuation, inside a trace section named after the method.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.effectcreator.services.performance.AMEPackageSizeMonitorServiceImpl", f = "AMEPackageSizeMonitorServiceImpl.kt", l = {272}, m = "calculateFeatureEffectSizeBytes")
public final class AmePackageSizeCalculateFeatureEffectSizeBytesContinuation extends _03X5 {
    // L$0 to L$4 keep the method's values across the suspension, with L$1 and L$2 typed as the
    // size state and holder.
    public Object L$0;
    public FeatureEffectSizeState L$1;
    public FeatureEffectSizeHolder L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final AMEPackageSizeMonitorServiceImpl this$0;

    public AmePackageSizeCalculateFeatureEffectSizeBytesContinuation(AMEPackageSizeMonitorServiceImpl packageSizeMonitor, _03X3<? super AmePackageSizeCalculateFeatureEffectSizeBytesContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = packageSizeMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMEPackageSizeMonitorServiceImpl@c952.calculateFeatureEffectSizeBytes$1");
        this.result = obj;
        // Setting the sign bit of label, as Kotlin suspend functions expect, marks this object as
        // a resumption so the method continues from its saved step.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.this$0.calculateFeatureEffectSizeBytes(null, null, this);
        TraceLogger.end("AMEPackageSizeMonitorServiceImpl@c952.calculateFeatureEffectSizeBytes$1");
        return returnValue;
    }
}

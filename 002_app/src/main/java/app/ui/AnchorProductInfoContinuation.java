/*
 * Carries the resume state for a getAnchorProductInfo call on SuspendAnchorApiCompanion:
 * invokeSuspend stores the incoming result, marks label, and re-enters that method with this
 * object as its continuation, all inside one TraceLogger begin/end pair.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.ecommerce.anchor.api.SuspendApi$Companion", f = "AnchorApi.kt", l = 144, m = "getAnchorProductInfo")
public final class AnchorProductInfoContinuation extends _03X5 {
    public int label;
    public Object result;
    public final SuspendAnchorApiCompanion instance;

    public AnchorProductInfoContinuation(SuspendAnchorApiCompanion instance, _03X3<? super AnchorProductInfoContinuation> continuation) {
        super((_03X3) continuation);
        this.instance = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SuspendApi$Companion@de2e.getAnchorProductInfo$1");

        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so label 2 becomes Integer.MIN_VALUE
        // + 2 and the low bits survive.
        this.label |= Integer.MIN_VALUE;
        Object value = instance.getAnchorProductInfo(null, this);
        TraceLogger.end("SuspendApi$Companion@de2e.getAnchorProductInfo$1");
        return value;
    }
}

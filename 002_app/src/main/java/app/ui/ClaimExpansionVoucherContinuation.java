/*
 * Holds the resume state for claimExpansionVoucher on SuspendAnchorApiCompanion; when resumed it
 * saves the result, flags label, and calls that method again with a null request and itself as the
 * continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.ecommerce.anchor.api.SuspendApi$Companion", f = "AnchorApi.kt", l = 133, m = "claimExpansionVoucher")
public final class ClaimExpansionVoucherContinuation extends _03X5 {
    public int label;
    public Object result;
    public final SuspendAnchorApiCompanion instance;

    public ClaimExpansionVoucherContinuation(SuspendAnchorApiCompanion instance, _03X3<? super ClaimExpansionVoucherContinuation> continuation) {
        super((_03X3) continuation);
        this.instance = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SuspendApi$Companion@de2e.claimExpansionVoucher$1");

        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // If this call throws, the TraceLogger.end call below is not reached for this trace.
        Object value = instance.claimExpansionVoucher(null, this);
        TraceLogger.end("SuspendApi$Companion@de2e.claimExpansionVoucher$1");
        return value;
    }
}

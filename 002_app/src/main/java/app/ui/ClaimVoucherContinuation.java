/*
 * Resume state for claimVoucher on SuspendAnchorApiCompanion: invokeSuspend keeps the result and
 * label on this object, then hands itself back to claimVoucher as the continuation between the
 * trace begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.ecommerce.anchor.api.SuspendApi$Companion", f = "AnchorApi.kt", l = 122, m = "claimVoucher")
public final class ClaimVoucherContinuation extends _03X5 {
    public int label;
    public Object result;
    public final SuspendAnchorApiCompanion instance;

    public ClaimVoucherContinuation(SuspendAnchorApiCompanion instance, _03X3<? super ClaimVoucherContinuation> continuation) {
        super((_03X3) continuation);
        this.instance = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SuspendApi$Companion@de2e.claimVoucher$1");
        this.result = result;
        // Sets the sign bit while keeping the step number in the low bits, e.g. label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Object value = instance.claimVoucher(null, this);
        TraceLogger.end("SuspendApi$Companion@de2e.claimVoucher$1");
        return value;
    }
}

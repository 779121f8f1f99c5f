/*
 * Suspension frame for PaymentAppealHelper.getAppealInfo. Its public fields hold that function's
 * values across suspension points. invokeSuspend stores the resumed value in result, sets the sign
 * bit of label2, and calls getAppealInfo again with this frame as the only non-null argument. The
 * helper's state is therefore carried entirely by this object between resumptions.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper",
        f = "PaymentAppealHelper.kt",
        l = {73, 126},
        m = "getAppealInfo"
)
public final class PaymentAppealInfoContinuation extends CoroutineFrame {
    public Object payload;
    public Object state;
    public AppealRequest label;
    public Object tempState;
    public Object response;
    public Object result;
    // Resume state for getAppealInfo; its sign bit is set on every invokeSuspend call.
    public int label2;
    public final PaymentAppealHelper helper;

    public PaymentAppealInfoContinuation(PaymentAppealHelper paymentAppealHelper, CoroutineCallback<? super PaymentAppealInfoContinuation> continuation) {
        super(continuation);
        this.helper = paymentAppealHelper;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("PaymentAppealHelper@457b.getAppealInfo$1");
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits, which stay available as the saved
        // resume point.
        this.label2 |= Integer.MIN_VALUE;
        // Every argument except the frame is null, so re-entry can depend only on the values saved
        // in this object.
        Object outcome = this.helper.getAppealInfo(null, null, null, null, null, null, this);
        TraceLogger.end("PaymentAppealHelper@457b.getAppealInfo$1");
        return outcome;
    }
}

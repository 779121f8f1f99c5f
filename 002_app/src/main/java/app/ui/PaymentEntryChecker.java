/*
 * True only when the params are non-null and their entrance type is ANCHOR_COMBINE_PAYMENT; null
 * params give false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams;

public final class PaymentEntryChecker {
    public static final boolean isAnchorCombinePayment(EnterParams enterParams) {
        boolean z = false;
        if (enterParams != null && enterParams.entranceType == PaymentTrackType.ANCHOR_COMBINE_PAYMENT) {
            z = true;
        }
        return z;
    }
}

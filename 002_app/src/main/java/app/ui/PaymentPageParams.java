/*
 * A serializable bundle of values for opening the payment page. It carries the first unpurchased
 * sequence id, the chosen purchase option, an optional index and an auto-display flag. It also
 * carries a group id, the click source, the entry point and nested paywall parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PurchaseOption;

import java.io.Serializable;

public final class PaymentPageParams implements Serializable {
    public final int firstUnpurchasedSeqId;
    public final PurchaseOption purchaseOption;
    public final Integer index;
    public final Boolean isAutoDisplay;
    public final String groupId;
    public final PaywallClickSource sourceWay;
    public final String enterFrom;
    public final PaywallParams iapETParams;

    public PaymentPageParams(
            int firstUnpurchasedSeqId,
            PurchaseOption purchaseOption,
            Integer index,
            Boolean isAutoDisplay,
            String groupId,
            PaywallClickSource sourceWay,
            String enterFrom,
            PaywallParams iapETParams) {
        this.firstUnpurchasedSeqId = firstUnpurchasedSeqId;
        this.purchaseOption = purchaseOption;
        this.index = index;
        this.isAutoDisplay = isAutoDisplay;
        this.groupId = groupId;
        this.sourceWay = sourceWay;
        this.enterFrom = enterFrom;
        this.iapETParams = iapETParams;
    }

    /**
     * Returns the boxed flag, which may be null; unboxing it into a boolean would throw
     * NullPointerException.
     */
    public final Boolean isAutoDisplay() {
        return this.isAutoDisplay;
    }
}

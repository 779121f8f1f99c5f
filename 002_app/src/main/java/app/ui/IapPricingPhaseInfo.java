/*
 * Adds a string key and a mutable extra field to a pricing phase, whose other three values are
 * kept by AbsIapPricingPhase.
 */
package app.ui;

import com.bytedance.globalpayment.iap.model.AbsIapPricingPhase;

public final class IapPricingPhaseInfo extends AbsIapPricingPhase {

    /**
     * Starts as an empty string and is not final, so callers may overwrite it after construction.
     */
    public String phaseExtra = "";

    public final String phaseKey;

    /**
     * The first argument becomes phaseKey and the other three go to the superclass constructor
     * unchanged.
     */
    public IapPricingPhaseInfo(String s, String s1, long l, String s2) {
        super(s1, l, s2);
        this.phaseKey = s;
    }
}

/*
 * Immutable wrapper carrying one PaymentOption, set at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption;

public final class PaymentOptionHolder {
    public final PaymentOption option;

    public PaymentOptionHolder(PaymentOption option) {
        this.option = option;
    }
}

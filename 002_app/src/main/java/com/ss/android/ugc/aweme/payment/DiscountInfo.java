/*
 * Holds the voucher use status serialized as voucher_use_status; the no-argument constructor sets
 * it to NO_VOUCHER_USED.
 */
package com.ss.android.ugc.aweme.payment;

import app.ui.SerializedName;

public final class DiscountInfo {

    @SerializedName("voucher_use_status")
    public final VoucherUseStatus voucherUseStatus;

    public DiscountInfo() {
        this(VoucherUseStatus.NO_VOUCHER_USED);
    }

    public DiscountInfo(VoucherUseStatus voucherUseStatus) {
        this.voucherUseStatus = voucherUseStatus;
    }

}

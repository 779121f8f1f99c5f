/*
 * Recharge event that carries the list of voucher items from an IAP list result.
 */
package app.ui;

import java.util.List;

import webcast.api.profit.IapListResult;

public final class VoucherListEvent extends RechargeEvent {
    public final List<IapListResult.VoucherItem> vouchers;

    public VoucherListEvent(List<IapListResult.VoucherItem> vouchers) {
        this.vouchers = vouchers;
    }
}

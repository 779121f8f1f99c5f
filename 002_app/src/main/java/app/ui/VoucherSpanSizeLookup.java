/*
 * Gives each grid position the span size of its RechargeItem. When there is no data or list, or
 * the lookup yields null, the span size is 1.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class VoucherSpanSizeLookup extends SpanSizeLookupBase {
    public final WalletTabAdapter voucherData;

    @Override
    public final int getSpanSize(int position) {
        RechargeItem item = voucherData == null || voucherData.adapter == null ? null : (RechargeItem) ListProtector.get(voucherData.adapter, position);

        return item == null ? 1 : item.spanSize();
    }

    public VoucherSpanSizeLookup(WalletTabAdapter voucherData) {
        this.voucherData = voucherData;
    }
}

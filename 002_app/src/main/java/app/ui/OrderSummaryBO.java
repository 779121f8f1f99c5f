/*
 * Business object carrying optional bill info under the fixed name "OrderSummaryBO".
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

public final class OrderSummaryBO implements BusinessObject {
    public final BillInfoData data;
    public final String name;

    public OrderSummaryBO() {
        this(null, 31);
    }

    public OrderSummaryBO(BillInfoData billInfoData, int i) {
        // Bit 0 of the mask discards the given data. For the no-arg constructor, 31 & 1 = 1, so
        // data ends up null; an even mask keeps the argument.
        int i2 = i & 1;
        BillInfoData billInfoData2 = i2 != 0 ? null : billInfoData;
        this.data = billInfoData2;
        this.name = "OrderSummaryBO";
    }

    @Override
    public final String getName() {
        return this.name;
    }
}

/*
 * A checkout component contract that checks whether a bill can be submitted and receives the
 * actions taken on it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

public interface BillActionListener extends CheckoutComponent, ShopOrderRepository {
    boolean canSubmitBill(BillInfoData bill);
    void onBillAction(AggregationOrderModule action);
}

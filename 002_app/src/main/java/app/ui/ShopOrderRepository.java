/*
 * Service contract for order data: whether any orders are pending, order info grouped by string
 * key, and the shop orders of a bill. Several cells look it up by class to test for a non-empty
 * order list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;

import java.util.List;
import java.util.Map;

public interface ShopOrderRepository extends PaymentListener {
    boolean hasPendingOrders();

    Map<String, List<MainOrderInfo>> getOrderGroups();

    List<ShopOrderNew> getShopOrders(BillInfoData billInfo);
}

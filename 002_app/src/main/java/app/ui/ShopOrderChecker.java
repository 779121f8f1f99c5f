/*
 * A checkout component contract that checks a bill's shop orders and reports whether any order in
 * a given list is eligible.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;

import java.util.List;

public interface ShopOrderChecker extends CheckoutComponent {
    boolean checkShopOrders(BillInfoData bill);
    boolean isAnyOrderEligible(List<ShopOrderNew> orderList);
}

/*
 * Cell acting as ShopOrderStatusChecker. It asks the host's ShopOrderSource for a bill's shop
 * orders and returns true only for a non-empty list, which lets ShopCpfSection show its privacy
 * policy cell.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;

import java.util.List;

public final class ShopOrderStatusCell extends BaseOspDelegate implements ShopOrderStatusChecker {

    public final CellHost2 cellHost;

    public ShopOrderStatusCell(CellHost2 cellHost) {
        this.cellHost = cellHost;
    }

    @Override
    public CellState createState() {
        return new ShopOrderStatusState(0);
    }

    @Override
    public boolean hasShopOrders(BillInfoData billInfo) {
        ShopOrderSource source = cellHost.getService(ShopOrderSource.class);
        // A missing source counts as no orders, which hides the privacy policy module.
        if (source == null) return false;
        List<ShopOrderNew> orders = source.getShopOrders(billInfo);
        return orders != null && !orders.isEmpty();
    }
}

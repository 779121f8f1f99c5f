/*
 * Cell that reports whether a bill has shop orders through the host's ShopOrderRepository. It
 * returns true only for a non-null, non-empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;

import java.util.List;

public final class ShopOrderGateCell extends BaseOspDelegate implements ShopOrderGateChecker {

    public final CellHost2 cellHost;

    public ShopOrderGateCell(CellHost2 cellHost) {
        this.cellHost = cellHost;
    }

    @Override
    public CellState createState() {
        return new ShopOrderGateState(0);
    }

    @Override
    public boolean hasShopOrders(BillInfoData billInfo) {
        ShopOrderRepository repo = cellHost.getService(ShopOrderRepository.class);
        // Without a repository the check returns false rather than failing.
        if (repo == null) return false;
        List<ShopOrderNew> orders = repo.getShopOrders(billInfo);
        return orders != null && !orders.isEmpty();
    }
}

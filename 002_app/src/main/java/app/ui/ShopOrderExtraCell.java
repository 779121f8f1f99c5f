/*
 * Cell acting as the CpfInfoGate. It reports whether a bill has shop orders by asking the host's
 * ShopOrderSource, so CpfInfoSection shows CPF info only when that list is non-empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;

import java.util.List;

public final class ShopOrderExtraCell extends BaseOspDelegate implements CpfInfoGate {

    public final CellHost2 cellHost;

    public ShopOrderExtraCell(CellHost2 cellHost) {
        this.cellHost = cellHost;
    }

    @Override
    public CellState createState() {
        return new ShopOrderExtraState(0);
    }

    @Override
    public boolean hasShopOrders(BillInfoData billInfo) {
        ShopOrderSource source = cellHost.getService(ShopOrderSource.class);
        // A missing source counts as no orders, which hides the CPF module.
        if (source == null) return false;
        List<ShopOrderNew> orders = source.getShopOrders(billInfo);
        return orders != null && !orders.isEmpty();
    }
}

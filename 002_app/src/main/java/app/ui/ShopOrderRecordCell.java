/*
 * Cell that reports whether a bill has shop orders through the host's ShopOrderRepository. It
 * returns true only for a non-null, non-empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;

import java.util.List;

public final class ShopOrderRecordCell extends BaseOspDelegate implements ShopOrderRecordChecker {

    public final CellHost2 cellHost;

    public ShopOrderRecordCell(CellHost2 cellHost) {
        this.cellHost = cellHost;
    }

    @Override
    public CellState createState() {
        return new ShopOrderRecordState(0);
    }

    @Override
    public boolean hasShopOrders(BillInfoData billInfo) {
        ShopOrderRepository repo = cellHost.getService(ShopOrderRepository.class);
        if (repo == null) return false;
        // A null list and an empty list both give false, as does a missing repository.
        List<ShopOrderNew> orders = repo.getShopOrders(billInfo);
        return orders != null && !orders.isEmpty();
    }
}

/*
 * Cell that serves two lookups through the cell host's services: whether a bill has any shop
 * orders, via ShopOrderSource, and the current payment info, via ChunkSourceProvider. Each lookup
 * resolves its service on every call and falls back to false or null when the service is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;

import java.util.List;

public final class PaymentInfoCell extends BaseOspDelegate implements PaymentListener, PaymentInfoHost2 {

    public final CellHost2 cellHost;

    public PaymentInfoCell(CellHost2 cellHost) {
        this.cellHost = cellHost;
    }

    @Override
    public CellState createState() {
        return new PaymentInfoCellState(0);
    }

    @Override
    public boolean hasShopOrders(BillInfoData billInfo) {
        ShopOrderSource source = cellHost.getService(ShopOrderSource.class);
        if (source == null) return false;
        List<ShopOrderNew> orders = source.getShopOrders(billInfo);
        // A null list and an empty list both count as no orders.
        return orders != null && !orders.isEmpty();
    }

    @Override
    public PaymentInfo getPaymentInfo() {
        ChunkSourceProvider csource = cellHost.getService(ChunkSourceProvider.class);
        return csource != null ? csource.getPaymentInfo() : null;
    }
}

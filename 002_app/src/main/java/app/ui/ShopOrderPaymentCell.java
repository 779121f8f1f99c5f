/*
 * Cell that answers whether a bill has shop orders, via the host's ShopOrderProvider, and returns
 * the current payment info, via the host's ChunkSourceProvider. Both services are looked up on
 * each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;

import java.util.List;

public final class ShopOrderPaymentCell extends BaseOspDelegate implements PaymentMethodHost2 {

    public final CellHost2 cellHost;

    public ShopOrderPaymentCell(CellHost2 cellHost) {
        this.cellHost = cellHost;
    }

    @Override
    public CellState createState() {
        return new ShopOrderPaymentCellState(0);
    }

    @Override
    public boolean hasShopOrders(BillInfoData billInfo) {
        ShopOrderProvider provider = cellHost.getService(ShopOrderProvider.class);
        if (provider == null) return false;
        // The orders come from ShopOrderProvider here, not from ShopOrderSource or
        // ShopOrderRepository as in the other order cells.
        List<ShopOrderNew> orders = provider.getShopOrders(billInfo);
        return orders != null && !orders.isEmpty();
    }

    @Override
    public PaymentInfo getPaymentInfo() {
        ChunkSourceProvider csource = cellHost.getService(ChunkSourceProvider.class);
        // Null when no ChunkSourceProvider is available from the host.
        return csource != null ? csource.getPaymentInfo() : null;
    }
}

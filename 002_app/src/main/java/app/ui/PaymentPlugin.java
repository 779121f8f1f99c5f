/*
 * Gives payment cells access to shop orders, bill extras and the current payment info by looking
 * up services on the host. When a method's service is missing it returns false or null, so callers
 * must handle those results.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;

import java.util.List;

public final class PaymentPlugin extends BaseOspDelegate implements PaymentSectionHost, PaymentListener {
    public final CellHost2 host;

    public PaymentPlugin(CellHost2 cHost) {
        super();
        this.host = cHost;
    }

    @Override
    public final boolean hasShopOrders(BillInfoData bill) {
        ShopOrderRepository repo = (ShopOrderRepository) this.host.getService(ShopOrderRepository.class);
        if (repo != null) {
            List<ShopOrderNew> list = repo.getOrdersFor(bill);
            // A null or empty order list counts as having no orders, the same as a missing
            // repository.
            if (list == null || list.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final BillExtras getPaymentSection() {
        BillExtrasProvider provider = (BillExtrasProvider) this.host.getService(BillExtrasProvider.class);
        // Bill extras come from the BillExtrasProvider service; the result is null when that
        // service is absent.
        return provider != null ? provider.getBillExtras() : null;
    }

    @Override
    public final ChunkSource createDescriptor() {
        // Each call returns a new PaymentChunk.
        return new PaymentChunk(0);
    }

    @Override
    public final PaymentInfo getPaymentInfo() {
        ChunkSourceProvider provider = (ChunkSourceProvider) this.host.getService(ChunkSourceProvider.class);
        return provider != null ? provider.getCurrentPaymentInfo() : null;
    }
}

/*
 * Cell that reports whether a bill has shop orders. It looks up ShopOrderProvider through the view
 * model rather than through a cell host, and returns true only for a non-empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.List;

public final class ShopOrderVoucherCell extends BaseOspDelegate implements ShopOrderVoucherChecker {

    public final OrderSubmitAssemViewModel viewModel;

    public ShopOrderVoucherCell(OrderSubmitAssemViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public CellState createState() {
        return new ShopOrderVoucherState(0);
    }

    @Override
    public boolean hasShopOrders(BillInfoData billInfo) {
        ShopOrderProvider provider = viewModel.getService(ShopOrderProvider.class);
        if (provider == null) return false;
        List<ShopOrderNew> orders = provider.getShopOrders(billInfo);
        // A null list and an empty list both give false, as does a missing provider.
        return orders != null && !orders.isEmpty();
    }
}

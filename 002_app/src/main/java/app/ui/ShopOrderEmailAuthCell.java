/*
 * Cell that reports whether a bill has shop orders, using the view model's ShopOrderRepository,
 * and pushes an email authorization result into the view model. A missing repository, or a null or
 * empty order list, gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.EmailAuthorizationInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.List;

public final class ShopOrderEmailAuthCell extends BaseOspDelegate implements EmailAuthorizationSink {

    public final OrderSubmitAssemViewModel viewModel;

    public ShopOrderEmailAuthCell(OrderSubmitAssemViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public CellState createState() {
        return new EmailAuthCellState(0);
    }

    @Override
    public boolean hasShopOrders(BillInfoData billInfo) {
        ShopOrderRepository repo = viewModel.getService(ShopOrderRepository.class);
        if (repo == null) return false;
        List<ShopOrderNew> orders = repo.getShopOrders(billInfo);
        return orders != null && !orders.isEmpty();
    }

    @Override
    public void setEmailAuthorization(EmailAuthorizationInfo authInfo) {
        // Unpacks the authorization flag, type and authorized seller ids into the view model
        // update; authInfo must not be null, since its fields are read directly.
        viewModel.updateEmailAuthorization(authInfo.isAuthorized, authInfo.authType, authInfo.toAuthorizedSellerIds);
    }
}

/*
 * Implements OrderSubmitCallback by reading and writing fields on an OrderSubmitAssemViewModel:
 * the submitted flag, integer parameters, add-on products, and the SKU selection (panel state,
 * selected SKU id and count). Request info is derived from the view model's request params. The
 * shop-order check goes through a ShopOrderFilter ability looked up on the view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonProductInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

import java.util.HashMap;
import java.util.List;

public final class OrderSubmitDelegate2 extends OrderSubmitBase implements OrderSubmitCallback {
    public final OrderSubmitAssemViewModel viewModel;

    @Override
    public final boolean hasShopOrders(BillInfoData billInfoData) {
        // If the ability is not found the lookup gives null, and the method returns false, the
        // same as for an empty order list.
        ShopOrderFilter shopOrderFilter = (ShopOrderFilter) this.viewModel.findAbility(ShopOrderFilter.class);

        List<ShopOrderNew> filteredOrders = shopOrderFilter != null ? shopOrderFilter.getShopOrders(billInfoData) : null;

        return (filteredOrders == null || filteredOrders.isEmpty()) ? false : true;
    }

    @Override
    public final void markSubmitted() {
        this.viewModel.submitted = Boolean.TRUE;
    }

    @Override
    public final void putParam(int value, String key) {
        this.viewModel.intParams.put(key, Integer.valueOf(value));
    }

    @Override
    public final OrderRequestInfo buildRequestInfo() {
        ShippingTypeResolver shippingTypeResolver = IPdpStarter.Companion;
        shippingTypeResolver.getClass();

        // The shipping type is resolved from the raw request params. The author id goes through
        // String.valueOf, so a missing map or key yields the text "null" rather than null.
        int type = ShippingTypeResolver.resolveType(this.viewModel.requestParams);

        HashMap requestParams = this.viewModel.requestParams;
        return new OrderRequestInfo(type, this.viewModel.resolveSource(this.viewModel.requestParams), String.valueOf(requestParams != null ? requestParams.get("author_id") : null));
    }

    @Override
    public final void setAddonProducts(List<AddonProductInfo> addonProducts) {
        this.viewModel.addonProducts = addonProducts;
    }

    @Override
    public final String getSkuId() {
        // The panel state's SKU id takes precedence; selectedSkuId is used only when there is no
        // panel state or its skuId is null.
        OrderSubmitAssemViewModel currentViewModel = this.viewModel;
        SkuPanelState current = currentViewModel.skuPanelState;
        String skuIdFromState = null;
        if (current != null) {
            skuIdFromState = current.skuId;
        }

        if (skuIdFromState == null) {
            skuIdFromState = currentViewModel.selectedSkuId;
        }
        return skuIdFromState;
    }

    @Override
    public final Integer getSelectedCount() {
        return this.viewModel.selectedCount;
    }


    @Override
    public final void clearSelection() {
        // All three selection fields are cleared together, so getSkuId and getSelectedCount cannot
        // return part of an old selection.
        OrderSubmitAssemViewModel currentViewModel = this.viewModel;
        currentViewModel.skuPanelState = null;
        currentViewModel.selectedSkuId = null;
        currentViewModel.selectedCount = null;
    }


    @Override
    public final OrderState createEmptyState() {
        return new OrderStateImpl(null);
    }

    public OrderSubmitDelegate2(OrderSubmitAssemViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

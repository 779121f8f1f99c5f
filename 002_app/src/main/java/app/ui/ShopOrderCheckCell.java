/*
 * Cell that answers two address checks for a bill. An address is required when the host's
 * ShopOrderSource returns a non-empty order list, and it is editable when the host's
 * AddressEditChecker says so. Each missing service yields false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;

import java.util.List;

public final class ShopOrderCheckCell extends BaseOspDelegate implements ShippingAddressChecker {

    public final CellHost2 cellHost;

    public ShopOrderCheckCell(CellHost2 cellHost) {
        this.cellHost = cellHost;
    }

    @Override
    public CellState createState() {
        return new ShopOrderCheckState(0);
    }

    @Override
    public boolean isAddressRequired(BillInfoData billInfo) {
        ShopOrderSource source = cellHost.getService(ShopOrderSource.class);
        if (source == null) return false;
        List<ShopOrderNew> orders = source.getShopOrders(billInfo);
        return orders != null && !orders.isEmpty();
    }

    @Override
    public boolean isAddressEditable(BillInfoData billInfo) {
        AddressEditChecker checker = cellHost.getService(AddressEditChecker.class);
        // Delegates to a separate service of the same method name, which is looked up by class on
        // each call.
        return checker != null && checker.isAddressEditable(billInfo);
    }
}

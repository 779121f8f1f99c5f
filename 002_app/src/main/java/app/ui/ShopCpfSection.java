/*
 * Builds the privacy policy module from a bill-info node. It returns one PrivacyPolicyCell for the
 * node's policy only when bill data is present and the ShopOrderStatusChecker provider reports
 * shop orders for that bill; otherwise it returns the empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.Collections;
import java.util.List;

public final class ShopCpfSection extends ModuleBuilder {

    public ShopCpfSection(String platform, String adsUrl) {
        super(ShopOrderStatusChecker.class, platform, adsUrl);
    }

    @Override
    public List resolve(ModuleContext context, ModuleNode data) {
        // The wrapper is kept because the cell is built from its policy field, not from the bill
        // data.
        ElementKindP wrapper = (ElementKindP) data;
        BillInfoData billInfo = wrapper.data;
        if (billInfo == null) return EmptyList.INSTANCE;

        ShopOrderStatusChecker checker = (ShopOrderStatusChecker) provider;
        if (checker == null || !checker.hasShopOrders(billInfo)) return EmptyList.INSTANCE;

        return Collections.singletonList(new PrivacyPolicyCell(wrapper.policy));
    }
}

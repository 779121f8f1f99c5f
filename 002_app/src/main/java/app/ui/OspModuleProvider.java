/*
 * Contract for a submit-page cell, tied to OrderSubmitAssemViewModel through ModuleProviderBase,
 * that supplies the listeners run around order submission.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import java.util.List;

public interface OspModuleProvider extends app.ui.ModuleProviderBase<OrderSubmitAssemViewModel> {
    /**
     * Returns the listeners for one fragment; each implementation chooses which listeners to build
     * and which of the given view models to hand each one.
     */
    List<ExceptionUxListener> buildModules(
            ECBaseFragment fragment,
            OspAddressViewModel ospAddressViewModel,
            PaymentInfoViewModel paymentInfoViewModel,
            OspBottomViewModel ospBottomViewModel,
            OspShopViewModel ospShopViewModel
    );
}

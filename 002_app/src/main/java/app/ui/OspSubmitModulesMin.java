/*
 * Supplies a four-listener set for the submit page. With the Mini set it is one of only two that
 * pass ospShopViewModel on, here to SeaAddressChecker.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import java.util.List;

public final class OspSubmitModulesMin extends BaseAssemCell<OrderSubmitAssemViewModel> implements OspModuleProvider {
    /**
     * Builds new listener instances on every call, reading fragment.getView() at that moment.
     */
    @Override
    public List<ExceptionUxListener> buildModules(ECBaseFragment fragment, OspAddressViewModel ospAddressViewModel, PaymentInfoViewModel paymentInfoViewModel, OspBottomViewModel ospBottomViewModel, OspShopViewModel ospShopViewModel) {
        // These are the same four listeners as in OspSubmitModulesMini, but here
        // BottomSubmitChecker comes before PaymentFlowHandler. PaymentFlowHandler gets the
        // fragment itself rather than its view.
        return ListUtils.listOf(
                new SeaAddressChecker((OrderSubmitAssemViewModel) getViewModel(), fragment.getView(), ospAddressViewModel, ospBottomViewModel, ospShopViewModel),
                new IdentityActionHandler(fragment.getView(), ospBottomViewModel, ospAddressViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new BottomSubmitChecker(ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new PaymentFlowHandler((OrderSubmitAssemViewModel) getViewModel(), fragment, paymentInfoViewModel, ospBottomViewModel)
        );
    }
}

/*
 * Supplies six listeners: the four from OspSubmitModulesMin plus PlaceOrderActionHandler and
 * ExceptionUxHandler. The two extra listeners come first, and each gets the fragment and the
 * address view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import java.util.List;

public final class OspSubmitModulesMini extends BaseAssemCell<OrderSubmitAssemViewModel> implements OspModuleProvider {
    /**
     * Listeners are recreated on each call; ospShopViewModel reaches only SeaAddressChecker.
     */
    @Override
    public List<ExceptionUxListener> buildModules(ECBaseFragment fragment, OspAddressViewModel ospAddressViewModel, PaymentInfoViewModel paymentInfoViewModel, OspBottomViewModel ospBottomViewModel, OspShopViewModel ospShopViewModel) {
        // The order differs from the Min set: both extra handlers come first, and
        // PaymentFlowHandler comes before BottomSubmitChecker.
        return ListUtils.listOf(
                new PlaceOrderActionHandler((OrderSubmitAssemViewModel) getViewModel(), fragment, ospAddressViewModel, ospBottomViewModel),
                new ExceptionUxHandler((OrderSubmitAssemViewModel) getViewModel(), fragment, ospAddressViewModel),
                new SeaAddressChecker((OrderSubmitAssemViewModel) getViewModel(), fragment.getView(), ospAddressViewModel, ospBottomViewModel, ospShopViewModel),
                new IdentityActionHandler(fragment.getView(), ospBottomViewModel, ospAddressViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new PaymentFlowHandler((OrderSubmitAssemViewModel) getViewModel(), fragment, paymentInfoViewModel, ospBottomViewModel),
                new BottomSubmitChecker(ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel())
        );
    }
}

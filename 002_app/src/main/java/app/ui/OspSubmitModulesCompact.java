/*
 * Supplies nine ExceptionUxListener instances for the submit page. Each one is built around this
 * cell's OrderSubmitAssemViewModel plus whichever of the bottom, address or payment view models it
 * needs.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import java.util.List;

public final class OspSubmitModulesCompact extends BaseAssemCell<OrderSubmitAssemViewModel> implements OspModuleProvider {
    /**
     * Listeners are created anew on each call and take fragment.getView() as it is at that moment.
     * That view can be null; PodInfoModule2 checks for null before posting to it. ospShopViewModel
     * is accepted but goes to no listener in this set.
     */
    @Override
    public List<ExceptionUxListener> buildModules(ECBaseFragment fragment, OspAddressViewModel ospAddressViewModel, PaymentInfoViewModel paymentInfoViewModel, OspBottomViewModel ospBottomViewModel, OspShopViewModel ospShopViewModel) {
        // The list keeps the order written here. PodInfoModule2 shows the listener contract: its
        // intercept returns null when it does not apply and a result when it takes over.
        return ListUtils.listOf(
                new StrengthenAddressChecker(fragment.getView(), ospBottomViewModel, ospAddressViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new PaymentButtonAction((OrderSubmitAssemViewModel) getViewModel(), paymentInfoViewModel, fragment.getView(), ospBottomViewModel),
                new BottomViewChecker3(fragment.getView(), ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new ViewBottomHelper(fragment.getView(), ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new BottomAssemChecker(ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new ViewBottomChecker(fragment.getView(), ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new PodInfoModule2(fragment.getView(), ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new ViewBottomAssemChecker(fragment.getView(), ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new FragmentAssemModule((OrderSubmitAssemViewModel) getViewModel(), fragment)
        );
    }
}

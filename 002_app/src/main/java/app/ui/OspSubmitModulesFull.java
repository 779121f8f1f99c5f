/*
 * Supplies ten ExceptionUxListener instances for the submit page. Each gets the cell's
 * OrderSubmitAssemViewModel together with the fragment view and the bottom, address or payment
 * view model it needs.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import java.util.List;

public final class OspSubmitModulesFull extends BaseAssemCell<OrderSubmitAssemViewModel> implements OspModuleProvider {
    /**
     * Builds a fresh set on each call, taking fragment.getView() at call time, which may be null.
     * ospShopViewModel is accepted but passed to no listener here.
     */
    @Override
    public List<ExceptionUxListener> buildModules(ECBaseFragment fragment, OspAddressViewModel ospAddressViewModel, PaymentInfoViewModel paymentInfoViewModel, OspBottomViewModel ospBottomViewModel, OspShopViewModel ospShopViewModel) {
        // ViewBottomHelper also appears in the compact set; the other nine listeners appear only
        // in this list. Their order is kept as written, and CvvPaymentAction is the only one that
        // gets paymentInfoViewModel.
        return ListUtils.listOf(
                new SkuInterceptChecker(fragment.getView(), ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new ErrorCodeAction(ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new AddressInterceptChecker((OrderSubmitAssemViewModel) getViewModel(), ospAddressViewModel, fragment.getView()),
                new BottomViewChecker(fragment.getView(), ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new BottomViewChecker2(fragment.getView(), ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new CvvPaymentAction((OrderSubmitAssemViewModel) getViewModel(), paymentInfoViewModel, fragment.getView(), ospBottomViewModel),
                new ViewBottomHelper(fragment.getView(), ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new BottomActionChecker(ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new UsCombinedSkuSnsPeriodChecker(ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel()),
                new BottomAssemModule(ospBottomViewModel, (OrderSubmitAssemViewModel) getViewModel())
        );
    }
}

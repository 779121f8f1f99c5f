/*
 * Checks the SNS period choices on the order page. check scans the view model's current module
 * list for SnsPeriodCell items. When an enabled cell has no period, it launches
 * UsCombinedSkuSnsCheckContinuation on the work dispatcher to highlight and focus the SNS module
 * and report the failure, then returns SNS_PERIOD. A null return means the check passed.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UsCombinedSkuSnsPeriodChecker implements ExceptionUxListener {
    public final OrderSubmitAssemViewModel orderSubmitViewModel;
    public final OspBottomViewModel bottomViewModel;

    public UsCombinedSkuSnsPeriodChecker(OspBottomViewModel bottomViewModel, OrderSubmitAssemViewModel orderSubmitViewModel) {
        this.orderSubmitViewModel = orderSubmitViewModel;
        this.bottomViewModel = bottomViewModel;
    }

    // Fails the check when an enabled SNS period cell has no period selected.
    @Override
    public final PaymentEventType check(String str, String str2) {
        OrderSubmitAssemViewModel orderSubmitAssemViewModel = this.orderSubmitViewModel;
        List<ListItem> items = ((PaymentState3) orderSubmitAssemViewModel.getState_2()).moduleList;
        // Filtering first lets a module list with no SNS cells pass straight away.
        ArrayList arrayList = new ArrayList();
        for (Object obj : items) {
            if (obj instanceof SnsPeriodCell) {
                arrayList.add(obj);
            }
        }
        boolean hasMissingPeriod = false;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SnsPeriodCell snsPeriodCell = (SnsPeriodCell) it.next();
                // Disabled cells pass even without a period, and the first enabled cell without
                // one ends the scan.
                if (snsPeriodCell.isEnabled() && snsPeriodCell.getSelectedPeriod() == null) {
                    hasMissingPeriod = true;
                    break;
                }
            }
        }
        if (!hasMissingPeriod) {
            return null;
        }
        DispatcherProvider dispatcherProvider = DispatcherHolder.INSTANCE;
        // The launch is asynchronous, so check returns SNS_PERIOD before the module is focused;
        // str becomes the continuation's tag and str2 its source.
        CoroutineLauncher2.launch(orderSubmitAssemViewModel, DispatcherRegistry.INSTANCE.getWorkDispatcher(), new UsCombinedSkuSnsCheckContinuation(this, str, str2, null));
        return PaymentEventType.SNS_PERIOD;
    }
}

/*
 * Submit interceptor for print-on-demand items. intercept acts only when the submit view model's
 * podState lists missing items and is not yet marked handled. In that case it scrolls to the
 * "pod_product_cell" cell, posts a PodInfoRunnable to the view, reports the interception and
 * returns POD_INFO. Otherwise it returns null and does nothing.
 */
package app.ui;

import lambdas.PodInfoRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.ArrayList;

public final class PodInfoModule2 implements ExceptionUxListener {
    public final OrderSubmitAssemViewModel submitModel;
    public final OspBottomViewModel bottomViewModel;
    public final View view;

    public PodInfoModule2(View view, OspBottomViewModel ospBottomViewModel, OrderSubmitAssemViewModel orderSubmitAssemViewModel) {
        this.submitModel = orderSubmitAssemViewModel;
        this.bottomViewModel = ospBottomViewModel;
        this.view = view;
    }

    @Override
    public ActionResult2 intercept(String eventId, String paramsMap) {
        boolean notHandled;
        // Cast to ArrayList because that is the type handed to PodInfoRunnable below.
        ArrayList<String> arrayList = (ArrayList<String>) this.submitModel.podState.missingItems;
        boolean hasItems = !arrayList.isEmpty();
        OrderSubmitAssemViewModel orderSubmitAssemViewModel = this.submitModel;
        if (orderSubmitAssemViewModel.podState.handled) {
            notHandled = false;
        } else {
            notHandled = true;
        }
        // Both must hold: with no missing items, or with podState already handled, the listener
        // returns null.
        if (!hasItems || !notHandled) {
            return null;
        }
        OrderSubmitAssemViewModel.scrollToCell(orderSubmitAssemViewModel, "pod_product_cell", null, null, 12);
        View view = this.view;
        if (view != null) {
            // Posted 300 ms after the scroll request, and skipped when the view is null; the
            // report and the result still happen in that case.
            HandlerHook.viewPostDelay(view, new PodInfoRunnable(arrayList, this, 67), 300L);
        }
        EventTracker18.reportIntercept(eventId, this.submitModel, paramsMap, this.bottomViewModel, null, false);
        // A non-null result tells the caller this listener took over the submit attempt.
        return ActionResult2.POD_INFO;
    }
}

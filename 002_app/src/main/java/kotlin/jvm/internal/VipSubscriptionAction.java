/*
 * Wraps four callback bodies for a series VIP subscription state and a recharge dialog, selected
 * by caseId. The three constructors place different objects into the shared payload, context,
 * items and callback fields, and each body casts them back, so a case only works with the
 * constructor that matches it. Cases 0 and 1 turn a detail response into a new subscription state,
 * and the two results differ in one boolean. Cases 2 and 3 dismiss a dialog, report a web
 * recharge, open the stored link through the action handler service and then tell the waiting
 * caller false.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.NotificationSettingsItem;
import app.ui.PageState6;
import app.ui.PayErrorReporter;
import app.ui.PaymentNavigator;
import app.ui.CancellableContinuation2;
import app.ui.CancellableContinuation3;
import app.ui.ResumableContinuation;
import app.ui.DialogUtils;
import app.ui.Result2;
import app.ui.SeriesVipSubscriptionState;
import app.ui.ServiceLocator7;

import android.app.Dialog;
import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse;
import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VipSubscriptionAction extends LambdaBase implements Function1 {
    public final int caseId;
    public Object payload;
    public Object context;
    public Object items;
    public String link;
    public Object callback;

    /**
     * Used with caseId 2; the callback later receives Boolean.FALSE.
     */
    public VipSubscriptionAction(PaymentNavigator navigator, Context context, NotificationSettingsItem item, String link, PoiActionButtonFunction function, int caseId) {
        super(1);
        this.caseId = caseId;
        payload = navigator;
        this.context = context;
        items = item;
        this.link = link;
        callback = function;
    }

    /**
     * Used with caseId 3; the continuation is resumed with false if it is still active.
     */
    public VipSubscriptionAction(PayErrorReporter reporter, Context context, NotificationSettingsItem item, String link, CancellableContinuation3 continuation, int caseId) {
        super(1);
        this.caseId = caseId;
        payload = reporter;
        this.context = context;
        items = item;
        this.link = link;
        callback = continuation;
    }

    /**
     * Used with caseId 0 or 1; here context holds a page state and callback holds the view model.
     */
    public VipSubscriptionAction(VipSubscriptionDetailResponse response, PageState6 state, String link, List items, SeriesVipSubscriptionViewModel model, int caseId) {
        super(1);
        this.caseId = caseId;
        payload = response;
        context = state;
        this.link = link;
        this.items = items;
        callback = model;
    }

    public static final Object applyStateTrue(VipSubscriptionAction action, Object o) {
        SeriesVipSubscriptionState state = (SeriesVipSubscriptionState) o;
        VipSubscriptionDetailResponse response = (VipSubscriptionDetailResponse) action.payload;
        // The view model collects products from the response; the boolean after them is true here
        // and false in applyStateFalse, the only difference between the two.
        return SeriesVipSubscriptionState.copy(state, null, response, (PageState6) action.context, action.link, false, null, false, false, null, null, null, null,
                (List) action.items, SeriesVipSubscriptionViewModel.collectProducts((SeriesVipSubscriptionViewModel) action.callback, response), null, true,
                null, null, 446449);
    }

    public static final Object applyStateFalse(VipSubscriptionAction action, Object o) {
        SeriesVipSubscriptionState state = (SeriesVipSubscriptionState) o;
        VipSubscriptionDetailResponse response = (VipSubscriptionDetailResponse) action.payload;
        return SeriesVipSubscriptionState.copy(state, null, response, (PageState6) action.context, action.link, false, null, false, false, null, null, null, null,
                (List) action.items, SeriesVipSubscriptionViewModel.collectProducts((SeriesVipSubscriptionViewModel) action.callback, response), null, false,
                null, null, 446449);
    }

    public static Object onDialogConfirmNavigate(VipSubscriptionAction action, Object o) {
        Dialog dialog = (Dialog) o;
        // The dialog is dismissed and DialogUtils is notified before any reporting or navigation.
        dialog.dismiss();
        DialogUtils.onDismissed(dialog);
        PaymentNavigator navigator = (PaymentNavigator) action.payload;
        Context context = (Context) action.context;
        NotificationSettingsItem item = (NotificationSettingsItem) action.items;
        // Dereferences navigator so a null one fails here; reportRecharge itself is static.
        navigator.getClass();
        PaymentNavigator.reportRecharge(context, item, "web_recharge");
        // Navigation uses the stored link with the stored context, not the dialog's context.
        ServiceLocator7.getService(IActionHandlerService.class).handle((Context) action.context, action.link);
        ((Function1) action.callback).invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public static Object onDialogConfirmResume(VipSubscriptionAction action, Object o) {
        Dialog dialog = (Dialog) o;
        dialog.dismiss();
        DialogUtils.onDismissed(dialog);
        PayErrorReporter reporter = (PayErrorReporter) action.payload;
        Context context = (Context) action.context;
        NotificationSettingsItem item = (NotificationSettingsItem) action.items;
        reporter.getClass();
        PayErrorReporter.reportRecharge(context, item, "web_recharge");
        ServiceLocator7.getService(IActionHandlerService.class).handle((Context) action.context, action.link);
        // Resumes only while the continuation is active; otherwise the dialog is still dismissed
        // and the link opened, but no value is delivered.
        if (((CancellableContinuation2) action.callback).isActive()) {
            ResumableContinuation continuation = (CancellableContinuation2) action.callback;
            Boolean b = Boolean.FALSE;
            Result2.constructor_impl(b);
            continuation.resumeWith(b);
        }
        return Unit.INSTANCE;
    }

    // Runs the lambda body selected by caseId.
    @Override
    public final Object invoke(Object o) {
        switch (caseId) {
            case 0:
                return applyStateTrue((VipSubscriptionAction) this, o);
            case 1:
                return applyStateFalse((VipSubscriptionAction) this, o);
            case 2:
                return onDialogConfirmNavigate((VipSubscriptionAction) this, o);
            case 3:
                return onDialogConfirmResume((VipSubscriptionAction) this, o);
            default:
                return null;
        }
    }
}

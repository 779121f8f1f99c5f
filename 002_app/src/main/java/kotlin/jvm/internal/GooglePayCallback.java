/*
 * Handles the result of a Google Pay payment step for a pending order. It logs the outcome, sends
 * a stay-page event for the google_pay page, and then either resumes order submission with updated
 * payment info or shows an error. Each instance holds one view model plus the order context
 * captured when it was built. invoke() runs the mini-order handler for index 0 and the full
 * order-submit handler for index 1. On Success both handlers merge paymentData into the stored
 * PaymentInfo before submitting; a status in GooglePayProcess.failureStatuses brings up an error
 * string instead.
 */
package kotlin.jvm.internal;

import app.ui.ActionResult2;
import app.ui.EventTracker18;
import app.ui.FeatureFlags14;
import common.LambdaBase;
import common.OspTracker;
import common.PaymentLoadStatus;
import common.PaymentResult5;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public class GooglePayCallback extends LambdaBase implements Function1 {
    // Selects which body invoke() runs.
    public final int index;
    /**
     * Holds a MiniOspViewModel or an OrderSubmitAssemViewModel, depending on the constructor. Each
     * handler casts it to the type it expects, so index must match the constructor used.
     */
    public Object viewModel;
    public Object paymentInfo;
    /**
     * Start of the payment attempt in wall-clock milliseconds. Handlers subtract it from
     * System.currentTimeMillis() for the logged duration and also pass it on to submitOrder.
     */
    public long startTime;
    public Object summary;
    public Object context;
    public String from;
    /**
     * onSuccess holds a Boolean and onFail an Integer; this class only forwards them to the submit
     * calls.
     */
    public Object onSuccess;
    public Object onFail;

    /**
     * Mini-order path: only non-Success results are logged here, with the elapsed time and the
     * numeric status value as text.
     */
    public static final Object handleMiniResult(GooglePayCallback self, Object result) {
        PaymentResult5 paymentResult = (PaymentResult5) result;
        if (paymentResult.status != PaymentLoadStatus.Success) {
            ((MiniOspViewModel) self.viewModel).logPaymentEvent("order_submit", (PaymentInfo) self.paymentInfo, System.currentTimeMillis() - self.startTime, String.valueOf(paymentResult.status.getValue()), (Summary) self.summary);
        }
        
        EventTracker18 tracker = ((MiniOspViewModel) self.viewModel).tracker;
        // The google_pay entry is removed once it is read, so a second result gets stay_time 0
        // unless a new start is recorded. Example: a stored 1000 with elapsedRealtime 4500 gives
        // stay_time 3500.
        Long startedAt = (Long) ((LinkedHashMap) tracker.pageStartTimes).get("google_pay");
        long stayTime;
        if (startedAt != null) {
            long start = startedAt;
            tracker.pageStartTimes.remove("google_pay");
            stayTime = SystemClock.elapsedRealtime() - start;
        } else {
            stayTime = 0L;
        }
        EventTracker18 pageTracker = ((MiniOspViewModel) self.viewModel).tracker;
        // Common params are copied first, so the four page keys put after them replace any common
        // value with the same name.
        HashMap map = new LinkedHashMap<>();
        map.putAll(pageTracker.commonParams);
        map.put("page_name", "google_pay");
        map.put("stay_time", stayTime);
        map.put("previous_page", "mini_order_submit");
        map.put("is_fullscreen", "0");
        EventTracker18.sendEvent("tiktokec_stay_page", map);

        MiniOspViewModel vm = (MiniOspViewModel) self.viewModel;
        if (paymentResult.status == PaymentLoadStatus.Success) {
            JSONArray params = paymentResult.paymentData;
            // Submission resumes only when paymentData is present and applyPaymentData returns
            // non-null; otherwise a Success result ends here with nothing more done.
            if (params != null) {
                PaymentInfo info = (PaymentInfo) self.paymentInfo;
                PaymentInfo updated = GooglePayProcess.applyPaymentData(info, params);
                if (updated != null) {
                    // Stores the merged payment info in the view model, then submits with the
                    // captured context, from, callbacks and startTime.
                    MiniOspViewModel.updatePaymentInfo((MiniOspViewModel) self.viewModel, updated, false, "google pay process", 6);
                    vm.submitOrder((Context) self.context, self.from, (Boolean) self.onSuccess, (Integer) self.onFail, self.startTime);
                }
            }
        } else {
            // A non-Success status outside failureStatuses ends after the logging above, and no
            // error is shown.
            if (GooglePayProcess.failureStatuses.contains(paymentResult.status)) {
                String string = FeatureFlags14.getContext().getResources().getString(2131833321);
                vm.setState(new ErrorStateLambda(string, 49));
            }
        }
        
        return Unit.INSTANCE;
    }

    /**
     * Order-submit path: every result is logged as sdk_done. The consultation id comes from the
     * current bill info and is null when the bill info or its payment methods is absent.
     */
    public static final Object handleOrderResult(GooglePayCallback self, Object result) {
        PaymentResult5 paymentResult = (PaymentResult5) result;
        OrderSubmitAssemViewModel vm = (OrderSubmitAssemViewModel) self.viewModel;
        PaymentInfo info = (PaymentInfo) self.paymentInfo;
        Long elapsed = System.currentTimeMillis() - self.startTime;
        String contextTag = String.valueOf(paymentResult.status.getValue());
        Summary summary = (Summary) self.summary;
        OrderSubmitAssemViewModel inner = (OrderSubmitAssemViewModel) self.viewModel;
        BillInfoData billInfo = inner.darkCardColors;
        ActionResult2 failure = null;
        PaymentMethodsData paymentMethods;
        String consultationId = (billInfo == null || (paymentMethods = billInfo.paymentMethods) == null) ? null : paymentMethods.consultationId;

        // 32704 is the bitmask of parameters left at their defaults.
        OrderSubmitAssemViewModel.logPaymentEvent(vm, "sdk_done", info, elapsed, contextTag, summary, consultationId, null, null, null, null, null, null, null, 32704);

        // Stay time comes from OspTracker.consumeStayTime rather than the view model's tracker,
        // and previous_page is order_submit.
        long stayTime = OspTracker.consumeStayTime("google_pay");
        HashMap map = new LinkedHashMap<>();
        map.putAll(OspTracker.commonParams);
        map.put("page_name", "google_pay");
        map.put("stay_time", stayTime);
        map.put("previous_page", "order_submit");
        map.put("is_fullscreen", "0");
        OspTracker.sendEvent("tiktokec_stay_page", map);

        OrderSubmitAssemViewModel vm2 = (OrderSubmitAssemViewModel) self.viewModel;
        PaymentInfo newInfo = null;

        // newInfo stays null unless status is Success, paymentData is non-null and
        // applyPaymentData returns a value. The failure report and the submit step below both
        // depend on it.
        if (paymentResult.status == PaymentLoadStatus.Success) {
            JSONArray respArr = paymentResult.paymentData;
            if (respArr != null) {
                PaymentInfo currentInfo = (PaymentInfo) self.paymentInfo;
                newInfo = GooglePayProcess.applyPaymentData(currentInfo, respArr);
            }
        } else {
            if (GooglePayProcess.failureStatuses.contains(paymentResult.status)) {
                vm2.showErrorMessage(FeatureFlags14.getContext().getResources().getString(2131833321));
            }
        }

        PaymentLoadStatus status = paymentResult.status;
        boolean isUpdated = newInfo != null;
        // A failure is reported in two cases: a status in failureStatuses, or a Success that
        // produced no updated info because paymentData was missing or the merge returned null.
        // Other statuses report nothing.
        if (GooglePayProcess.failureStatuses.contains(status)) {
            failure = ActionResult2.PAYMENT_GOOGLE_PAY_FAILED;
        } else if (status == PaymentLoadStatus.Success && !isUpdated) {
            failure = ActionResult2.PAYMENT_GOOGLE_PAY_FAILED;
        }

        if (failure != null) {
            // The reported method id is null when no payment info or payment method was captured.
            PaymentInfo payInfo = (PaymentInfo) self.paymentInfo;
            PaymentMethod paymentMethod;
            ((OrderSubmitAssemViewModel) self.viewModel).reportPaymentError(failure,
                    (payInfo == null || (paymentMethod = payInfo.paymentMethod) == null) ? null : paymentMethod.id);
        }

        if (newInfo != null) {
            ((OrderSubmitAssemViewModel) self.viewModel).updatePaymentInfo(newInfo, false, false, "google pay process", false, false, false);

            OrderSubmitAssemViewModel orderVm = (OrderSubmitAssemViewModel) self.viewModel;
            // When submitConfig.directSubmit is set, submitDirectly, which takes only context and
            // onSuccess, is used instead of the full submitOrder call.
            if (orderVm.submitConfig.directSubmit) {
                OrderSubmitAssemViewModel.submitDirectly(orderVm, (Context) self.context, (Boolean) self.onSuccess);
            } else {
                orderVm.submitOrder((Context) self.context, self.from, (Boolean) self.onSuccess, (Integer) self.onFail, self.startTime);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Constructor for the mini-order handler; its parameters take from before onSuccess.
     */
    public GooglePayCallback(MiniOspViewModel viewModel, PaymentInfo paymentInfo, long startTime, Summary summary, Context ctx, String from, Boolean onSuccess, Integer onFail, int i) {
        super(1);
        this.index = i;
        this.viewModel = viewModel;
        this.paymentInfo = paymentInfo;
        this.startTime = startTime;
        this.summary = summary;
        this.context = ctx;
        this.from = from;
        this.onSuccess = onSuccess;
        this.onFail = onFail;
    }

    @Override
    public final Object invoke(Object result) {
        // Indexes other than 0 and 1 return null instead of Unit.
        switch (index) {
            case 0:
                return handleMiniResult(this, result);
            case 1:
                return handleOrderResult(this, result);
            default:
                return null;
        }
    }

    /**
     * Constructor for the order-submit handler; its parameters take onSuccess before from.
     */
    public GooglePayCallback(OrderSubmitAssemViewModel viewModel, PaymentInfo paymentInfo, long startTime, Summary summary, Context ctx, Boolean onSuccess, String from, Integer onFail, int i) {
        super(1);
        this.index = i;
        this.viewModel = viewModel;
        this.paymentInfo = paymentInfo;
        this.startTime = startTime;
        this.summary = summary;
        this.context = ctx;
        this.onSuccess = onSuccess;
        this.from = from;
        this.onFail = onFail;
    }
}

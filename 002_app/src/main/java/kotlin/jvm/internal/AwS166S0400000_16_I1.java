/*
 * Holds three three-argument payment callbacks in one TriFunction class with four untyped slots,
 * chosen by kind in invoke. Kind 0 handles a payment result: on failure it may run a fail callback
 * and then shows an error page or a toast; on success it copies payment elements into the held
 * PaymentInfo and passes that object on. Kind 1 submits the held PaymentInfo through PayHelper
 * with the fragment's current view. Kind 2 starts a payment flow for the PaymentInfo given as p1.
 * Each body expects the slot types set by one constructor.
 */
package kotlin.jvm.internal;

import app.ui.ErrorTipHelper;
import app.TriFunction;
import app.LambdaBase;
import app.ui.Logger5;
import app.ui.PayHelper;
import app.ui.PaymentFlowUtils;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS166S0400000_16_I1 extends LambdaBase implements TriFunction {
    // Selects which body invoke() runs.
    public final int kind;
    public Object holder;
    public Object presenter;
    public Object payload;
    public Object source;

    /**
     * Kind 0 reads the slots set by the Function0 constructor. p1 is the success flag, p2 is the
     * returned PaymentInfo or null, and p3 controls whether the fail callback runs.
     */
    public static final Object onPaymentResult(AwS166S0400000_16_I1 action, Object isSuccess, Object bill, Object force) {
        boolean success = ((Boolean) isSuccess).booleanValue();
        PaymentInfo info = (PaymentInfo) bill;
        List mergedList = null;
        if (!success) {
            // Only a p3 equal to Boolean.FALSE skips the fail callback: p3 null or true runs it,
            // p3 false does not.
            if (!Intrinsics.areEqual(force, Boolean.FALSE)) {
                Function0 onFail = (Function0) action.holder;
                if (onFail != null) {
                    onFail.invoke();
                }
            }
            ErrorTipHelper helper = ErrorTipHelper.INSTANCE;
            helper.getClass();
            // When the error page is shown, the method returns before the toast path.
            if (ErrorTipHelper.shouldShowErrorPage()) {
                Context ctx = ((PayHelper) action.presenter).context;
                helper.getClass();
                ErrorTipHelper.showError(ctx, "9900502", "order_submit", null, null);
                return Unit.INSTANCE;
            }
            String errorMsg;
            // A failed string lookup is logged and ends the call without a toast.
            try {
                errorMsg = ((PayHelper) action.presenter).context.getResources().getString(2131833573);
            } catch (Exception e) {
                Logger5.log("errorMsg null");
                return Unit.INSTANCE;
            }
            if (errorMsg != null) {
                ((PayHelper) action.presenter).showToast(errorMsg);
            }
        } else {
            // On success, the returned payment elements overwrite those of the held PaymentInfo,
            // or are set to null when the returned info has no method info. The held object, not
            // p2, is then passed to the handler.
            if (info != null) {
                PaymentMethodInfo dst = ((PaymentInfo) action.source).paymentMethodInfo;
                if (dst != null) {
                    PaymentMethodInfo src = info.paymentMethodInfo;
                    dst.setPaymentElements(src != null ? src.paymentElements : mergedList);
                }
            }
            Function1 handler = (Function1) action.payload;
            handler.invoke((PaymentInfo) action.source);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 reads the PayHelper constructor's slots and does not use p2 or p3; the fragment's
     * view is read at the moment of the call.
     */
    public static final Object submitWithView(AwS166S0400000_16_I1 action, Object isSuccess, Object bill, Object force) {
        ((Boolean) isSuccess).booleanValue();
        ((PayHelper) action.holder).submitPayment(
                (PaymentInfo) action.presenter,
                null,
                (Boolean) action.payload,
                ((PaymentHalfFragment) action.source).getView(),
                new AwS519S0100000_16_I1((PaymentHalfFragment) action.source, 1304));
        return Unit.INSTANCE;
    }

    /**
     * Kind 2 takes the PaymentInfo to pay with from p1 and passes it to
     * PaymentFlowUtils.startPayment together with the stored context, bill data and handler, plus
     * an AwS519S0100000_16_I1 built from the fragment.
     */
    public static final Object queryBill(AwS166S0400000_16_I1 action, Object info, Object bill, Object force) {
        PaymentInfo paymentInfo = (PaymentInfo) info;
        PaymentFlowUtils.INSTANCE.getClass();
        Context ctx = (Context) action.holder;
        BillInfoData billInfo = (BillInfoData) action.presenter;
        AwS519S0100000_16_I1 callback = new AwS519S0100000_16_I1((PaymentHalfFragment) action.source, 2107);
        Function1 handler = (Function1) action.payload;
        PaymentFlowUtils.startPayment(ctx, paymentInfo, billInfo, callback, handler);
        return Unit.INSTANCE;
    }

    public AwS166S0400000_16_I1(PayHelper payHelper, PaymentInfo paymentInfo, Boolean bool, PaymentHalfFragment paymentHalfFragment, int i) {
        super(3);
        this.kind = i;
        this.holder = payHelper;
        this.presenter = paymentInfo;
        this.payload = bool;
        this.source = paymentHalfFragment;
    }

    public AwS166S0400000_16_I1(Context context, BillInfoData billInfoData, Function1 function1, PaymentHalfFragment paymentHalfFragment, int i) {
        super(3);
        this.kind = i;
        this.holder = context;
        this.presenter = billInfoData;
        this.payload = function1;
        this.source = paymentHalfFragment;
    }

    /**
     * Slots for onPaymentResult; the callback stored in payload is later cast to Function1 and
     * called with the held PaymentInfo.
     */
    public AwS166S0400000_16_I1(Function0 function0, PayHelper payHelper, AwS96S0400000_16_I1 paymentSubmitCallback, PaymentInfo paymentInfo, int i) {
        super(3);
        this.kind = i;
        this.holder = function0;
        this.presenter = payHelper;
        this.payload = paymentSubmitCallback;
        this.source = paymentInfo;
    }

    /**
     * Passes all three arguments to the body chosen by kind; kinds other than 0 to 2 return null.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                return onPaymentResult(this, p1, p2, p3);
            case 1:
                return submitWithView(this, p1, p2, p3);
            case 2:
                return queryBill(this, p1, p2, p3);
            default:
                return null;
        }
    }
}

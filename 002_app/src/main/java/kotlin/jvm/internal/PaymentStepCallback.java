/*
 * Resumes order submission after a payment detail step returns a PaymentInfo. Both tags write the
 * info into the order view model with a step-specific reason string and then submit through either
 * the quick path or the full submitOrder call, depending on the view model's submit state. Only
 * tag 1 checks the activity first and notifies the payment flow helper. The constructor stores the
 * context and view model in opposite slots by tag, so each callback reads its slots in the
 * matching order.
 */
package kotlin.jvm.internal;

import app.ui.ContextUtils;
import app.ui.LambdaBase;
import app.ui.PaymentFlowHelper;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PaymentStepCallback extends LambdaBase implements Function1 {

    /* Selects which callback invoke runs: 0 for BLIK, 1 for Bizum. */
    public final int tag;
    /* Holds the view model for tag 0 and the context otherwise. */
    public Object first;
    /* Holds the context for tag 0 and the view model otherwise. */
    public Object second;
    /**
     * These submission arguments pass through unchanged: quickSubmit takes only the boolean, while
     * submitOrder takes all four.
     */
    public Object booleanArg;
    public String stringArg;
    public Object integerArg;
    public long longArg;

    public PaymentStepCallback(long longArg, Context context, OrderSubmitAssemViewModel model, Boolean booleanArg, Integer integerArg, String stringArg, int tag) {
        super(1);
        this.tag = tag;
        // Any nonzero tag gets the context-first layout, which tag 1 reads. Only tag 0 gets the
        // model-first layout.
        if (tag != 0) {
            this.first = context;
            this.second = model;
            this.booleanArg = booleanArg;
            this.stringArg = stringArg;
            this.integerArg = integerArg;
            this.longArg = longArg;
            return;
        }
        this.first = model;
        this.second = context;
        this.booleanArg = booleanArg;
        this.stringArg = stringArg;
        this.integerArg = integerArg;
        this.longArg = longArg;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.tag) {
            case 0:
                return blikCallback$lambda$0(this, p1);
            case 1:
                return bizumCallback$lambda$0(this, p1);
            default:
                return null;
        }
    }

    public static final Object bizumCallback$lambda$0(PaymentStepCallback paymentStepCallback, Object obj) {
        PaymentInfo paymentInfo = (PaymentInfo) obj;
        Context context = (Context) paymentStepCallback.first;
        // Tag 1 does nothing in these cases: the context is null, it resolves to no activity, or
        // the activity is finishing or destroyed. No payment update or submit then happens.
        if (context != null) {
            Activity activity = ContextUtils.getActivity(context);
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                ((OrderSubmitAssemViewModel) paymentStepCallback.second).updatePaymentInfo(paymentInfo, false, false, "bizum phone entered", false, false, false);
                // The flow helper is notified after the update and before either submit path.
                PaymentFlowHelper.onInputConfirmed();
                OrderSubmitAssemViewModel orderSubmitAssemViewModel = (OrderSubmitAssemViewModel) paymentStepCallback.second;
                // When useQuickSubmit is set, only the context and boolean are passed. Otherwise
                // the string, boolean, integer and long all go to submitOrder.
                if (orderSubmitAssemViewModel.submitState.useQuickSubmit) {
                    OrderSubmitAssemViewModel.quickSubmit(orderSubmitAssemViewModel, (Context) paymentStepCallback.first, (Boolean) paymentStepCallback.booleanArg);
                } else {
                    orderSubmitAssemViewModel.submitOrder((Context) paymentStepCallback.first, paymentStepCallback.stringArg, (Boolean) paymentStepCallback.booleanArg, (Integer) paymentStepCallback.integerArg, paymentStepCallback.longArg);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object blikCallback$lambda$0(PaymentStepCallback paymentStepCallback, Object obj) {
        PaymentInfo paymentInfo = (PaymentInfo) obj;
        ((OrderSubmitAssemViewModel) paymentStepCallback.first).updatePaymentInfo(paymentInfo, false, false, "blik code entered", false, false, false);
        OrderSubmitAssemViewModel orderSubmitAssemViewModel2 = (OrderSubmitAssemViewModel) paymentStepCallback.first;
        if (orderSubmitAssemViewModel2.submitState.useQuickSubmit) {
            OrderSubmitAssemViewModel.quickSubmit(orderSubmitAssemViewModel2, (Context) paymentStepCallback.second, (Boolean) paymentStepCallback.booleanArg);
        } else {
            orderSubmitAssemViewModel2.submitOrder((Context) paymentStepCallback.second, paymentStepCallback.stringArg, (Boolean) paymentStepCallback.booleanArg, (Integer) paymentStepCallback.integerArg, paymentStepCallback.longArg);
        }
        return Unit.INSTANCE;
    }
}

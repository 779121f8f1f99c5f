/*
 * Runs the place-order step of the order submit view model when invoked as a no-argument function.
 * It first prepares the order from paymentInfo. If the chosen method id is supported, it starts a
 * payment flow through PaymentMethodRegistry; otherwise it falls back to placeOrderFallback. It
 * returns Unit.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaceOrderAction extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // Runs before the branch, so preparation happens on both paths; paymentInfo must be
        // non-null because the next line reads its methodId.
        OrderSubmitAssemViewModel.prepareOrder(viewModel, paymentInfo, true, true, null, null, false, false, false, 504);
        if (PaymentMethodRegistry.isSupported(PaymentMethodRegistry.INSTANCE, paymentInfo.methodId)) {
            OrderSubmitAssemViewModel orderSubmitAssemViewModel = viewModel;
            PaymentMethodsData paymentMethodsData = null;
            BillInfoData billInfoData = orderSubmitAssemViewModel.billInfoData;
            String billInfoParams = null;

            // Without bill info, both the payment methods and the bill info params are passed as
            // null.
            if (billInfoData != null) {
                paymentMethodsData = billInfoData.paymentMethods;
                billInfoParams = billInfoData.billInfoParams;
            }

            // The flow runs in the view model's scope, so it is cancelled when the view model is
            // cleared. It gets a fresh random UUID string on each invocation and reports back
            // through an OrderSubmitCallback carrying the same context and sources as the fallback
            // path.
            PaymentMethodRegistry.startPaymentFlow(
                    PaymentMethodRegistry.INSTANCE,
                    true,
                    paymentMethodsData,
                    billInfoParams,
                    ViewModelKt.getViewModelScope(orderSubmitAssemViewModel),
                    paymentInfo != null ? paymentInfo.paymentMethod : null,
                    false,
                    PaymentAnchor.OSP_ANCHOR.getValue(),
                    UUID.randomUUID().toString(),
                    paymentInfo != null && paymentInfo.hasPaymentFlag(),
                    new OrderSubmitCallback(viewModel, context, paymentSource, orderSource), 32);
        } else {
            OrderSubmitAssemViewModel.placeOrderFallback(viewModel, context, paymentSource, orderSource);
        }
        return Unit.INSTANCE;
    }

    public final OrderSubmitAssemViewModel viewModel;
    public final PaymentInfo paymentInfo;
    public final Context context;
    public final String paymentSource;
    public final String orderSource;

    public PlaceOrderAction(OrderSubmitAssemViewModel orderSubmitAssemViewModel, PaymentInfo paymentInfo, Context context, String str) {
        super(0);
        this.viewModel = orderSubmitAssemViewModel;
        this.paymentInfo = paymentInfo;
        this.context = context;
        this.paymentSource = str;
        // Always "place_order"; the constructor takes no order source.
        this.orderSource = "place_order";
    }
}

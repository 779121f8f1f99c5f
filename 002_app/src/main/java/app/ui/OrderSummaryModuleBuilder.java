/*
 * Turns order summary bill info into two list items: a bill model followed by a bottom divider.
 * They are produced only when the bound PaymentSectionHost provider exists and reports the section
 * as visible. The payment section and payment info come from that provider. The payment
 * calculation result feeds the bill model, together with the scene name.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.List;

import online.lihon.tiktok.R;

public final class OrderSummaryModuleBuilder extends ProviderBinding {

    public OrderSummaryModuleBuilder(String str, String str2) {
        super(PaymentSectionHost.class, str, str2);
    }

    @Override
    public final List createModules(OspVoCreationContext ospVoCreationContext, BusinessObject businessObject) {
        // The business object must be an OrderSummaryBO, or the cast throws ClassCastException.
        // Missing bill info yields the empty list.
        BillInfoData data = ((OrderSummaryBO) businessObject).data;
        if (data == null) {
            return EmptyList.INSTANCE;
        }
        PaymentSectionHost paymentSectionHost = (PaymentSectionHost) this.provider;
        if (paymentSectionHost == null || !paymentSectionHost.isVisible(data)) {
            return EmptyList.INSTANCE;
        }
        PaymentSectionHost paymentSectionHost2 = (PaymentSectionHost) this.provider;
        BillExtras paymentSection = paymentSectionHost2 != null ? paymentSectionHost2.getPaymentSection() : null;
        PaymentSectionHost paymentSectionHost3 = (PaymentSectionHost) this.provider;
        PaymentInfo paymentInfo = paymentSectionHost3 != null ? paymentSectionHost3.getPaymentInfo() : null;
        BillCalculator billCalculator = PayHelper.payUtils;
        PaymentMethodsData paymentMethodsData = data.paymentMethods;
        // getClass() throws NullPointerException when payUtils is null, before the static
        // calculation runs.
        billCalculator.getClass();
        // The triple is read as a Boolean flag, a String and a List, in that order, and each part
        // is passed straight to createBillModel.
        Triple calculatePayment = BillCalculator.calculatePayment(paymentInfo, paymentMethodsData, true, true);
        boolean booleanValue = ((Boolean) calculatePayment.getFirst()).booleanValue();
        BillModel createBillModel = BillModelFactory.createBillModel(data, (String) calculatePayment.getSecond(), booleanValue, (List) calculatePayment.getThird(), paymentSection, ospVoCreationContext.scene.getSceneName(), false, 32);
        // The bill model comes first, and the divider tagged order_summary /
        // order_summary_bottom_span sits below it.
        return ListUtils.listOf(new BaseItem[]{createBillModel, new BillDividerSpan(0.0f, R.attr.nn, 4, "order_summary", "order_summary_bottom_span", true)});
    }
}

/*
 * Builds at most one bill model for payment details, bound to a PaymentHost provider. It returns
 * the empty list in any of these cases: bill info is missing, the host is absent or hidden,
 * installments are available, or the built bill info has no items.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.Collections;
import java.util.List;

public final class PaymentMethodModuleBuilder extends ProviderBinding {

    public PaymentMethodModuleBuilder(String str, String str2) {
        super(PaymentHost.class, str, str2);
    }

    @Override
    public final List createModules(OspVoCreationContext ospVoCreationContext, BusinessObject businessObject) {
        BillInfoData data = ((OrderSummaryBO) businessObject).data;
        if (data == null) {
            return EmptyList.INSTANCE;
        }
        PaymentHost host = (PaymentHost) this.provider;
        if (host == null || !host.isVisible(data)) {
            return EmptyList.INSTANCE;
        }
        PaymentHost host2 = (PaymentHost) this.provider;
        // Installment availability suppresses this module. A visible host that reports
        // installments falls through to the empty list below.
        if (host2 == null || !host2.isInstallmentAvailable()) {
            PaymentHost host3 = (PaymentHost) this.provider;
            PaymentInfo paymentInfo = host3 != null ? host3.getPaymentInfo() : null;
            BillCalculator billCalculator = PayHelper.payUtils;
            PaymentMethodsData paymentMethodsData = data.paymentMethods;
            billCalculator.getClass();
            Triple calculatePayment = BillCalculator.calculatePayment(paymentInfo, paymentMethodsData, true, true);
            boolean booleanValue = ((Boolean) calculatePayment.getFirst()).booleanValue();
            // No payment section or scene name is passed here, unlike the order summary builder.
            // The model gets the creation context's layout config immediately afterwards.
            BillModel createBillModel = BillModelFactory.createBillModel(data, (String) calculatePayment.getSecond(), booleanValue, (List) calculatePayment.getThird(), null, null, true, 24);
            createBillModel.layoutConfig = ospVoCreationContext.layoutConfig;
            BillInfo billInfo = createBillModel.billInfo;
            // Null bill info and an empty item list both lead to the empty list, so a singleton is
            // returned only when there is at least one item.
            if (CollectionUtils6.isNotEmpty(billInfo != null ? billInfo.items : null)) {
                return Collections.singletonList(createBillModel);
            }
        }
        return EmptyList.INSTANCE;
    }
}

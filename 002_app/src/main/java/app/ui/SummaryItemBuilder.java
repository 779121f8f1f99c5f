/*
 * Builds one order summary module from bill info through a PaymentInfoHost2 provider. Unlike the
 * builder bound to PaymentMethodHost2, it sets no layout config and returns the module even when
 * it has no items. Only missing data or an absent or hidden host give the empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.Collections;
import java.util.List;

public final class SummaryItemBuilder extends ProviderBinding {

    public SummaryItemBuilder(String str, String str2) {
        super(PaymentInfoHost2.class, str, str2);
    }

    @Override
    public final List createModules(OspVoCreationContext ospVoCreationContext, BusinessObject businessObject) {
        // The business object must be an OrderSummaryBO, or the cast throws ClassCastException.
        BillInfoData data = ((OrderSummaryBO) businessObject).data;
        if (data == null) {
            return EmptyList.INSTANCE;
        }
        PaymentInfoHost2 host = (PaymentInfoHost2) this.provider;
        if (host == null || !host.isVisible(data)) {
            return EmptyList.INSTANCE;
        }
        PaymentInfoHost2 host2 = (PaymentInfoHost2) this.provider;
        PaymentInfo paymentInfo = host2 != null ? host2.getPaymentInfo() : null;
        BillCalculator billCalculator = PayHelper.payUtils;
        PaymentMethodsData paymentMethodsData = data.paymentMethods;
        // getClass() throws NullPointerException if payUtils is null.
        billCalculator.getClass();
        Triple calculatePayment = BillCalculator.calculatePayment(paymentInfo, paymentMethodsData, true, true);
        boolean booleanValue = ((Boolean) calculatePayment.getFirst()).booleanValue();
        String str = (String) calculatePayment.getSecond();
        List list = (List) calculatePayment.getThird();
        // A null visible type becomes 0 before it is passed to the module factory.
        Integer visibleType = ospVoCreationContext.getVisibleType();
        return Collections.singletonList(BillBuilder.createOrderSummaryModule(data, str, booleanValue, visibleType != null ? visibleType.intValue() : 0, list, null, ospVoCreationContext.scene.getSceneName(), 16));
    }
}

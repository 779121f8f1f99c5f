/*
 * Builds at most one order summary module from bill info through a PaymentMethodHost2 provider,
 * whose payment info feeds the payment calculation. Missing data, an absent or hidden host, or a
 * module with no items all give the empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.Collections;
import java.util.List;

public final class PaymentModuleBuilder extends ProviderBinding {

    public PaymentModuleBuilder(String str, String str2) {
        super(PaymentMethodHost2.class, str, str2);
    }

    @Override
    public final List createModules(OspVoCreationContext ospVoCreationContext, BusinessObject businessObject) {
        BillInfoData data = ((OrderSummaryBO) businessObject).data;
        if (data == null) {
            return EmptyList.INSTANCE;
        }
        PaymentMethodHost2 host = (PaymentMethodHost2) this.provider;
        if (host == null || !host.isVisible(data)) {
            return EmptyList.INSTANCE;
        }
        PaymentMethodHost2 host2 = (PaymentMethodHost2) this.provider;
        PaymentInfo paymentInfo = host2 != null ? host2.getPaymentInfo() : null;
        BillCalculator billCalculator = PayHelper.payUtils;
        PaymentMethodsData paymentMethodsData = data.paymentMethods;
        billCalculator.getClass();
        // The triple parts are taken as flag, String and List, then forwarded with the visible
        // type and scene name.
        Triple calculatePayment = BillCalculator.calculatePayment(paymentInfo, paymentMethodsData, true, true);
        boolean booleanValue = ((Boolean) calculatePayment.getFirst()).booleanValue();
        String str = (String) calculatePayment.getSecond();
        List list = (List) calculatePayment.getThird();
        // A null visible type from the context is passed on as 0.
        Integer visibleType = ospVoCreationContext.getVisibleType();
        BillInfo createOrderSummaryModule = BillBuilder.createOrderSummaryModule(data, str, booleanValue, visibleType != null ? visibleType.intValue() : 0, list, null, ospVoCreationContext.scene.getSceneName(), 16);
        // The layout config is set before the emptiness check, so a returned module always carries
        // it.
        createOrderSummaryModule.layoutConfig = ospVoCreationContext.layoutConfig;
        if (!createOrderSummaryModule.items.isEmpty()) {
            return Collections.singletonList(createOrderSummaryModule);
        }
        return EmptyList.INSTANCE;
    }
}

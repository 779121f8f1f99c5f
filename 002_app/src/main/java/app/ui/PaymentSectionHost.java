package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

/**
 * OrderSummaryModuleBuilder binds this type and returns nothing when isVisible is false.
 */
public interface PaymentSectionHost extends CheckoutComponent {
    boolean isVisible(BillInfoData billInfoData);

    BillExtras getPaymentSection();

    PaymentInfo getPaymentInfo();
}

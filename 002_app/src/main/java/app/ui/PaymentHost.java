/*
 * Checkout component exposing payment info, installment availability and a visibility decision
 * based on bill info.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

public interface PaymentHost extends CheckoutComponent {
    PaymentInfo getPaymentInfo();

    boolean isInstallmentAvailable();

    boolean isVisible(BillInfoData billInfoData);
}

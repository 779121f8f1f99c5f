/*
 * Checkout component exposing payment info and a visibility decision based on bill info.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

public interface PaymentMethodHost2 extends CheckoutComponent {
    PaymentInfo getPaymentInfo();

    boolean isVisible(BillInfoData billInfoData);
}

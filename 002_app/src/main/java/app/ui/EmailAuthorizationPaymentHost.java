/*
 * Checkout component that decides its visibility from bill info, reports whether an email is
 * required, and receives email authorization info.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.EmailAuthorizationInfo;

public interface EmailAuthorizationPaymentHost extends CheckoutComponent {
    boolean isEmailRequired();

    boolean isVisible(BillInfoData billInfoData);

    void setEmailAuthorization(EmailAuthorizationInfo emailAuthorizationInfo);
}

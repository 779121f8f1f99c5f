/*
 * Checkout component that decides its visibility from bill info and accepts email authorization
 * info. It has no email-required query.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.EmailAuthorizationInfo;

public interface EmailAuthorizationSink extends CheckoutComponent {
    boolean isVisible(BillInfoData billInfoData);

    void setEmailAuthorization(EmailAuthorizationInfo emailAuthorizationInfo);
}

/*
 * Gson type token for PaymentAppealHelper.AppealResponse, letting the generic type be read at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper;

public final class AppealResponseTypeToken extends TypeToken<PaymentAppealHelper.AppealResponse> {
}

/*
 * Gson type token that captures PaymentAppealHelper.AppealResponse so the generic type survives to
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper;

public final class AppealResponseListTypeToken extends TypeToken<PaymentAppealHelper.AppealResponse> {
}

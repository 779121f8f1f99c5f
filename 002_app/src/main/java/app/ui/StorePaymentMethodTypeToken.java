/*
 * Gson type token carrying StorePaymentMethodRespContent as the target type for typed JSON
 * parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.StorePaymentMethodRespContent;

public final class StorePaymentMethodTypeToken extends TypeToken<StorePaymentMethodRespContent> {
}

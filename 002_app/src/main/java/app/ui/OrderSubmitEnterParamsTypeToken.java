/*
 * Gson type token that keeps OrderSubmitEnterParams as the target type for JSON conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitEnterParams;

public final class OrderSubmitEnterParamsTypeToken extends TypeToken<OrderSubmitEnterParams> {
}

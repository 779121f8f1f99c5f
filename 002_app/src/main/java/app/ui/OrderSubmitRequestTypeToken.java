/*
 * Gson type token carrying OrderSubmitRequestParam as the target type for typed JSON parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam;

public final class OrderSubmitRequestTypeToken extends TypeToken<OrderSubmitRequestParam> {
}

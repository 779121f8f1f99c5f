/*
 * Captures the full generic type of a JSON-RPC response wrapping a tool-call result of
 * CheckoutSession, so Gson can deserialize the nested generics despite type erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.jsonrpc.JsonRpcResponse;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.jsonrpc.ToolCallResult;

public final class CheckoutSessionResponseType extends TypeToken<JsonRpcResponse<ToolCallResult<CheckoutSession>>> {
}

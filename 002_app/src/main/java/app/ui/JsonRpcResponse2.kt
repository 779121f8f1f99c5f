/*
 * Wraps a JSON-RPC payload and a success flag as a CheckoutCallback2 value.
 */
package app.ui

import org.json.JSONObject

data class JsonRpcResponse2(val jsonRpc: JSONObject, val isSuccess: Boolean) : CheckoutCallback2() {
    override fun toString(): String = "JsonRpcResponse(jsonRpc=$jsonRpc, isSuccess=$isSuccess)"
}

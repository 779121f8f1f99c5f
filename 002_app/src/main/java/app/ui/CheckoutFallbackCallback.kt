/*
 * Declares error reporting, cancellation and two asynchronous operations that each deliver a
 * JSONObject Result through a callback.
 */
package app.ui

import org.json.JSONObject

interface CheckoutFallbackCallback {
    fun reportError(code: String, message: String)

    fun complete(request: EcpRequest, callback: Function1<Result<JSONObject>, Unit>)

    fun cancel()

    fun prepareCredential(request: EcpRequestWithParams, callback: Function1<Result<JSONObject>, Unit>)
}

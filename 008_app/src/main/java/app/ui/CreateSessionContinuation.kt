/*
 * Creates a session through the API with empty parameters, then passes the response and any caught
 * failure to dispatchResult with the callback.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGESessionCreateResponse

private suspend fun AIGEAPIService.createSessionContinuation(callback: (AIGESessionCreateResponse?, Throwable?) -> Unit) {
    var error1: Throwable? = null
    val result = try {
        getApi().createSession(MapUtils2.emptyMap())
    } catch (e: Throwable) {
        error1 = e
        // Any failure leaves the result null.
        null
    }
    dispatchResult(result, error1, callback)
}

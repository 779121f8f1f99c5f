/*
 * Requests an STS token and converts it with toStsTokenResponse. The result or caught failure is
 * forwarded to dispatchResult.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGESTSTokenResponse

private suspend fun AIGEAPIService.fetchStsTokenContinuation2(callback: (AIGESTSTokenResponse?, Throwable?) -> Unit) {
    var error: Throwable? = null
    val result = try {
        val api = getApi()
        // The wire envelope is unwrapped into the token response
        AIGEAPIService.toStsTokenResponse(api.fetchSTSToken())
    } catch (e: Throwable) {
        // A failure thrown by the conversion is caught here as well.
        error = e
        null
    }

    dispatchResult(result, error, callback)
}

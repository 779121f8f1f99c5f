/*
 * Queries task status by token and forwards the response, or null with the caught failure, to
 * dispatchResult with the callback.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGETaskStatusResponse

private suspend fun AIGEAPIService.queryTaskStatusContinuation(token: String, callback: (AIGETaskStatusResponse?, Throwable?) -> Unit) {
    var error1: Throwable? = null
    val result = try {
        getApi().queryTaskStatus(token)
    } catch (e: Throwable) {
        error1 = e
        null
    }
    dispatchResult(result, error1, callback)
}

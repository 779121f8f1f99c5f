/*
 * Fetches chat history for one session. The parameter map always holds the session id, and the
 * response or caught failure is forwarded to dispatchResult with the callback.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatHistoryResponse

private suspend fun AIGEAPIService.fetchChatHistoryContinuation2(chatSessionId: String, pageSize: Int?, token: String?, callback: (AIGEChatHistoryResponse?, Throwable?) -> Unit) {
    var error: Throwable? = null
    // Optional paging parameters are only sent when present
    val keyMap: MutableMap<String, Any> = MapUtils2.mutableMapOf(Pair("chat_session_id", chatSessionId)).also { keys ->
        if (pageSize != null) {
            keys.put("size", pageSize)
        }
        if (token != null) {
            keys.put("token", token)
        }
    }
    val response = try {
        val api = getApi()
        api.fetchChatHistory(keyMap)
    } catch (e: Throwable) {
        // Any throwable, including one from getApi, leaves the response null.
        error = e
        null
    }

    dispatchResult(response, error, callback)
}

/*
 * Logs a web_otl_token_result event with the start and target URLs and the response's error code
 * and description. When data is absent it logs -1 and an empty string instead. It then passes the
 * response to the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.account.otl.WebAuthSyncLoginServer
import com.ss.android.ugc.aweme.account.otl.WebAuthTokenResponse

internal suspend fun WebAuthSyncLoginServer.getAuthToken(
    response: WebAuthTokenResponse,
    startUrl: String,
    targetUrl: String,
    callback: suspend (WebAuthTokenResponse) -> Unit,
) {
    val data = response.data
    val params = EventParamsBuilder()
    params.put("start_url", startUrl)
    params.put("target_url", targetUrl)
    params.putInt(data?.errorCode ?: -1, "error_code")
    params.put("error_msg", data?.errorDescription ?: "")
    EventLogger2.onEvent("web_otl_token_result", params.map)
    callback(response)
}

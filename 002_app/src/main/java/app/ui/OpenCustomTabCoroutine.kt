/*
 * Opens a custom tab from a token response. When the message equals success, ignoring case, and
 * data is present, the tab gets the redirect URL and ID token, with empty strings standing in for
 * nulls. Success reports LoginSource.CUSTOM_TAB, and a tab that fails to open falls back to the
 * browser. Any other response sends false and an error text to the callback.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.account.otl.WebAuthSyncLoginServer
import com.ss.android.ugc.aweme.account.otl.WebAuthTokenResponse

internal suspend fun WebAuthSyncLoginServer.openWithCustomTab(
    activity: Activity,
    clientId: String,
    state: String,
    codeVerifier: String,
    startUrl: String,
    callback: TriFunction<Boolean, String?, LoginSource?, Unit>,
    response: WebAuthTokenResponse
) {
    val message = response.message
    val data = response.data
    if ("success".equals(message, ignoreCase = true) && data != null) {
        val connectedSuccess = customTabClient().openCustomTab(
            activity,
            clientId,
            state,
            data.redirectUrl ?: "",
            data.idToken ?: "",
            codeVerifier
        )
        if (connectedSuccess) {
            callback.invoke(true, null, LoginSource.CUSTOM_TAB)
        } else {
            fallbackToBrowser(clientId, state, startUrl, callback)
        }
    } else {
        // With no data the text reads error code -1 and an empty error msg.
        val errMsg = "fail to get token with error code ${data?.errorCode ?: -1} " +
                "and error msg ${data?.errorDescription ?: ""}"
        callback.invoke(false, errMsg, null)
    }
}

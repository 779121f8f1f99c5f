/*
 * Requests a refreshed long-lived avatar URL for a user and, when the server returns a new valid
 * one, writes it into every stored login method of that user. The function suspends on the network
 * call and attaches an OIDC token from the block store only when the config flag is on. On success
 * it rebuilds each matching user's info with the new URL, URI and expiry while holding a lock on
 * LoginMethodManager, persists the list once if any method matched, then invokes the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.v2.base.LongExpireAvatarURLViewModel
import com.ss.android.ugc.aweme.account.login.v2.network.UserBasicInfoApi
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.model.CommonUserInfo

suspend fun <T : BaseLoginMethod> LongExpireAvatarURLViewModel.Companion.updateAvatarUrlAsync(
    userInfo: CommonUserInfo,
    loginMethod: T,
    onSuccess: (() -> Unit)?
) {
    val userName = userInfo.userName
    val expires = userInfo.avatarExpires
    // The current URL is sent only together with an expiry, so a null expiry makes the request
    // carry a null URL even when one is stored.
    val avatarUrl = if (expires == null) null else userInfo.avatarUrl
    val uri = userInfo.avatarUri

    var tokenString: String? = null
    // oidc 功能
    if (ConfigFlags.isOidcEnabled()) {
        val blockStore = BlockstoreClientHolder
        val uid = loginMethod.uid
        val oidcToken = blockStore.getOidcToken(uid)
        tokenString = oidcToken?.tokenID
        // A missing token still passes through formatToken, and whatever it returns is what gets
        // sent.
        tokenString = OidcTokenHelper.formatToken(tokenString)
    }
    val tokenStr = tokenString
    val response = UserBasicInfoApi.fetchLongAvatarUrl(1, userName, avatarUrl, uri, expires, tokenStr)
    // Success needs the message to equal "success" ignoring case plus a non-null data payload;
    // anything else ends the call with no changes and no callback.
    val success = "success".equals(response.message, ignoreCase = true)
    val data = response.data
    if (success && data != null) {
        val newUrl = data.avatarUrl
        if (newUrl.isValidUrl()) {
            // Nothing is written and the callback does not fire when the returned URL equals the
            // one already held.
            if (data.avatarUrl != userInfo.avatarUrl) {
                // 更新url
                val uid = loginMethod.uid
                val avatarUrl = data.avatarUrl
                val avatarUri = data.avatarUri
                val expires = data.expires
                // Replace the avatar of every stored login method of this user and persist the list
                synchronized(LoginMethodManager) {
                    var updated = false
                    for (method in LoginMethodManager.loginMethods) {
                        if (method.uid == uid) {
                            val commonUserInfo = method.commonUserInfo
                            if (commonUserInfo != null) {
                                method.commonUserInfo = CommonUserInfo(
                                    commonUserInfo.userName,
                                    avatarUrl,
                                    commonUserInfo.secUid,
                                    commonUserInfo.screenName,
                                    avatarUri,
                                    expires
                                )
                            }
                            updated = true
                        }
                    }
                    // Persisting is skipped when no stored method has this uid, but onSuccess
                    // still runs afterwards.
                    if (updated) {
                        BlockstoreClientHolder.saveLoginMethods(LoginMethodManager.loginMethods, false)
                    }
                }
                onSuccess?.invoke()
            }
        }
    }
}

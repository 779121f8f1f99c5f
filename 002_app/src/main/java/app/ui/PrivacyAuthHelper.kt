/*
 * Tracks whether each user or device key has granted privacy authorization, and queues a privacy
 * popup on request. The key is the current user id when logged in, or the server device id when
 * logged out. saveAuthStatus stores a status under that key in a process-wide concurrent map.
 * needsAuthorization compares the stored value with AUTHORIZED, so a status saved while logged out
 * is not found after login.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import java.util.concurrent.ConcurrentHashMap

object PrivacyAuthHelper {

    val authStatusMap = ConcurrentHashMap<String, Int>()

    fun getCurrentUserKey(): String? {
        // Any exception during the account lookup gives a null key.
        return runCatching {
            val service = pluggableSpi(IAccountService::class.java)
            val isLogin = service?.userService()?.isLogin == true
            val curUserId = if (!isLogin) {
                AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()
            } else {
                service!!.userService().curUserId
            }
            // Message is built but not logged
            "privacy auth key: $curUserId"
            curUserId
        }.getOrNull()
    }

    fun needsAuthorization(): Boolean {
        // When no key can be found, authorization is treated as not needed.
        val key = getCurrentUserKey() ?: return false
        val authStatus = authStatusMap[key]
        // Message is built but not logged
        "get authStatus: $authStatus"
        // A missing entry, or any status other than AUTHORIZED, means authorization is needed.
        return if (authStatus == AuthStatus.AUTHORIZED.value) {
            false
        } else {
            true
        }
    }

    fun saveAuthStatus(statusValue: Int?) {
        // Message is built but not logged
        "try save authStatus: $statusValue"
        // A null status is ignored, and any earlier value stays in place.
        if (statusValue == null) {
            return
        }
        val key = getCurrentUserKey() ?: return
        // Message is built but not logged
        "save authStatus: $statusValue"
        authStatusMap[key] = statusValue
    }

    fun showPrivacyPopup(fragmentName: String?, frag: Fragment?, model: PoiDetailApi.PrivacyPopupModel, params: Map<String, Any>?) {
        if (frag == null) {
            return
        }
        // Only "poi_detail" uses PoiDetailPopupHandler; every other name, including null, uses
        // DefaultPopupHandler.
        val handler = if (fragmentName == "poi_detail") {
            PoiDetailPopupHandler
        } else {
            DefaultPopupHandler
        }
        val popup = PrivacyAuthPopup(Host(frag)) {
            PrivacyAuthDialog(it, model, params)
        }
        handler.enqueue(frag, popup, null)
    }
}

/*
 * Logs the show_google_onetap event with where the prompt came from, whether a user id is present,
 * and how that user last logged in.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.model.TPLoginMethod

object GoogleOneTapTracker {
    @JvmStatic
    fun logShowGoogleOneTap(enterFrom: String, enterMethod: String) {
        val params = EventParams4()
        params.appendParam("enter_from", enterFrom)
        params.appendParam("enter_method", enterMethod)
        val cachedUser = CurrentUserCache.user
        // The uid comes from the cached user when there is one, else from AccountUserProxy after
        // UserServiceProvider.get(); an empty string counts as not logged in.
        val uid = if (cachedUser == null) {
            UserServiceProvider.get()
            AccountUserProxy.getCurUserId()
        } else {
            cachedUser.uid
        }
        val prevLogged: Int
        prevLogged = if (uid != "") {
            1
        } else {
            0
        }
        params.appendInt(prevLogged, "prev_logged")
        val currentUser = CurrentUserCache.user
        val currentUid = if (currentUser == null) {
            UserServiceProvider.get()
            AccountUserProxy.getCurUserId()
        } else {
            currentUser.uid
        }
        params.appendString("prev_login_method", if (currentUid != "") {
            val method = LoginMethodManager.getLastLoginMethod()
            // Third-party methods report their platform and other methods their login method name;
            // with no uid the value is "none".
            if (method is TPLoginMethod) method.platform else method.loginMethodName.toString()
        } else {
            "none"
        })
        EventTracker2.logEvent("show_google_onetap", params.map)
    }
}

/*
 * Checks whether the user is logged in and returns true at once if the user service says so. If no
 * fragment activity can be found from the plugin's context, it reports error 101 and returns
 * false. Otherwise it opens the login screen and suspends until the callback resumes it. Each of
 * the three returns first closes the trace section opened on entry.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.coroutines.suspendCoroutine

internal suspend fun LoginOptimisticPlugin.checkLogin(): Boolean {
    TraceLogger.begin("LoginOptimisticPlugin@8a8e.execute\$2")
    val userService = pluggableSpi(IUserService::class.java)
    // A missing user service counts as logged out.
    val isLoggedIn = userService?.isLogin() == true
    if (isLoggedIn) {
        val actualResult = true
        TraceLogger.end("LoginOptimisticPlugin@8a8e.execute\$2")
        return actualResult
    }

    val activity = context?.let { ContextUtils.getFragmentActivity(it) }
    if (activity == null) {
        onFailure?.invoke(LoginError(101, "fragmentActivity is null", null))
        val actualResult = false
        TraceLogger.end("LoginOptimisticPlugin@8a8e.execute\$2")
        return actualResult
    }
    // 等待登录流程回调结果
    val actualResult = suspendCoroutine<Boolean> { cont ->
        val onLoginSuccess = PoiActionRunnable(this, cont, 12)
        EventSender2.showLogin(activity, enterFrom, enterMethod, extras, onLoginSuccess)
    }

    TraceLogger.end("LoginOptimisticPlugin@8a8e.execute\$2")
    return actualResult
}

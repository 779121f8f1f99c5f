/*
 * Turns a login screen's result into a LoginOutcome for the supplied callback. Only action 1 can
 * succeed, and even then the account service is asked again, so the outcome follows the verified
 * login state rather than the action alone. Actions 2 and 3, and any unknown action, report
 * LoginFailed.
 */
package app.ui

class LoginResultCallback2(
    val host: PageCache,
    val callback: (LoginOutcome) -> Unit
) : LoginResultListener2 {
    override fun onResult(code: Int, action: Int, data: Any?) {
        when (action) {
            1 -> {
                // This cast throws if the account service is not a UserInfoProvider.
                val isLoggedIn =
                    (AccountServiceHolder.getService() as UserInfoProvider).isLogin()
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("gateway.isLoggedIn value=").append(isLoggedIn))
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("gateway.showLogin.completed action=success verifiedLoggedIn=").append(isLoggedIn))
                callback.invoke(if (isLoggedIn) LoginSucceeded else LoginFailed)
            }
            // Actions 2 and 3 log their number; other values are logged as unknown, and both paths
            // report LoginFailed.
            2, 3 -> {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("gateway.showLogin.completed action=").append(action))
                callback.invoke(LoginFailed)
            }
            else -> {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("gateway.showLogin.completed action=unknown:").append(action))
                callback.invoke(LoginFailed)
            }
        }
    }
}

/*
 * Turns a login result callback into one of two callbacks. onLoggedIn runs only when action 1
 * arrives and the user service confirms a login. onNotLoggedIn runs in every other case.
 */
package app.ui

internal class LoginResultHandler(
    private val loginContext: LoginContext,
    private val onLoggedIn: () -> Unit,
    private val onNotLoggedIn: () -> Unit
) : LoginResultListener {
    override fun onResult(requestCode: Int, action: Int, data: Any?) {
        when (action) {
            1 -> {
                // Action 1 alone is not trusted, so the current login state is read again before
                // choosing a callback.
                val loggedIn = ServiceLocator.userService().isLogin
                UcpLogger.d("page", "login completed success verifiedLoggedIn=${loggedIn}")
                if (loggedIn) {
                    onLoggedIn()
                } else {
                    onNotLoggedIn()
                }
            }
            2,
            3 -> {
                UcpLogger.w("page", "login completed action=${action}", null)
                onNotLoggedIn()
            }
            else -> {
                UcpLogger.w("page", "login completed unknown action=${action}", null)
                onNotLoggedIn()
            }
        }
    }
}

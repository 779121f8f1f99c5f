/*
 * Tries a login with a passport ticket after a failed third-party login, between trace begin and
 * end markers. A successful call whose message is "success" continues on the main dispatcher
 * through SafeLoginSuccessCoroutine. Any other message logs the error code and falls back to
 * presenter.onAccountFound.
 */
package app.ui

import com.ss.android.ugc.aweme.account.api.AccountLookupPopupConfig
import com.ss.android.ugc.aweme.account.api.FoundAccountForLogin
import com.ss.android.ugc.aweme.account.login.LoginByPassportTicketApi
import com.ss.android.ugc.aweme.account.login.v2.network.LoginResponse
import org.json.JSONObject

suspend fun safeUserLogin(
    presenter: Failed3PLoginPresenter,
    logParams: Map<String, String>,
    passportTicket: String,
    loadingHandle: LoadingDialog3,
    accountFound: FoundAccountForLogin,
    lookupConfig: AccountLookupPopupConfig
) {
    val task = "Failed3PService@8cb2.attemptLoginSafeUser\$1"
    TraceLogger.begin(task)
    LoginReporter.logLoginStart(false, "safe_auto_login", presenter.request, false, logParams)
    val result = LoginByPassportTicketApi.login(passportTicket)
    // The loading dialog is hidden before the result is checked, so it closes on success and
    // failure alike.
    DialogUtils3.hideLoading(loadingHandle)
    // A failed call does nothing beyond ending the trace.
    if (result.isSuccess()) {
        val response = result.data as LoginResponse
        if (response.message == "success") {
            CoroutineLauncher.withContext(
                MainDispatcherHolder.dispatcher,
                SafeLoginSuccessCoroutine(response, presenter, logParams, null)
            )
        } else {
            val errorJson: JSONObject = LoginResponseUtils.toErrorJson(response, "failed_3p")
            // error_code defaults to 0 when the JSON lacks it.
            val errorCode = errorJson.optInt("error_code", 0)
            LoginReporter.logLoginError(false, errorCode, "safe_auto_login", presenter.request, logParams)
            presenter.onAccountFound(accountFound, passportTicket, lookupConfig)
        }
    }
    TraceLogger.end(task)
}

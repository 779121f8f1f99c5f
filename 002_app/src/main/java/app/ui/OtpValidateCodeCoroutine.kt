/*
 * Submits an OTP code from OtpFragment. It sets the loading view's visibility, clears and
 * refreshes the input, then runs OtpSubmitCoroutine on the IO dispatcher with an auto or manual
 * trigger mode. Afterwards it resets the loading view, clears the input unless keepInput is set,
 * and clears isValidating.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.otp.OtpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

internal suspend fun OtpValidateCodeCoroutine(fragment: OtpFragment, code: String): Unit {
    TraceLogger.begin("OtpFragment@1dbf.onValidateCode\$1")
    (fragment.loadingView ?: fragment.view?.findViewById<LoadingView>(R.id.rc6).also { fragment.loadingView = it })?.let { ViewUtils.setVisibility(it, 0) }
    fragment.clearInput()
    fragment.refreshButtons()
    val triggerMode = if (fragment.autoSubmit) "auto" else "manual"
    fragment.getPageState()?.let { VerifyContextHelper.prepare(it) }
    withContext(Dispatchers.IO) {
        OtpSubmitCoroutine(fragment, code, triggerMode)
    }
    (fragment.loadingView ?: fragment.view?.findViewById<LoadingView>(R.id.rc6).also { fragment.loadingView = it })?.let { ViewUtils.setVisibility(it, 8) }
    if (!fragment.keepInput) {
        fragment.input = null
        fragment.clearInput()
    }
    fragment.refreshButtons()
    fragment.isValidating = false
    TraceLogger.end("OtpFragment@1dbf.onValidateCode\$1")
}

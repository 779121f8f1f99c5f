/*
 * Fetches the compliance auth status and saves it only when a response arrives; on failure nothing
 * is saved.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.compliance.repo.model.PoiCompliancePopupAuthResponse

suspend fun authAgree() {
    val res: PoiCompliancePopupAuthResponse? = ComplianceAuthFetcher.fetchAuthStatus()
    res?.let {
        PrivacyAuthHelper.saveAuthStatus(it.authStatus)
    }
}

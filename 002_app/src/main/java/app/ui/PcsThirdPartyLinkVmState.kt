/*
 * Immutable state for the third-party link page: response data, a page status starting at INIT,
 * and back/forward navigation flags.
 */
package app.ui

import webcast.api.smb.SMBThirdPartyLinkGetBySkuResponse

data class PcsThirdPartyLinkVmState(
    val responseData: SMBThirdPartyLinkGetBySkuResponse.ResponseData? = null,
    val pageStatus: PcsThirdPartyPageStatus = PcsThirdPartyPageStatus.INIT,
    val canGoBack: Boolean = false,
    val canGoForward: Boolean = false
) : ViewState

/*
 * Returns the geo-blocking popup service, or null if none is registered, after setting its
 * kids-mode flag; any failure while reading kids mode counts as not kids mode.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.geoblocking.business.api.PNSGeoBlockingPopup
import com.ss.android.ugc.aweme.kids.api.account.IKidsAccountService

class GeoBlockingPopupProvider : () -> Any? {
    override fun invoke(): Any? {
        val popup = pluggableSpi(PNSGeoBlockingPopup::class.java) ?: return null
        val isKidsMode = runCatching {
            pluggableSpi(IKidsAccountService::class.java)?.isKidsMode() ?: false
        }.getOrDefault(false)
        popup.setKidsMode(isKidsMode)
        return popup
    }
}

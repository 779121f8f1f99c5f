package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

/**
 * Picks the BPEA TokenCert used for nearby location access,
 * depending on the column mode and on precise location being available.
 */
object BpeaTokenCerts {

    /** Token for the double column nearby feed. */
    @JvmStatic
    fun feedTokenCert(): TokenCert {
        // Looked up before the mode check, so the location service is queried even when column
        // mode 2 returns the popup token.
        val n = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).hasPreciseLocation()
        return when {
            // Column mode 2 wins over the precise-location state.
            ColumnModeHolder.currentMode() == 2 -> TokenCert.with("bpea-nearby_popup_double_column_notice_popup_android")
            n -> TokenCert.with("bpea-nearby_feed_double_column_precise_gps")
            else -> TokenCert.with("bpea-nearby_feed_double_column_coarse_gps")
        }
    }

    /** Token for fetching the current region while roaming. */
    @JvmStatic
    fun roamingTokenCert(): TokenCert {
        // A missing plugin counts as no precise location, so the coarse token is used.
        val hasPrecise = pluggableSpi(ILocationBaseServiceForMT::class.java)?.hasPreciseLocation() ?: false
        return if (hasPrecise) {
            TokenCert.with("bpea-nearby_roaming_current_region_fetch_permission_for_precise")
        } else {
            TokenCert.with("bpea-nearby_roaming_current_region_fetch_permission_for_coarse")
        }
    }

}

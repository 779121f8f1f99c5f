package app.ui

import com.ss.android.ugc.nearby.settings.NearbyNoInterestGpsPopupData

/** Settings data for the nearby "no interest" GPS popup. */
object NoInterestGpsPopupConfig {

    @JvmField
    val DEFAULT = NearbyNoInterestGpsPopupData(null, null)

    /**
     * Read once on first access; later settings changes are not seen by getPopupData.
     */
    private val popupDataLazy by lazy {
        SettingsReader.get().getValue(SettingsKeys.NEARBY_NO_INTEREST_GPS_POPUP_ANDROID)
    }

    @JvmStatic
    fun getPopupData(): NearbyNoInterestGpsPopupData = popupDataLazy
}

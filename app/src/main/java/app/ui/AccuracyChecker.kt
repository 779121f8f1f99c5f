/*
 * Checks a location against an accuracy requirement by testing which address fields and geohash it
 * carries; None and OnlyLatLng always pass.
 */
package app.ui

import com.bytedance.i18n.location.api.LocationData

/** Whether a location carries what an accuracy requirement asks for. */
object AccuracyChecker {
    @JvmStatic
    fun check(data: LocationData, requirement: AccuracyRequirement): Boolean = when (requirement) {
        AccuracyRequirement.None, AccuracyRequirement.OnlyLatLng -> true
        AccuracyRequirement.Province -> data.address?.adminArea != null
        AccuracyRequirement.District -> data.address?.city != null
        AccuracyRequirement.Grid -> !data.encryptedGeoHash.isNullOrEmpty()
        // A null address or an empty geohash fails this level.
        AccuracyRequirement.LatLngAndGeocode -> data.address?.city != null && !data.encryptedGeoHash.isNullOrEmpty()
    }
}

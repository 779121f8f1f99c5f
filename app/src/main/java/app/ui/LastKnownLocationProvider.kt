package app.ui

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.bytedance.bpea.basics.Cert
import com.bytedance.i18n.location.api.LocationData
import permission.LocationPermissionUtils

/** The device's locations, from the system's location manager. */
class LastKnownLocationProvider(val context: Context) {

    /** The newest location that any provider holds, or null without one or without permission. */
    fun getLastKnownLocation(cert: Cert?): LocationData? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val newest = runCatching {
            manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }.onFailure { Logger7.e("LastKnownLocation", "getLastKnownLocation ${cert?.certToken()}", it) }.getOrNull()
        return newest?.let { toLocationData(it) }
    }

    /** A device location as the client's data: fuzzType 2 when only coarse permission is held, mock fixes marked. */
    fun toLocationData(location: Location): LocationData = LocationData().apply {
        latitude = location.latitude
        longitude = location.longitude
        accuracy = location.accuracy
        provider = if (location.isMock) "mock" else location.provider
        timestamp = location.time
        fuzzType = if (LocationPermissionUtils.hasPrecisePermission(context)) 0 else 2
    }
}

/*
 * Reports whether the coarse or precise location permission is granted, and whether the system
 * location switch is on. Each check returns false when the context is null.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

/** The system's location permissions and location switch, read from the context. */
object LocationPermissionUtils {

    /**
     * A null context yields null, which never equals PERMISSION_GRANTED, so the result is false.
     */
    @JvmStatic
    fun hasCoarsePermission(context: Context?): Boolean =
        context?.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasPrecisePermission(context: Context?): Boolean =
        context?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * The result is false when the context is null, when the service is not a LocationManager, or
     * when location is switched off.
     */
    @JvmStatic
    fun isServiceEnabled(context: Context?): Boolean =
        (context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.isLocationEnabled == true
}

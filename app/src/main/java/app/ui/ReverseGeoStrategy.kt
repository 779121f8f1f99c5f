/*
 * Fills in the reverse-geocoded address of a fresh successful location, or of a mock-provider
 * result when mocking is on, using the platform Geocoder. Every path returns a pass result. A
 * missing geocoder, an empty lookup or an exception never stops the chain; it only leaves
 * reversedGeo unset.
 */
package app.ui

import android.content.Context
import android.location.Geocoder
import com.bytedance.i18n.location.api.ReversedGeo

/**
 * Reverse geocoding via Android Geocoder.
 */
class ReverseGeoStrategy(
    val context: Context,
    val enabled: Boolean,
    val mockProvider: () -> Boolean,
) : app.ui.LocationStrategy2 {

    override fun priority() = -1000
    override fun name() = "reverse_geo"

    override fun shouldApply(ctx: app.ui.LocationContext): Boolean {
        val result = ctx.data ?: return false
        // The mock clause ignores success, cache and enabled, so a cached mock result is still
        // geocoded when mockProvider() returns true.
        return (result.isSuccess() && !result.isCache && enabled) ||
            (mockProvider() && result.provider == "mock")
    }

    override fun process(ctx: app.ui.LocationContext): StrategyResult2 {
        val result = ctx.data ?: return StrategyResults.pass(ctx)
        val lat = result.latitude
        val lon = result.longitude

        if (Geocoder.isPresent()) {
            // The Geocoder lookup blocks and can throw. Any failure is swallowed here, and the
            // first of up to 10 results that has coordinates is used.
            runCatching {
                val geocoder = Geocoder(context)
                // The first address that carries coordinates is used
                geocoder.getFromLocation(lat, lon, 10)
                    ?.firstOrNull { address -> address.hasLatitude() && address.hasLongitude() }
                    ?.let { address ->
                        result.reversedGeo = ReversedGeo(
                            AddressApiProxy.getCountryName(address, PrivacyCert("dzBzEgAjS8/YVFkiQFyNN/m6abexR8WXbuK7oK77isJPSM93Ij6ZPnYb0yyCZ+hEXW/2+nvOYNWNZsjS7vwGnWd3Bjt7gT3WEfZX6HU/nCx22neV4cEDoXuKF5Lzqb+06BIt+KW+aNj34GcI9y3VOMcROZvLE2u2Iotj2wcBgvXJElzkaspkYSrFqmWU", null)),
                            address.adminArea,
                            address.subAdminArea,
                            address.locality,
                            address.subLocality,
                            AddressApiProxy.getCountryCode(address, PrivacyCert("dzBzEgAjS8/YVFkiQFyNN/m6abexR8WXbuK7oK77isJPSM93Ij6ZPnYb0yyCZ+hEXW/2+nvOYNWNZsjS7vwGnWd3Bjt7gT3WEfZX6HU/nCx22neV4cEDoXuKF5Lzqb+06BIt+KW+aNj34GcI9y3VOMcROZvLE2u2Iotj2wcBgvXJElzkaspkYSrFqmWU", null)),
                            address.postalCode,
                        )
                    }
            }
        }
        return StrategyResults.pass(ctx)
    }
}

package app.ui;

import android.content.Context;
import android.location.LocationManager;

import com.bytedance.i18n.location.api.LocationClient;

import java.util.Locale;

/**
 * Factory for creating LocationInfo snapshots.
 * Gathers location configuration data from multiple system sources.
 */
public final class LocationInfoFactory {

    /**
     * Creates a new LocationInfo snapshot with current system state.
     * Consolidates location configuration from carrier, system settings, and app permissions.
     *
     * @param context Application context for system service access
     * @param locale  Target locale; if null, uses device default locale
     * @return Populated LocationInfo instance
     */
    public static LocationInfo5 create(Context context, Locale locale) {
        // Gather carrier info
        String carrierRegion = CarrierRegionProvider.getCarrierRegion(context);
        String mccMnc = CarrierRegionProvider.getMccMnc(context);

        // Resolve locale with fallback to system default
        Locale effectiveLocale = (locale != null) ? locale : Locale.getDefault();
        String systemRegion = LocaleCache.getRegionCached(effectiveLocale);
        String systemLanguage = ViewUtils.formatLanguage(effectiveLocale);
        String localeStr = effectiveLocale.toString();

        // Get permission status
        LocationClient client = LocationClientHolder.client;
        // Encoded as 1 when granted and 71 otherwise, matching the LocationInfo5.permission doc.
        int systemPermission = client.isLocationPermissionGranted(context) ? 1 : 71;

        // Location mode: 1 while the location service is off, otherwise provider bit flags
        int locationMode = 1;
        // Service off keeps mode 1. Service on resets it to 0, so 0 means the service is on but
        // permission is missing or no flag below is set.
        if (client.isLocationServiceEnabled(context)) {
            boolean permissionGranted = client.isLocationPermissionGranted(context);
            locationMode = 0;
            if (permissionGranted) {
                LocationManager locationManager = (LocationManager)
                        ViewUtils.getSystemService(context, Context.LOCATION_SERVICE);

                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Plain assignment is enough because the mode is still 0 here; later flags are
                    // OR-ed in. GPS, network and passive all on gives 2|4|8 = 14.
                    locationMode = 2;
                }
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationMode |= 4;
                }
                if (locationManager.isProviderEnabled("passive")) {
                    locationMode |= 8;
                }
                // The 0x20 flag needs extended mode enabled and not restricted. All four flags
                // together give 2|4|8|0x20 = 46.
                if (client.isExtendedModeEnabled(context) && !client.isExtendedModeRestricted(context)) {
                    locationMode |= 0x20;
                }
            }
        }

        // Build permission state
        PermissionState8 permissionState = new PermissionState8(
                client.getInAppPreciseState(),
                client.getLocationPermissionState(context),
                client.getSystemPermissionLevel(context),
                client.isLocationServiceEnabled(context) ? 1 : 0
        );

        // Arguments are positional and must follow the LocationInfo5 constructor order.
        return new LocationInfo5(
                carrierRegion,       // carrierRegion
                systemLanguage,      // systemLanguage
                localeStr,           // locale
                locationMode,        // locationMode
                mccMnc,              // mccMnc
                carrierRegion,       // networkSimRegion (same value as carrierRegion)
                systemPermission,    // permission
                systemRegion,        // systemRegion
                permissionState      // permissionState
        );
    }
}

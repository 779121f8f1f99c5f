package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable container for location-related system configuration.
 * Aggregates carrier information, system locale settings, and permission states
 * into a single snapshot.
 */
public final class LocationInfo5 {

    public static final int LOCATION_INFO_VERSION = 0;

    public final String carrierRegion;

    public final String systemLanguage;

    public final String locale;

    /**
     * Location mode: 1 when the location service is off, otherwise a bitmask of
     * GPS (2), network (4) and passive (8) providers plus 0x20.
     */
    public final int locationMode;

    public final String mccMnc;

    public final String networkSimRegion;

    /**
     * 1 if location permission is granted, otherwise 71.
     */
    public final int permission;

    public final String systemRegion;

    /**
     * Detailed location permission breakdown.
     */
    public final PermissionState8 permissionState;

    /**
     * Serializes this location info to JSON.
     *
     * @return JSONObject containing all location configuration fields
     */
    public JSONObject toJson() throws JSONException {
        // Nested permission keys go under unified_location_permission. permissionState must be
        // non-null, or this throws NullPointerException.
        JSONObject json = new JSONObject();
        JSONObject permissionJson = new JSONObject();
        permissionJson.put("in_app_precise_mode", permissionState.inAppPreciseMode);
        permissionJson.put("overall_location_permission_status", permissionState.overallPermissionStatus);
        permissionJson.put("system_app_permission_status", permissionState.systemAppPermissionStatus);
        permissionJson.put("system_location_service_status", permissionState.systemLocationServiceStatus);
        json.put("unified_location_permission", permissionJson);
        // Null strings are written as empty strings, so these keys are always present.
        json.put("carrier_region", carrierRegion != null ? carrierRegion : "");
        json.put("network_sim_region", networkSimRegion != null ? networkSimRegion : "");
        json.put("system_region", systemRegion != null ? systemRegion : "");
        json.put("mcc_mnc", mccMnc != null ? mccMnc : "");
        // The same value is written under both mcc_mnc and mccmnc.
        json.put("mccmnc", mccMnc != null ? mccMnc : "");
        json.put("system_language", systemLanguage != null ? systemLanguage : "");
        // locale gets no empty-string default, and org.json's put drops the key when the value is
        // null.
        json.put("locale", locale);
        // Both ints are written as-is, so the 1/71 and bitmask encodings reach the JSON unchanged.
        json.put("permission", permission);
        json.put("location_mode", locationMode);
        return json;
    }

    /**
     * Stores every argument as given, with no null checks or validation.
     */
    public LocationInfo5(
            String carrierRegion,
            String systemLanguage,
            String locale,
            int locationMode,
            String mccMnc,
            String networkSimRegion,
            int permission,
            String systemRegion,
            PermissionState8 permissionState
    ) {
        this.carrierRegion = carrierRegion;
        this.systemLanguage = systemLanguage;
        this.locale = locale;
        this.locationMode = locationMode;
        this.mccMnc = mccMnc;
        this.networkSimRegion = networkSimRegion;
        this.permission = permission;
        this.systemRegion = systemRegion;
        this.permissionState = permissionState;
    }
}

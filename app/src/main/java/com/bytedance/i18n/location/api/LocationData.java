/*
 * Holds one location result as public mutable fields, filled by hand or copied with copyOf.
 * error() builds a failed result that sets only the code and message, leaving every other field at
 * its default. Shared error results come as an eager EMPTY and as lazy holders built on first
 * access.
 */
package com.bytedance.i18n.location.api;

import kotlin.Lazy;
import kotlin.LazyKt;

/** One location result: coordinates, their cache and fuzz state, and an error code (0 is success). */
public class LocationData {
    /**
     * Built once at class load; its fields are public and mutable, so a change to it is seen by
     * every user of EMPTY.
     */
    public static final LocationData EMPTY = error(-1, "empty");

    public static final Lazy<LocationData> NO_PERMISSION = lazyError(-3, "no_permission");
    /**
     * Several codes appear twice with different messages, e.g. -10004 here and in error10004; they
     * are separate instances, and only errMsg tells them apart.
     */
    public static final Lazy<LocationData> INIT_FAIL_REGION_BLOCKED = lazyError(-10004, "init_fail_region_blocked");
    public static final Lazy<LocationData> INIT_FAIL_CERT_INVALID = lazyError(-10003, "init_fail_cert_invalid");
    public static final Lazy<LocationData> INIT_FAIL_CONSENT_INVALID = lazyError(-10002, "init_fail_consent_invalid");
    public static final Lazy<LocationData> NO_HOOK_RESULT = lazyError(-10001, "no_hook_result");
    public static final Lazy<LocationData> INIT_FAIL_UNKNOWN = lazyError(-10000, "not_initialized");
    public static final Lazy<LocationData> error4001 = lazyError(-4001, "encryption_failed");
    public static final Lazy<LocationData> error1001 = lazyError(-1001, "cert_invalid");
    public static final Lazy<LocationData> error10004 = lazyError(-10004, "not_initialized_config_query_failed");
    public static final Lazy<LocationData> error10003 = lazyError(-10003, "not_initialized_config_not_found");
    public static final Lazy<LocationData> error10002 = lazyError(-10002, "not_initialized_yu");
    public static final Lazy<LocationData> error10001 = lazyError(-10001, "not_initialized_nl");
    public static final Lazy<LocationData> error10000 = lazyError(-10000, "not_initialized");
    public static final Lazy<LocationData> error2004 = lazyError(-2004, "blocked");
    public static final Lazy<LocationData> error2003 = lazyError(-2003, "unconsented");
    public static final Lazy<LocationData> error2002 = lazyError(-2002, "bg_blocked");
    public static final Lazy<LocationData> error2001 = lazyError(-2001, "region_blocked");
    public static final Lazy<LocationData> defaultError = lazyError(-2, "strategy_error");

    /**
     * An error result keeps 0.0 for both coordinates, so they mean something only when isSuccess
     * holds.
     */
    public double latitude;
    public double longitude;
    public float accuracy;
    public String provider;
    public long timestamp;
    public int locateType;
    public String coordinateSystem = "wgs84";
    public int errCode;
    public String errMsg;
    public boolean isCache;
    /** 0 fresh, 1 the SDK's own cache, 2 the system's last known location. */
    public int cacheType;
    /** 0 precise, otherwise fuzzed. */
    public int fuzzType;
    public String encryptedLatitude;
    public String encryptedLongitude;
    public String encryptedGeoHash;
    public String encryptedH3;
    public String encryptedS2;
    public String gridExtra = "";
    public String gridHash = "";
    public String gridInfo = "";
    public String district;
    public Address address;
    public ReversedGeo reversedGeo;

    public boolean isSuccess() {
        return errCode == 0;
    }

    /** A successful result that carries a fix time. */
    public boolean isValid() {
        // E.g. errCode 0 with timestamp 0 is a success but not valid.
        return errCode == 0 && timestamp > 0;
    }

    public static LocationData error(int code, String message) {
        LocationData data = new LocationData();
        data.errCode = code;
        data.errMsg = message;
        return data;
    }

    private static Lazy<LocationData> lazyError(int code, String message) {
        // Kotlin's default lazy is synchronized, so each holder builds its result at most once,
        // even across threads, and then returns that same instance.
        return LazyKt.lazy(() -> error(code, message));
    }

    /**
     * Shallow: address and reversedGeo are shared with the source, so changing their fields shows
     * in both; every other field is a primitive or a string.
     */
    public static LocationData copyOf(LocationData o) {
        LocationData d = new LocationData();
        d.latitude = o.latitude;
        d.longitude = o.longitude;
        d.accuracy = o.accuracy;
        d.provider = o.provider;
        d.timestamp = o.timestamp;
        d.locateType = o.locateType;
        d.coordinateSystem = o.coordinateSystem;
        d.errCode = o.errCode;
        d.errMsg = o.errMsg;
        d.isCache = o.isCache;
        d.cacheType = o.cacheType;
        d.fuzzType = o.fuzzType;
        d.encryptedLatitude = o.encryptedLatitude;
        d.encryptedLongitude = o.encryptedLongitude;
        d.encryptedGeoHash = o.encryptedGeoHash;
        d.encryptedH3 = o.encryptedH3;
        d.encryptedS2 = o.encryptedS2;
        d.gridExtra = o.gridExtra;
        d.gridHash = o.gridHash;
        d.gridInfo = o.gridInfo;
        d.district = o.district;
        d.address = o.address;
        d.reversedGeo = o.reversedGeo;
        return d;
    }

    @Override
    public String toString() {
        // Leaves out the encrypted, grid and address fields; e.g. error(-1, "empty") prints
        // LocationData(0.0,0.0 err=-1 empty cache=false/0 fuzz=0).
        return "LocationData(" + latitude + "," + longitude + " err=" + errCode + " " + errMsg + " cache=" + isCache
                + "/" + cacheType + " fuzz=" + fuzzType + ")";
    }
}

package com.bytedance.i18n.location.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import app.ui.LocationConsumer;
import app.ui.LocationRequest;
import kotlin.Pair;

/** The location client: device location through the SDK's pipeline, and the location permission states. */
public interface LocationClient {
    int getLastErrorCode();

    boolean isInitialized();

    /** Whether the user has agreed to location use; BlockStrategy refuses requests without it. */
    boolean hasConsent();

    void requestCurrentLocation(LocationConsumer<LocationData> consumer, LocationRequest request);

    boolean isCoarseLocationGranted(Context context);

    boolean isPreciseLocationGranted(Context context);

    boolean isLocationPermissionGranted(Context context);

    boolean isLocationServiceEnabled(Context context);

    int getSystemPermissionLevel(Context context);

    int getLocationPermissionState(Context context);

    int getInAppPreciseState();

    boolean isInAppPreciseEnabled();

    Pair<Boolean, String> checkBlockedRegion();

    /** Location also in the background. */
    default boolean isExtendedModeEnabled(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The battery saver limits location. */
    default boolean isExtendedModeRestricted(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power != null && power.isPowerSaveMode()
                && power.getLocationPowerSaveMode() != PowerManager.LOCATION_MODE_NO_CHANGE;
    }
}

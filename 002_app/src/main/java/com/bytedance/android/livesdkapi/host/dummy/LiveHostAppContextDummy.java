/*
 * Supplies the host app-context interface with fixed answers, so the live module can call it when
 * no real host stands behind it. Apart from currentLocale, which reads the JVM default locale, and
 * detectFragLeakOffline, which hands its argument to FragLeakDetector, every method returns a
 * constant or null, or does nothing. There are no fields, so instances share no state and the
 * methods may be called in any order. The class can be subclassed, but each method is final, so a
 * subclass cannot change any of these answers.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.AbilityHost;
import app.ui.AppForeBackgroundCallback;
import app.ui.CrashCallback;
import app.ui.Disposable2;
import app.ui.FragLeakDetector;
import app.ui.GameScanner;
import app.ui.GameScannerParams;
import app.ui.HighLightImage;
import app.ui.HostActivity;
import app.ui.LifeCycleCallback;
import app.ui.LocationCallback;
import app.ui.PageEventCallback;
import app.ui.PermissionCallback;
import app.ui.PermissionResultCallback;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.Locale;
import java.util.Map;

public class LiveHostAppContextDummy implements IHostAppContext {
    @Override
    public final void onInit() {
    }

    @Override
    public final int liveId() {
        // The id is always 12; no argument or state affects it.
        return 12;
    }

    @Override
    public final String appName() {
        return "";
    }

    @Override
    public final int appId() {
        return 0;
    }


    @Override
    public final String getSessionId() {
        return "";
    }

    @Override
    public final boolean isLiveInhouse() {
        return false;
    }

    @Override
    public final Context context() {
        // Null rather than an Android context, so any caller that passes context() on to Android
        // APIs needs a context of its own.
        return null;
    }

    @Override
    public final void postHighLightImage(HighLightImage img) {

    }

    @Override
    public final String currentRegionCode() {
        return "";
    }

    @Override
    public final void startPhoneAsCameraActivity(Context context, Map<String, String> params) {
        // Returns at once without starting anything; the params map is never read.
        return;
    }

    @Override
    public final boolean isPpe() {
        return false;
    }

    @Override
    public final boolean isM2() {
        return false;
    }

    @Override
    public final String getPpeLane() {
        return "";
    }

    @Override
    public final String getBoeLane() {
        return "";
    }

    @Override
    public final boolean isBoe() {
        return false;
    }

    @Override
    public final Locale currentLocale() {
        // Follows the current JVM default locale, so a Locale.setDefault call elsewhere changes
        // what later calls return. The fixed strings, such as getAppLanguage, do not change this
        // way.
        return Locale.getDefault();
    }

    @Override
    public final boolean isOfflineOrIsRegressionTest() {
        return false;
    }

    @Override
    public final long currentTimeMillis() {
        // Returns 0 instead of reading the clock, so a duration measured between two calls to this
        // method is always 0.
        return 0;
    }

    /**
     * The callback is never invoked and timeOutMillis is ignored, so no location and no error ever
     * reach the caller; fetchLocationForHost behaves the same way.
     */
    @Override
    public final void fetchLocation(String scene, String category, LocationCallback callback, Long timeOutMillis) {
    }

    @Override
    public final void fetchLocationForHost(String scene, String category, LocationCallback callback, Long timeOutMillis) {
    }


    @Override
    public final int getVersionCodeInt() {
        return 0;
    }

    @Override
    public final int getUpdateVersionCode() {
        return 0;
    }

    @Override
    public final String getVersionName() {
        return "";
    }

    @Override
    public final String getChannel() {
        return "";
    }

    @Override
    public final String getIapKey() {
        return "";
    }

    @Override
    public final String getBuildNumber() {
        return "";
    }

    @Override
    public final String getAppLanguage() {
        return "";
    }

    @Override
    public final boolean isOffline() {
        return false;
    }

    @Override
    public final boolean isRegressionTest() {
        return false;
    }


    @Override
    public final boolean isAppBackground() {
        // This method and isAppForeground both return false, so the app reads as neither
        // foreground nor background, and one state cannot be derived by negating the other.
        return false;
    }


    @Override
    public final void openQrScannerPage(Context context) {

    }

    @Override
    public final boolean isAppForeground() {
        return false;
    }


    @Override
    public final long getAppFeedEndTime() {
        return 0;
    }


    @Override
    public final void registerPageEventCallback(PageEventCallback pageEventCallback) {

    }

    @Override
    public final void detectFragLeakOffline(Object obj) {
        // The only method that passes work on: this object and obj go to FragLeakDetector.detect,
        // and that call decides what happens.
        FragLeakDetector.detect(this,obj);
    }

    @Override
    public final void registerLifeCycleCallback(LifeCycleCallback lifeCycleCallback) {

    }

    @Override
    public final void registerCrashCallback(CrashCallback crashCallback) {

    }

    @Override
    public final Disposable2 registerAppEnterForeBackgroundCallback(AppForeBackgroundCallback appForeBackgroundCallback) {
        // Returns null rather than a Disposable2, and the callback is never registered. A caller
        // that keeps the result in order to dispose it later has to check for null first.
        return null;
    }

    @Override
    public final boolean isLocalTest() {
        return false;
    }

    @Override
    public final boolean isEnableLive() {
        return false;
    }

    @Override
    public final String getVersionCode() {
        return "";
    }

    @Override
    public final double getVolume() {
        return 0;
    }

    @Override
    public final long getApplicationInitTime() {
        return 0;
    }

    @Override
    public final boolean isLocationPermissionGranted(Context context) {
        // With isLocationServiceEnabled also false and both requestLocationPermission methods
        // empty, location always reads as unavailable.
        return false;
    }

    @Override
    public final boolean isLocationServiceEnabled(Context context) {
        return false;
    }

    @Override
    public final void requestLocationPermission(String scene, String category, HostActivity activityInstance, PermissionCallback callBack, PermissionResultCallback resultCallback) {
    }

    @Override
    public final void requestLocationPermissionForHost(String scene, String category, HostActivity activityInstance, Fragment fragment, PermissionCallback callBack, PermissionResultCallback resultCallback) {
    }

    /**
     * This method and getLifecycleOwner both return null, whatever view and host are passed.
     */
    @Override
    public final AbilityHost getScope(View view, HostActivity host) {
        return null;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner(View view, HostActivity host) {
        return null;
    }

    @Override
    public final String getServerDeviceId() {
        return "";
    }

    @Override
    public final long getPowerRate() {
        return 0;
    }

    @Override
    public final boolean hasPlayerHardDecodeSupport(boolean hardDecode) {
        return false;
    }

    @Override
    public final boolean isCoin() {
        return false;
    }

    @Override
    public final String getAppBuildTime() {
        // The build time is the string "0", not an empty string, so Long.parseLong on it yields 0
        // where an empty string would throw NumberFormatException.
        return "0";
    }

    @Override
    public final String getIDCTypeUpperCase() {
        return "";
    }

    @Override
    public final int getShortVersionCode() {
        return 0;
    }

    @Override
    public final boolean isInMusicallyRegion() {
        return false;
    }


    @Override
    public final boolean isInBottomLiveTab() {
        return false;
    }

    @Override
    public final GameScanner initGameScanner(Context context, SurfaceHolder surfaceHolder, GameScannerParams params, String log) {
        // No scanner is created, and the context, surface holder and params are never touched.
        return null;
    }
}

/*
 * Exercises the location client that LocationClientHolder shares, under Robolectric, against an
 * in-process LocationServer whose received paths and bodies can be read back. Each test builds a
 * ClientConfig2, runs startInitialization and idles the main looper for the consent check. It then
 * requests locations on the worker looper and feeds the shadow LocationManager a GPS fix. The
 * client is one shared object, so tearDown deInits it and drops its cache between tests, while a
 * fresh CacheManager5 reads back the persisted cache. Results arrive through callbacks collected
 * into a list, and error codes are checked for refusals, init failures and the cache path.
 */
package com.bytedance.i18n.location.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.ui.AccuracyRequirement;
import app.ui.CacheManager5;
import app.ui.CertConfig;
import app.ui.ClientConfig2;
import app.ui.LocationClientHolder;
import app.ui.LocationRequest;
import app.ui.ServerConfig;

import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.i18n.location.api.LocationData;
import com.bytedance.i18n.location.server.LocationServer;

import helpers.WorkerHandlerHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's location client, as LocationClientHolder hands it out, against the stand-in location server. */
@RunWith(RobolectricTestRunner.class)
public class LocationClientImplTest {
    /**
     * One client serves all tests, so state left by one test would leak into the next without
     * tearDown.
     */
    final LocationClientImpl client = LocationClientHolder.client;
    Application app;
    LocationServer server;
    /**
     * Collects every LocationData the client hands to its callback; it is cleared before each
     * request so index 0 is that request's answer.
     */
    final List<LocationData> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LocationServer();
        // Both location permissions are granted and GPS is on, so each test starts from full
        // precise access unless it denies something.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setLocationEnabled(true);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // deInit runs first, then the in-memory cache is dropped and the server stopped, so the
        // next test starts uninitialized with no cached fix.
        client.deInit();
        client.locationCache = null;
        server.stop();
    }

    LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    ClientConfig2 config() {
        // Points the submit, status and wifi-submit paths at the local server and uses a token
        // cert under the init cert name; the last lambda always supplies "42".
        ClientConfig2 config = new ClientConfig2(app, new ServerConfig(server.url(), "/location/submit/",
                "/location/status/", "/location/wifi/submit/"), new CertConfig(TokenCert.with("bpea-location_init")), () -> "42");
        // In-app precise state 1, together with both system permissions, is what gives permission
        // state 2 below.
        config.getInAppPreciseState().set(1);
        // Region US with a provider answering "us"; blockedRegionRefusesRequests blocks US and
        // gets (true, "US") back.
        config.setRegions(java.util.Collections.singleton("US"));
        config.setRegionProvider(() -> "us");
        return config;
    }

    /** Starts the client and runs the main-thread consent check; returns the init result code. */
    int init(ClientConfig2 config) {
        // Integer.MIN_VALUE marks that the init callback has not run, so a missing callback shows
        // as that value rather than a real code.
        int[] code = {Integer.MIN_VALUE};
        client.startInitialization(config, null, (c, message) -> {
            code[0] = c;
            return kotlin.Unit.INSTANCE;
        });
        // The consent check runs on the main looper, so init reports its code only after that
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return code[0];
    }

    static LocationRequest request(AccuracyRequirement accuracy) {
        LocationRequest request = new LocationRequest("test", null);
        // Accuracy is set on the field after construction; the request is named "test" and carries
        // no cert info.
        request.accuracyRequirement = accuracy;
        return request;
    }

    /** Asks for the current location and lets the device report one at (lat, lon). */
    LocationData currentLocation(LocationRequest request, double lat, double lon) {
        // The request is queued on the worker looper. Idling it once lets the client start
        // listening, then the simulated GPS fix with 5 m accuracy and the current time is
        // delivered and the worker idled again, giving exactly one result.
        results.clear();
        client.requestCurrentLocation(results::add, request);
        Looper worker = WorkerHandlerHolder.getHandler().getLooper();
        shadowOf(worker).idle();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(location);
        shadowOf(worker).idle();
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void currentLocationComesFromTheDeviceWithTheServersGeocode() {
        // Init code 0 is success.
        assertEquals(0, init(config()));
        LocationData data = currentLocation(request(AccuracyRequirement.Province), 48.8566, 2.3522);
        assertEquals(0, data.errCode);
        assertEquals(48.8566, data.latitude, 1e-9);
        // A province-level request gives fuzzType 0, unlike the 2 seen on coarse cache entries and
        // district requests.
        assertEquals(0, data.fuzzType);
        assertNotNull(data.encryptedLatitude);
        assertNotNull(data.address.country.geoNameId);
        assertNotNull(data.address.adminArea);
        // The first request the server saw was the location submit that filled the address.
        assertEquals("/location/submit/", server.requests.get(0)[0]);
    }

    @Test
    public void lastLocationIsTheCachedFixOrTheInitError() {
        LocationRequest request = request(AccuracyRequirement.None);
        // Before any init the client answers -10000.
        assertEquals(-10000, client.getLastLocation(request).errCode);
        assertEquals(0, init(config()));
        // After init but before any fix nothing is cached, giving -1.
        assertEquals(-1, client.getLastLocation(request).errCode);
        currentLocation(request, 10.5, 20.25);
        LocationData cached = client.getLastLocation(request);
        assertEquals(0, cached.errCode);
        // The fix just delivered comes back from the cache with cacheType 1.
        assertTrue(cached.isCache);
        assertEquals(1, cached.cacheType);
        assertEquals(10.5, cached.latitude, 1e-9);
        // maxAgeMs -2 switches to the system's last known location, marked cacheType 2, which
        // still holds the simulated longitude 20.25.
        request.maxAgeMs = -2L;
        LocationData systemLast = client.getLastLocation(request);
        assertEquals(2, systemLast.cacheType);
        assertEquals(20.25, systemLast.longitude, 1e-9);
    }

    @Test
    public void initFailuresAndDeInitAnswerTheCallbacks() {
        // A null cert fails init with -2001 and leaves -10003 as the last error, which
        // getLastLocation also reports.
        ClientConfig2 noCert = new ClientConfig2(app, new ServerConfig(server.url(), "/s/", "/st/", "/w/"),
                new CertConfig(null), () -> "42");
        assertEquals(-2001, init(noCert));
        assertEquals(-10003, client.getLastErrorCode());
        assertEquals(-10003, client.getLastLocation(request(AccuracyRequirement.None)).errCode);

        ClientConfig2 noConsent = config();
        // Refused consent gives -3001 to the callback and -10002 as the last error.
        noConsent.setConsentProvider(() -> false);
        assertEquals(-3001, init(noConsent));
        assertEquals(-10002, client.getLastErrorCode());

        int[] code = {1};
        client.startInitialization(config(), null, (c, m) -> {
            code[0] = c;
            return kotlin.Unit.INSTANCE;
        });
        // deInit before the main looper runs the consent check answers the pending callback with
        // -10000 at once and resets the last error to 0; idling afterwards does not initialize the
        // client.
        client.deInit();
        assertEquals(-10000, code[0]);
        assertEquals(0, client.getLastErrorCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(client.isInitialized());
    }

    @Test
    public void permissionServiceAndInAppPreciseStates() {
        ClientConfig2 config = config();
        assertEquals(0, init(config));
        // Granted system permissions with in-app precise state 1 give state 2 and the precise
        // level; in-app state 2 lowers the state to 1.
        assertEquals(2, client.getLocationPermissionState(app));
        assertEquals("precise", client.getPermissionLevel());
        config.getInAppPreciseState().set(2);
        assertEquals(1, client.getLocationPermissionState(app));
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Coarse permission alone gives system level 1; with both denied, a request is refused
        // with -3 without reaching the device.
        assertEquals(1, client.getSystemPermissionLevel(app));
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(-3, currentLocationWithoutDevice().errCode);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the location switch off, fine permission alone still gives system level 0 and
        // permission state 0.
        shadowOf(locationManager()).setLocationEnabled(false);
        assertEquals(0, client.getSystemPermissionLevel(app));
        assertEquals(0, client.getLocationPermissionState(app));
    }

    /**
     * For requests refused before any device work: the callback runs inside
     * requestCurrentLocation, so no looper is idled before the size check.
     */
    LocationData currentLocationWithoutDevice() {
        results.clear();
        client.requestCurrentLocation(results::add, request(AccuracyRequirement.None));
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void blockedRegionRefusesRequests() {
        ClientConfig2 config = config();
        // Blocking the config's own region makes checkBlockedRegion report (true, "US") and makes
        // requests fail with -2001.
        config.setBlockedRegions(java.util.Collections.singleton("US"));
        assertEquals(0, init(config));
        assertEquals(new kotlin.Pair<>(true, "US"), client.checkBlockedRegion());
        assertEquals(-2001, currentLocationWithoutDevice().errCode);
    }

    @Test
    public void lookupCoordinatesReadsPlainAndEncryptedOnes() {
        // Before init even plain numeric strings read as (0.0, 0.0). After init, a pair encrypted
        // by the client's decryptor round-trips to 1.5, -2.25, and an unreadable latitude with a
        // null longitude gives (0.0, 0.0).
        assertEquals(new kotlin.Pair<>(0.0, 0.0), client.lookupCoordinates("1.5", "2.5"));
        assertEquals(0, init(config()));
        kotlin.Pair<String, String> encrypted = client.locationManager.getDecryptor().encrypt(1.5, -2.25, null);
        assertEquals(new kotlin.Pair<>(1.5, -2.25), client.lookupCoordinates(encrypted.getFirst(), encrypted.getSecond()));
        assertEquals(new kotlin.Pair<>(0.0, 0.0), client.lookupCoordinates("north", null));
    }

    @Test
    public void cacheIsPersistedAndCleared() {
        assertEquals(0, init(config()));
        currentLocation(request(AccuracyRequirement.None), 1.25, 3.5);
        // A new CacheManager5 with the same options reads what the request persisted: the fine fix
        // at latitude 1.25 marked as cache, and a coarse copy with fuzzType 2.
        CacheManager5 reloaded = new CacheManager5(app, config().getCacheOptions());
        assertEquals(1.25, reloaded.getFineLocation().latitude, 1e-9);
        assertTrue(reloaded.getFineLocation().isCache);
        assertEquals(2, reloaded.getCoarseLocation().fuzzType);
        // Clearing empties both the in-memory and the persisted cache.
        client.clearLocationCache();
        assertEquals(-1, client.getLastLocation(request(AccuracyRequirement.None)).errCode);
        assertNull(new CacheManager5(app, config().getCacheOptions()).getFineLocation());
    }

    @Test
    public void foregroundFollowsTheLocationSwitchAndUploadsTheStatusUntilBackground() {
        assertEquals(0, init(config()));
        // Foreground work runs on the worker looper and registers a providers-changed receiver.
        // The status upload goes out only after the main looper is advanced one second and the
        // worker idled.
        client.onAppForeground();
        Looper worker = WorkerHandlerHolder.getHandler().getLooper();
        shadowOf(worker).idle();
        assertTrue(listensToTheLocationSwitch());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shadowOf(worker).idle();
        assertEquals("/location/status/", server.requests.get(0)[0]);
        // Status 2 matches the full permission state set up in setUp.
        assertTrue(server.requests.get(0)[1].contains("\"system_app_permission_status\":2"));
        // Backgrounding removes the providers-changed receiver once the main looper runs.
        client.onAppBackground();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listensToTheLocationSwitch());
    }

    boolean listensToTheLocationSwitch() {
        // True while any registered receiver's filter has the providers-changed action.
        return shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.intentFilter.hasAction(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    @Test
    public void wifiNetworksAreSubmittedUnderTheServersRule() {
        ClientConfig2 config = config();
        // With this wifi config and one scan result, a location request also sends a wifi submit.
        config.setWifiConfig(new app.ui.ConfigProvider2(true, false, false));
        assertEquals(0, init(config));
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(java.util.Collections.singletonList(
                org.robolectric.shadows.ShadowScanResult.newInstance("home", "aa:bb:cc:dd:ee:ff", "", -50, 2412)));
        currentLocation(request(AccuracyRequirement.Province), 35.68, 139.76);
        // Index 0 is the location submit and index 1 the wifi submit, whose body lists the network
        // as BSSID|SSID.
        String[] submit = server.requests.get(1);
        assertEquals("/location/wifi/submit/", submit[0]);
        assertTrue(submit[1].contains("aa:bb:cc:dd:ee:ff|home"));
    }

    /** The app's cert service as the host hands it in: one cert with district geocoding, precise off. */
    static class CertServiceOfTheHost implements app.ui.CertService {
        /**
         * Mutable so the test can change it after init: with 2 the permission state is 1, and with
         * 1 it is 2.
         */
        int lastState = 2;

        @Override public app.ui.CertRules getCertRules() {
            // One rule keyed by the init cert name. Requests carrying that cert become District
            // requests whose cacheTime is 30 000 ms from the 30 here, while other cert names are
            // refused with -1001.
            return new app.ui.CertRules("bpea-location_init", null, java.util.Collections.singletonMap(
                    "bpea-location_init", new app.ui.CertRule(5000L, 30L, 20, null)));
        }
        @Override public boolean isInitAllowed() { return true; }
        @Override public int getErrorCode() { return 0; }
        @Override public String getErrorMessage() { return null; }
        @Override public int getLastState() { return lastState; }
        @Override public boolean isDowngradeEnabled() { return true; }
        @Override public boolean hasPreciseConsent(String userId) { return false; }
        @Override public int status() { return 2; }
        @Override public boolean requiresConsent() { return false; }
        @Override public boolean hasPermission(String permission) { return true; }
    }

    @Test
    public void certServiceRulesTheRequestsAndThePreciseConsentIsAsked() {
        // Records a trigger/downgrade pair each time the consent callback is asked.
        List<String> asked = new ArrayList<>();
        ClientConfig2 config = config();
        config.setConsentConfig(new app.ui.ConsentConfig(new java.util.HashSet<>(java.util.Arrays.asList(
                helpers.ConsentTrigger.SDK_INIT, helpers.ConsentTrigger.BEFORE_LOCATION)), (trigger, downgrade) -> {
                    asked.add(trigger + "/" + downgrade);
                    return kotlin.Unit.INSTANCE;
                }));
        CertServiceOfTheHost certService = new CertServiceOfTheHost();
        int[] code = {1};
        client.startInitialization(config, certService, (c, m) -> {
            code[0] = c;
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Init with a cert service succeeds, and the in-app precise state comes from it as 2.
        assertEquals(0, code[0]);
        assertEquals(2, client.getInAppPreciseState());
        assertEquals(1, client.getLocationPermissionState(app));

        LocationRequest request = new LocationRequest("test", new app.ui.ClientCertInfo(TokenCert.with("bpea-location_init"), "test", null));
        LocationData data = currentLocation(request, 52.52, 13.40);
        assertEquals(AccuracyRequirement.District, request.accuracyRequirement);
        assertEquals(30_000L, request.cacheTime);
        assertNotNull(data.address.city);
        // District requests yield fuzzType 2 and a city in the address.
        assertEquals(2, data.fuzzType);
        // Consent was asked at SDK init and before the location request, both with downgrade true
        // from the cert service.
        assertEquals(java.util.Arrays.asList("SDK_INIT/true", "BEFORE_LOCATION/true"), asked);

        LocationRequest unknown = new LocationRequest("test", new app.ui.ClientCertInfo(TokenCert.with("bpea-other"), "test", null));
        results.clear();
        client.requestCurrentLocation(results::add, unknown);
        assertEquals(-1001, results.get(0).errCode);
        certService.lastState = 1;
        assertEquals(2, client.getLocationPermissionState(app));
    }
}

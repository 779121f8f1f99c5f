package com.bytedance.i18n.location.core;

import static org.junit.Assert.assertEquals;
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
    final LocationClientImpl client = LocationClientHolder.client;
    Application app;
    LocationServer server;
    final List<LocationData> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LocationServer();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setLocationEnabled(true);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        client.deInit();
        client.locationCache = null;
        server.stop();
    }

    LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    ClientConfig2 config() {
        ClientConfig2 config = new ClientConfig2(app, new ServerConfig(server.url(), "/location/submit/",
                "/location/status/", "/location/wifi/submit/"), new CertConfig(TokenCert.with("bpea-location_init")), () -> "42");
        config.getInAppPreciseState().set(1);
        config.setRegions(java.util.Collections.singleton("US"));
        config.setRegionProvider(() -> "us");
        return config;
    }

    /** Starts the client and runs the main-thread consent check; returns the init result code. */
    int init(ClientConfig2 config) {
        int[] code = {Integer.MIN_VALUE};
        client.startInitialization(config, null, (c, message) -> {
            code[0] = c;
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return code[0];
    }

    static LocationRequest request(AccuracyRequirement accuracy) {
        LocationRequest request = new LocationRequest("test", null);
        request.accuracyRequirement = accuracy;
        return request;
    }

    /** Asks for the current location and lets the device report one at (lat, lon). */
    LocationData currentLocation(LocationRequest request, double lat, double lon) {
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
        assertEquals(0, init(config()));
        LocationData data = currentLocation(request(AccuracyRequirement.Province), 48.8566, 2.3522);
        assertEquals(0, data.errCode);
        assertEquals(48.8566, data.latitude, 1e-9);
        assertEquals(0, data.fuzzType);
        assertNotNull(data.encryptedLatitude);
        assertNotNull(data.address.country.geoNameId);
        assertNotNull(data.address.adminArea);
        assertEquals("/location/submit/", server.requests.get(0)[0]);
    }

    @Test
    public void lastLocationIsTheCachedFixOrTheInitError() {
        LocationRequest request = request(AccuracyRequirement.None);
        assertEquals(-10000, client.getLastLocation(request).errCode);
        assertEquals(0, init(config()));
        assertEquals(-1, client.getLastLocation(request).errCode);
        currentLocation(request, 10.5, 20.25);
        LocationData cached = client.getLastLocation(request);
        assertEquals(0, cached.errCode);
        assertTrue(cached.isCache);
        assertEquals(1, cached.cacheType);
        assertEquals(10.5, cached.latitude, 1e-9);
    }
}

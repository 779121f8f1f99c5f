/*
 * Checks what GlueToSdkImpl gives the web view core: typed config values read from the json_config
 * string in the SDK prefs, and cookies set on and read from the system cookie manager. Cookies can
 * also be mirrored into CookieStorage, controlled by a shared-preferences flag. It also covers the
 * listener adapters that pass preload and resource-loaded events to Kotlin lambdas.
 */
package com.bytedance.ttwebview_aab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.bytedance.ttwebview_aab.component.predictor.TTWebPredictor;
import com.bytedance.ttwebview_aab.config.SdkSharedPrefs;
import com.bytedance.ttwebview_aab.glue.GlueToSdkImpl;
import com.bytedance.ttwebview_aab.utils.ThreadPool;

import app.ui.CookieStorage;
import app.ui.PreloadFinishListenerOne;
import app.ui.ResourceLoadedCallbackAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the web view core asks of the SDK through its glue: config and the system cookies. */
@RunWith(RobolectricTestRunner.class)
public class GlueTest {
    static final String URL = "https://example.test/";

    @Test
    public void configComesFromTheSdkPrefs() {
        // commit rather than apply, so the glue reads the new config immediately.
        SdkSharedPrefs.getInstance().getPrefs().edit().putString("json_config", "{\"n\":3,\"s\":\"v\",\"b\":true,\"f\":{\"plugin\":true}}").commit();
        assertEquals(3, GlueToSdkImpl.getIntConfig("n", 0));
        assertEquals("v", GlueToSdkImpl.getStringConfig("s", null));
        assertTrue(GlueToSdkImpl.getBooleanConfig("b", false));
        // A missing key gives back the default passed in.
        assertEquals(7, GlueToSdkImpl.getIntConfig("missing", 7));
        // Only process type 1 reads true from the f entry; type 0 gets the default false.
        assertTrue(GlueToSdkImpl.getProcessFeature("f", 1, false));
        assertEquals(false, GlueToSdkImpl.getProcessFeature("f", 0, false));
    }

    @Test
    public void cookiesGoToTheSystemManagerAndMirrorToStorageWhenTheGateIsOn() {
        GlueToSdkImpl.setSysCookie(URL, "a=1", null);
        assertTrue(GlueToSdkImpl.getSysCookie(URL).contains("a=1"));
        assertTrue(GlueToSdkImpl.sysHasCookies());
        // Empties the mirror so the next checks see only what the glue saves.
        CookieStorage.saveCookie(URL, "");

        List<Boolean> results = new ArrayList<>();
        // With a callback, the set runs on the CookieDelegateHandler thread, which must be idled
        // before the true result arrives; the mirror stays empty while the gate is off.
        GlueToSdkImpl.setSysCookie(URL, "b=2", results::add);
        shadowOf(ThreadPool.getInstance().getHandler("CookieDelegateHandler").getLooper()).idle();
        assertEquals(List.of(true), results);
        assertEquals("", CookieStorage.getSavedCookie());

        // Turning on replace_cookie_enable in spark_settings makes each set also save the cookie
        // to CookieStorage.
        RuntimeEnvironment.getApplication().getSharedPreferences("spark_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("replace_cookie_enable", true).commit();
        GlueToSdkImpl.setSysCookie(URL, "c=3", null);
        assertTrue(CookieStorage.getSavedCookie().contains("c=3"));
    }

    /**
     * Cookie info needs support from a web view, so without one the call throws
     * UnsupportedOperationException.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void cookieInfoNeedsAWebViewThatHasIt() {
        GlueToSdkImpl.getSysCookieInfo(URL);
    }

    @Test
    public void preloadAndResourceListenersHandEventsToTheirCallbacks() {
        List<Object> events = new ArrayList<>();
        TTWebPredictor.IPreloadEventListener preload = new PreloadFinishListenerOne((ok, path, from, code, size) -> {
            // Records path, ok and size joined together, giving /ptrue5 for the call below.
            events.add(path + ok + size);
            return Unit.INSTANCE;
        });
        preload.onPreloadFinish(true, "/p", 1, 200, 5L);
        // A listener built with a null lambda accepts the event and records nothing.
        new PreloadFinishListenerOne(null).onPreloadFinish(false, "/q", 0, 0, 0L);
        new ResourceLoadedCallbackAdapter(url -> {
            events.add(url);
            return Unit.INSTANCE;
        }).onResourceLoaded(URL);
        // Only the preload with a lambda and the resource URL were recorded, in call order.
        assertEquals(List.of("/ptrue5", URL), events);
    }
}

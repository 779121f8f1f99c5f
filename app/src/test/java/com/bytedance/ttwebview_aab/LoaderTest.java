/*
 * Checks the web view core loader as app start leaves it, and the calls the core and its host make
 * afterwards. With no core available, the loader reports failed_kernel_unavailable and gives no
 * provider, and resetting to the system web view undoes the hybrid hook. Other tests cover the
 * render-launch threshold that disables the core, the native-init flag, the init guard's proxy
 * provider with the compare-and-set swap, the render process library load, and deleting the stored
 * core file.
 */
package com.bytedance.ttwebview_aab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.librarian.Librarian;
import com.bytedance.lynx.hybrid.webkit.WebViewHooker;
import com.bytedance.ttwebview_aab.config.SdkSharedPrefs;
import com.bytedance.ttwebview_aab.data.TTWebLoadProfiler;
import com.bytedance.ttwebview_aab.glue.GlueToSdkImpl;
import com.bytedance.ttwebview_aab.install.TTWebViewInstaller;
import com.bytedance.ttwebview_aab.load.FactoryProviderHooker;
import com.bytedance.ttwebview_aab.load.LoadInfo;
import com.bytedance.ttwebview_aab.load.RenderProcessLoader;
import com.bytedance.ttwebview_aab.load.TTWebInitGuard;
import com.bytedance.ttwebview_aab.load.TTWebViewLoader;

import app.ui.LoadSoTracer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loader as the app's start runs it, and the calls that the web view core and its host make. */
@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
    @Test
    public void appStartTriesTheCoreAndFallsBackToSystemWebView() throws Exception {
        // App start has already filled load info, timing and startup ticks before this test runs.
        assertEquals("failed_kernel_unavailable", LoadInfo.getLoadInfo().getString("load_result"));
        assertTrue(TTWebViewLoader.isMultiCore());
        assertFalse(TTWebViewLoader.hasLoadedTTWebView());
        assertNull(TTWebViewLoader.getTTWebViewProvider(false));
        assertTrue(TTWebLoadProfiler.getLoadTimingInfo().has("loader_total_ms"));
        assertTrue(GlueToSdkImpl.getSdkStartupTime().containsKey("tick_init_ttwebview_start"));

        // The core gives up: the app's listener undoes the hybrid hook.
        WebViewHooker.isHooked.set(true);
        assertTrue(GlueToSdkImpl.resetToSystemWebView());
        assertFalse(WebViewHooker.isHooked.get());
        // Status is stored as the enum's ordinal, so the check compares against ordinal().
        assertEquals(LoadInfo.LoadResult.FAILED_ENSURE_FACTORY_PROVIDER_CREATE.ordinal(), LoadInfo.getLoadInfo().getInt("status"));
    }

    @Test
    public void slowRenderLaunchDisablesTheCoreForAWeek() {
        SdkSharedPrefs prefs = SdkSharedPrefs.getInstance();
        // A threshold of 100 ms: a launch of exactly 100 is not slow, while 101 is.
        prefs.getPrefs().edit().putString("json_config", "{\"sdk_render_launch_duration_threshold_ms\":100}").commit();
        GlueToSdkImpl.setRenderProcessLaunchDuration(100);
        assertFalse(prefs.getPrefs().contains("render_disable_timestamp"));
        GlueToSdkImpl.setRenderProcessLaunchDuration(101);
        // The disable timestamp lies in the future; the test requires only more than six days,
        // leaving slack below the week it names.
        long until = prefs.getPrefs().getLong("render_disable_timestamp", 0);
        assertTrue(until > System.currentTimeMillis() + 6L * 24 * 3600 * 1000);
    }

    @Test
    public void initAfterLoadMarksNativeInitialized() {
        // Returns true and sets mHasInitializedNative on the shared TTWebContext.
        assertTrue(GlueToSdkImpl.setInitializeNative());
        assertTrue(TTWebContext.getInstance().mHasInitializedNative);
    }

    @Test
    public void initGuardReportsEarlyWebViewUseAndProviderSwapNeedsTheExpectedValue() throws Exception {
        List<Exception> reports = new ArrayList<>();
        // Installing the guard's proxy provider succeeds once, and a second try returns false.
        assertTrue(TTWebInitGuard.tryInstallProxy(reports::add));
        Object proxy = TTWebInitGuard.getProviderField().get(null);
        try {
            ((android.webkit.WebViewFactoryProvider) proxy).getStatics();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("before loadTTWebView"));
        }
        assertEquals(1, reports.size());
        assertFalse(TTWebInitGuard.tryInstallProxy(reports::add));

        // The swap succeeds only when the expected provider is the one in place: null fails and
        // records failed_provider_has_been_set, while the proxy succeeds.
        assertFalse(FactoryProviderHooker.CompareAndSetProvider(null, null));
        assertEquals("failed_provider_has_been_set", LoadInfo.getLoadInfo().getString("load_result"));
        assertTrue(FactoryProviderHooker.CompareAndSetProvider(proxy, null));
        // Once the swap has replaced the proxy, the guard has no proxy left to uninstall.
        assertFalse(TTWebInitGuard.tryUninstallProxy());
    }

    @Test
    public void renderProcessLoadsTheCoreLibrary() {
        // Loading in the render process goes through Librarian, and LoadSoTracer records a time
        // under the same library name.
        RenderProcessLoader.load(RuntimeEnvironment.getApplication());
        assertTrue(Librarian.loaded.contains("Awebviewbytedance"));
        assertTrue(LoadSoTracer.loadTimes.containsKey("Awebviewbytedance"));
    }

    @Test
    public void uninstallDeletesTheStoredCore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A stored core file named ttwebview_res.apk in the files directory is what uninstall
        // removes.
        File apk = new File(context.getFilesDir(), "ttwebview_res.apk");
        assertTrue(apk.createNewFile());
        TTWebViewInstaller.uninstallTTWebView();
        assertFalse(apk.exists());
    }
}

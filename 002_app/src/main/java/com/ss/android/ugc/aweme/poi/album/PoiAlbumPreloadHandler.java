/*
 * Registers a route preload for the "//poi/album" URI. getXmlPreloadConfig can ask for an early
 * layout inflation, but only when the experiment value is 1. preload reads the POI id and detail
 * params from the route Bundle and launches a coroutine action that obtains PoiAlbumPageApi
 * through the supplied factory function. The net, image and doPreload hooks contribute nothing.
 * handleException never returns: it rethrows whatever it is given.
 */
package com.ss.android.ugc.aweme.poi.album;

import app.ui.ApiPreloader;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineScopeFactory;
import app.ui.Dispatchers2;
import app.ui.EnterParams4;
import app.ui.FeatureGate;
import app.ui.ImagePreloadConfig;
import app.ui.PageContext3;
import app.ui.PendingResult;
import app.ui.PreloadAlbumAction;
import app.ui.PreloadExperiment;
import app.ui.PreloadHandler;
import app.ui.PreloadStrategy;
import app.ui.XmlPreloadConfig;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.router.RouteIntent;
import com.ss.android.ugc.aweme.app.api.Api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PoiAlbumPreloadHandler implements PreloadHandler, ApiPreloader<PoiAlbumPageApi, PendingResult<? extends PoiAlbumPageApi.PoiAlbumResponse>> {

    @Override
    public List<Class<? extends PageContext3>> getNetPreloadConfig(Context context, RouteIntent routeIntent) {
        return null;
    }

    @Override
    public List<ImagePreloadConfig> getImagePreloadConfig(Context context, RouteIntent routeIntent) {
        return null;
    }

    @Override
    public void doPreload(Context context, RouteIntent routeIntent) {
    }

    @Override
    public PreloadStrategy getPreloadStrategy(Bundle bundle) {
        // A new strategy is built on each call and the Bundle is not consulted.
        return new PreloadStrategy(false, Api.HOST, null, 20000, true, 20);
    }

    @Override
    public boolean enable(Bundle bundle) {
        // Accepts every bundle; the feature-gate check is made separately in isEnabled.
        return true;
    }

    @Override
    public boolean isEnabled() {
        return FeatureGate.isOpen();
    }

    @Override
    public List<String> supportedUri() {
        return Collections.singletonList("//poi/album");
    }

    @Override
    public List<XmlPreloadConfig> getXmlPreloadConfig(Context context, RouteIntent routeIntent) {
        // The experiment value is unboxed through Number, so it must be numeric. Any value other
        // than 1 returns null, so no layout is preloaded.
        if (((Number) PreloadExperiment.config.getValue()).intValue() == 1) {
            List<XmlPreloadConfig> result = new ArrayList<>();
            result.add(new XmlPreloadConfig(1, 1, online.lihon.tiktok.R.layout.e4h, 1, "poi_album_page_layout"));
            return result;
        }
        return null;
    }

    @Override
    public PendingResult<PoiAlbumPageApi.PoiAlbumResponse> preload(Bundle bundle, Function1<? super Class<PoiAlbumPageApi>, ? extends PoiAlbumPageApi> function1) {
        // Falls back to the empty string when the bundle is null or lacks "poi_id", so the action
        // never receives a null id.
        String poiId = "";
        String str;
        if (bundle != null && (str = bundle.getString("poi_id")) != null) {
            poiId = str;
        }
        EnterParams4 poiInfoObj = null;
        if (bundle != null) {
            // Stays null unless the extra is an EnterParams4. A missing key and a value of another
            // type both fall through, because instanceof is false for null.
            Object obj = bundle.getSerializable("poi_detail_params");
            if (obj instanceof EnterParams4) {
                poiInfoObj = (EnterParams4) obj;
            }
        }
        // The action gets the API factory together with the id and params, and the launch result
        // is handed back as the PendingResult.
        return CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.dispatcher), null, null, new PreloadAlbumAction(function1, poiId, poiInfoObj, null), 3);
    }

    /**
     * The boolean result is never produced. The throw statement compiles because sneakyThrow is
     * declared to return RuntimeException.
     */
    @Override
    public boolean handleException(Exception exception) {
        // Rethrows the checked exception without declaring it
        throw sneakyThrow(exception);
    }

    /**
     * At the call site T is inferred as RuntimeException, and the cast to T is erased. The
     * original Throwable, checked or not, is therefore thrown unchanged and unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

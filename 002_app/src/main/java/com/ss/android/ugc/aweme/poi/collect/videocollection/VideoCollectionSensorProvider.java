/*
 * Standard config provider for the feed bottom button, registered under the id
 * bottom_button_ls_collection. It supplies a lifecycle observer factory, two condition handlers
 * keyed by exposure and click event names, and a photo sensor event handler factory. It returns
 * null for both the protocol and the mob params.
 */
package com.ss.android.ugc.aweme.poi.collect.videocollection;

import X._02qe;
import X._03X3;

import app.ui.ComponentConfig;
import app.ui.LifecycleTask;
import app.ui.LsClickEventHandler;
import app.ui.LsEventResult;
import app.ui.LsExposureEventHandler;
import app.ui.LsLifecycleFactory;
import app.ui.LsPhotoSensorHandler;
import app.ui.ButtonConfig;
import app.ui.MapUtils2;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition.IStandardConfigProvider;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoCollectionSensorProvider implements IStandardConfigProvider {
    @Override
    public String getProviderId() {
        return "bottom_button_ls_collection";
    }

    @Override
    public Function1<WeakReference<ComponentConfig>, ButtonConfig> createProtocol() {
        return null;
    }

    @Override
    public Function1<Lifecycle, LifecycleTask<?>> createObserver() {
        // The cast goes through a raw Function1, so the generic types are unchecked at compile
        // time and a mismatch would only fail when the function is used.
        return (Function1<Lifecycle, LifecycleTask<?>>) (Function1) new LsLifecycleFactory();
    }

    @Override
    public Map<String, Function1<WeakReference<ComponentConfig>, _02qe<VideoItemParams, Map<String, ? extends Object>, _03X3<? super LsEventResult>, Object>>> getConditionFactories() {
        // Each key names one condition, exposure or click, and maps it to the handler that
        // evaluates it.
        return MapUtils2.mapOf(new Pair[]{new Pair("ls_collection_exposure_event", new LsExposureEventHandler()), new Pair("ls_collection_click_event", new LsClickEventHandler())});
    }

    @Override
    public Function2<WeakReference<ComponentConfig>, String, Map<String, String>> getMobParams() {
        return null;
    }

    @Override
    public Function1<WeakReference<ComponentConfig>, Function2<Map<String, Object>, Function0<Unit>, Unit>> getEventHandlerFactory() {
        // Same raw Function1 cast as the observer, so the type check happens only when the handler
        // runs.
        return (Function1<WeakReference<ComponentConfig>, Function2<Map<String, Object>, Function0<Unit>, Unit>>) (Function1) new LsPhotoSensorHandler();
    }
}

/*
 * Routes container lifecycle events (pre-create, post-create, load start, runtime ready, load
 * finish, load failure, destroy, context events) to one of several owner components, chosen by the
 * integer callbackType fixed at construction. Each override switches on callbackType and passes
 * the event to a static handler that casts owner to the component type that type expects, or to
 * the base listener for unmatched types. Store and mixed-shop handlers chain timestamps in the
 * owner's perfTimestamps map, each stage measured from the one before, and report the elapsed
 * time. Other handlers forward events to the owner's ContainerEventListener, log load outcomes,
 * retry failed loads, or bind the kit view into the surrounding search context.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.ab.ECSearchResultFoldTopBarExperimentV2;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddleAIFragment;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.ISearchVerticalContext;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.LiveVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.RoomProductsVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.StoreVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.ui.ECSearchSuggestAssem;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.ui.EcSearchSuggestAssemNew;
import com.ss.android.ugc.aweme.favorites.business.music.MusicCollectionFragment;
import com.ss.android.ugc.aweme.search.pages.result.musicsearch.core.ui.DynamicSearchMusicFragment;
import com.ss.android.ugc.aweme.spark.SparkWebViewTouchDelegate;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.b0;

/**
 * Spark container lifecycle callbacks; {@code callbackType} selects which owner component handles each event.
 */
public class SparkViewCallbacks extends SparkBaseListener {
    /**
     * Selects the owner type and handler set: 0 store vertical, 1 music collection, 2 dynamic
     * music search, 3 web view holder, 4 middle AI fragment, 5 and 6 the two suggest assems, 7
     * patch view, 8 mixed shop, 9 live vertical, 10 room products, 11 assem state holder; any
     * other value falls through to the base listener everywhere.
     */
    public final int callbackType;
    /**
     * Must be an instance of the class that callbackType maps to, since every handler casts it
     * unchecked and a mismatch throws ClassCastException on the first routed event.
     */
    public Object owner;
    /**
     * Performs no check that obj matches callbackType; the pairing is enforced only by the casts
     * in the handlers.
     */
    public SparkViewCallbacks(Object obj, int callbackType) {
        this.callbackType = callbackType;
        this.owner = obj;
    }
    /**
     * Only type 2 handles context events; every other type defers to the base listener.
     */
    @Override
    public final void onSparkContextEvent(SparkContext sparkContext, String str) {
        switch (this.callbackType) {
            default:
                super.onSparkContextEvent(sparkContext, str);
                return;
            case 2:
                enableDynamicSearchMusic(this, sparkContext, str);
                return;
        }
    }

    /**
     * First link of the store timing chain: stores container_inited and reports init_container as
     * the time since start_navigation. If start_navigation was never recorded the fallback is 0,
     * so the reported value becomes the raw current epoch time.
     */
    public static final void recordStoreContainerInit(SparkViewCallbacks sparkViewCallbacks) {
        long now = System.currentTimeMillis();
        ((StoreVerticalAssem) sparkViewCallbacks.owner).perfTimestamps.put("container_inited", now);
        Long long_ = (Long) ((LinkedHashMap) ((StoreVerticalAssem) sparkViewCallbacks.owner).perfTimestamps).get("start_navigation");
        ((StoreVerticalAssem) sparkViewCallbacks.owner).reportStage(now - (long_ != null ? long_.longValue() : 0L), "init_container");
    }

    /**
     * Same stage as the store version, but the mixed-shop reportStage takes -1 first, the elapsed
     * time third and null for the error. Example: start_navigation at 1000 and now at 1180 reports
     * 180 for init_container.
     */
    public static final void recordMixShopContainerInit(SparkViewCallbacks sparkViewCallbacks) {
        long now = System.currentTimeMillis();
        ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).perfTimestamps.put("container_inited", now);
        Long long_ = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).perfTimestamps).get("start_navigation");
        ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).reportStage(-1, "init_container", now - (long_ != null ? long_.longValue() : 0L), null);
    }

    /**
     * Wraps the loaded kit view in a holder and calls onKitLoaded before notifying the listener,
     * so the listener's onLoadFinish sees the owner already holding the view.
     */
    public static final void handleSparkLoadSuccess(SparkViewCallbacks sparkViewCallbacks, KitView kitView) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("onLoadFinish").append(kitView)));
        ((DynamicPatchView) sparkViewCallbacks.owner).kitViewHolder = new KitViewHolder(kitView);
        ((DynamicPatchView) sparkViewCallbacks.owner).onKitLoaded();
        ContainerEventListener containerEventListener = ((DynamicPatchView) sparkViewCallbacks.owner).listener;
        if (containerEventListener != null) {
            containerEventListener.onLoadFinish(kitView);
        }
    }

    /**
     * Stores template_loaded and reports load_template measured from template_prepared, which
     * recordStoreTemplatePrepared stores on load start. Example: prepared at 5000, loaded at 5320
     * gives 320.
     */
    public static final void recordStoreTemplateLoaded(SparkViewCallbacks sparkViewCallbacks, KitView kitView) {
        long now = System.currentTimeMillis();
        ((StoreVerticalAssem) sparkViewCallbacks.owner).perfTimestamps.put("template_loaded", now);
        Long long_ = (Long) ((LinkedHashMap) ((StoreVerticalAssem) sparkViewCallbacks.owner).perfTimestamps).get("template_prepared");
        ((StoreVerticalAssem) sparkViewCallbacks.owner).reportStage(now - (long_ != null ? long_.longValue() : 0L), "load_template");
        // The wrapper is created and bound only when either flag is on; otherwise the owner's
        // kitViewWrapper is left untouched.
        if (FeatureFlag8.isEnabled() || ECSearchResultFoldTopBarExperimentV2.isEnabled()) {
            ((StoreVerticalAssem) sparkViewCallbacks.owner).kitViewWrapper = new KitViewWrapper(kitView);
            KitViewWrapper kitViewWrapper = ((StoreVerticalAssem) sparkViewCallbacks.owner).kitViewWrapper;
            if (kitViewWrapper != null) {
                // Looks up the vertical search context in the owner's scope; when none is found
                // the wrapper is kept on the owner but never bound.
                ISearchVerticalContext iSearchVerticalContext = AbilityLocator.find(AbilityLocator.scopeOf((StoreVerticalAssem) sparkViewCallbacks.owner), ISearchVerticalContext.class, null);
                if (iSearchVerticalContext != null) {
                    iSearchVerticalContext.bindKitViewWrapper(kitViewWrapper);
                }
            }
        }
    }

    /**
     * Mixed-shop counterpart of recordStoreTemplateLoaded, with the same timing base, the same
     * flag gate and the same context binding.
     */
    public static final void recordMixShopTemplateLoaded(SparkViewCallbacks sparkViewCallbacks, KitView kitView) {
        long now = System.currentTimeMillis();
        ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).perfTimestamps.put("template_loaded", now);
        Long long_ = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).perfTimestamps).get("template_prepared");
        ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).reportStage(-1, "load_template", now - (long_ != null ? long_.longValue() : 0L), null);
        if (FeatureFlag8.isEnabled() || ECSearchResultFoldTopBarExperimentV2.isEnabled()) {
            ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).kitViewWrapper = new KitViewWrapper(kitView);
            KitViewWrapper kitViewWrapper = ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).kitViewWrapper;
            if (kitViewWrapper != null) {
                ISearchVerticalContext iSearchVerticalContext = AbilityLocator.find(AbilityLocator.scopeOf((MixShopContainerVerticalAssem) sparkViewCallbacks.owner), ISearchVerticalContext.class, null);
                if (iSearchVerticalContext != null) {
                    iSearchVerticalContext.bindKitViewWrapper(kitViewWrapper);
                }
            }
        }
    }

    /**
     * No timing here; the live vertical only wraps the kit view and binds it to the search
     * context, under the same two flags.
     */
    public static final void attachLiveVerticalContext(SparkViewCallbacks sparkViewCallbacks, KitView kitView) {
        if (FeatureFlag8.isEnabled() || ECSearchResultFoldTopBarExperimentV2.isEnabled()) {
            ((LiveVerticalAssem) sparkViewCallbacks.owner).kitViewWrapper = new KitViewWrapper(kitView);
            KitViewWrapper kitViewWrapper = ((LiveVerticalAssem) sparkViewCallbacks.owner).kitViewWrapper;
            if (kitViewWrapper != null) {
                ISearchVerticalContext iSearchVerticalContext = AbilityLocator.find(AbilityLocator.scopeOf((LiveVerticalAssem) sparkViewCallbacks.owner), ISearchVerticalContext.class, null);
                if (iSearchVerticalContext != null) {
                    iSearchVerticalContext.bindKitViewWrapper(kitViewWrapper);
                }
            }
        }
    }

    /**
     * Same wrapping and binding as the live vertical, applied to the room products owner.
     */
    public static final void attachRoomProductsContext(SparkViewCallbacks sparkViewCallbacks, KitView kitView) {
        if (FeatureFlag8.isEnabled() || ECSearchResultFoldTopBarExperimentV2.isEnabled()) {
            ((RoomProductsVerticalAssem) sparkViewCallbacks.owner).kitViewWrapper = new KitViewWrapper(kitView);
            KitViewWrapper kitViewWrapper = ((RoomProductsVerticalAssem) sparkViewCallbacks.owner).kitViewWrapper;
            if (kitViewWrapper != null) {
                ISearchVerticalContext iSearchVerticalContext = AbilityLocator.find(AbilityLocator.scopeOf((RoomProductsVerticalAssem) sparkViewCallbacks.owner), ISearchVerticalContext.class, null);
                if (iSearchVerticalContext != null) {
                    iSearchVerticalContext.bindKitViewWrapper(kitViewWrapper);
                }
            }
        }
    }

    /**
     * Stores the kit view and notifies the listener first, then sends a load_success event built
     * from the owner's timer, patch and preload state.
     */
    public static final void logDynamicLoadSuccess(SparkViewCallbacks sparkViewCallbacks, KitView kitView) {
        ((AssemStateHolder2) sparkViewCallbacks.owner).kitViewHolder = new KitViewHolder(kitView);
        ((AssemStateHolder2) sparkViewCallbacks.owner).onKitLoaded();
        ContainerEventListener containerEventListener = ((AssemStateHolder2) sparkViewCallbacks.owner).listener;
        if (containerEventListener != null) {
            containerEventListener.onLoadFinish(kitView);
        }
        AssemStateHolder2 assemStateHolder = (AssemStateHolder2) sparkViewCallbacks.owner;
        LoadTimer2 loadTimer = assemStateHolder.loadTimer;
        DynamicPatch dynamicPatch = assemStateHolder.dynamicPatch;
        boolean preloaded = assemStateHolder.preloaded;
        // Load time spans from loadTimer.startTime to now; example: start 2000, now 2450 gives
        // "450".
        long loadTime = System.currentTimeMillis() - loadTimer.startTime;
        String schema;
        // A missing patch or a patch without schema both become the empty string, so the event
        // always carries a schema value.
        if (dynamicPatch == null || (schema = dynamicPatch.schema) == null) {
            schema = "";
        }
        // Only a result of exactly 1 is reported as built in; any other value becomes 0.
        int builtInFlag = PatchValidator.getBuiltInFlag(dynamicPatch);

        // Forecast state is looked up only for a usable schema
        Object forecastState;
        if (b0.LJJJJIZL(schema)) {
            forecastState = ForecastStateContainer.UNUSED;
        } else {
            forecastState = ForecastRegistry.states.get(schema);
            if (forecastState == null) {
                forecastState = ForecastStateContainer.UNUSED;
            }
        }
        // Sent with priority 2, while the failure event in logDynamicLoadFailure uses priority 1.
        EventLogger29 eventLogger = new EventLogger29();
        eventLogger.addParam("type", "load_success");
        eventLogger.addParam("schema", schema);
        eventLogger.addParam("load_time", String.valueOf(loadTime));
        // Only the USED state reports "1"; UNUSED and any other registry value report "0".
        eventLogger.addParam("is_forecast", forecastState == ForecastStateContainer.USED ? "1" : "0");
        eventLogger.addParam("preload", !preloaded ? "0" : "1");
        eventLogger.addParam("is_built_in", String.valueOf(builtInFlag == 1 ? 1 : 0));
        eventLogger.setPriority(2);
        eventLogger.send();
    }

    /**
     * Stores view_inited and reports init_view measured from container_inited, written by
     * recordStoreContainerInit in onPreKitCreate.
     */
    public static final void recordStoreViewInit(SparkViewCallbacks sparkViewCallbacks, KitView kitView) {
        long now = System.currentTimeMillis();
        ((StoreVerticalAssem) sparkViewCallbacks.owner).perfTimestamps.put("view_inited", now);
        Long long_ = (Long) ((LinkedHashMap) ((StoreVerticalAssem) sparkViewCallbacks.owner).perfTimestamps).get("container_inited");
        ((StoreVerticalAssem) sparkViewCallbacks.owner).reportStage(now - (long_ != null ? long_.longValue() : 0L), "init_view");
    }

    /**
     * Type 7 only relays post-creation to the listener after logging the kit view; nothing is
     * stored on the owner.
     */
    public static final void notifyPostKitCreated(SparkViewCallbacks sparkViewCallbacks, KitView kitView) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("onPostKitCreated:").append(kitView)));
        ContainerEventListener containerEventListener = ((DynamicPatchView) sparkViewCallbacks.owner).listener;
        if (containerEventListener != null) {
            containerEventListener.onPostKitCreated(kitView);
        }
    }

    /**
     * Mixed-shop init_view stage, measured from container_inited and reported with -1 and a null
     * error.
     */
    public static final void recordMixShopViewInit(SparkViewCallbacks sparkViewCallbacks, KitView kitView) {
        long now = System.currentTimeMillis();
        ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).perfTimestamps.put("view_inited", now);
        Long long_ = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).perfTimestamps).get("container_inited");
        ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).reportStage(-1, "init_view", now - (long_ != null ? long_.longValue() : 0L), null);
    }

    /**
     * Stores app_loaded and reports load_app measured from template_prepared, not from
     * template_loaded, so it spans both template load and runtime start.
     */
    public static final void recordStoreAppLoaded(SparkViewCallbacks sparkViewCallbacks, RuntimeInfoEvent runtimeInfoEvent) {
        long now = System.currentTimeMillis();
        ((StoreVerticalAssem) sparkViewCallbacks.owner).perfTimestamps.put("app_loaded", now);
        Long long_ = (Long) ((LinkedHashMap) ((StoreVerticalAssem) sparkViewCallbacks.owner).perfTimestamps).get("template_prepared");
        ((StoreVerticalAssem) sparkViewCallbacks.owner).reportStage(now - (long_ != null ? long_.longValue() : 0L), "load_app");

        // Once both the app and the first draw are done, hand the collected timings to the kit view
        StoreVerticalAssem fullCheck = (StoreVerticalAssem) sparkViewCallbacks.owner;
        // app_loaded was stored just above, so this passes only once draw_done is also present in
        // the map.
        if (fullCheck.perfTimestamps.containsKey("app_loaded") && fullCheck.perfTimestamps.containsKey("draw_done")) {
            DynamicPatchView dynamicPatchView = ((StoreVerticalAssem) sparkViewCallbacks.owner).containerView;
            KitHost kitHost = null;
            if (dynamicPatchView != null) {
                kitHost = dynamicPatchView.kitHost;
            }

            // The host comes from the owner's containerView; with no container view the host stays
            // null and nothing is pushed.
            if (kitHost instanceof KitHost) {
                KitView kitView = kitHost.getKitView();
                if (kitView != null) {
                    Map map = ((StoreVerticalAssem) sparkViewCallbacks.owner).perfTimestamps;
                    // Pushes the whole timestamp map to the page under the single key
                    // searchShopContainerPerf.
                    kitView.updateData(SingletonMapUtils.singletonMap(new Pair<>("searchShopContainerPerf", map)));
                }
            }
        }
    }

    /**
     * Mixed-shop load_app stage, also measured from template_prepared; unlike the store version it
     * pushes no timings to the kit view.
     */
    public static final void recordMixShopAppLoaded(SparkViewCallbacks sparkViewCallbacks, RuntimeInfoEvent runtimeInfoEvent) {
        long now = System.currentTimeMillis();
        ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).perfTimestamps.put("app_loaded", now);
        Long long_ = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).perfTimestamps).get("template_prepared");
        ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).reportStage(-1, "load_app", now - (long_ != null ? long_.longValue() : 0L), null);
    }

    /**
     * Forwards runtime readiness to the patch view's listener, if one is set.
     */
    public static final void notifyRuntimeReady(SparkViewCallbacks sparkViewCallbacks, RuntimeInfoEvent runtimeInfoEvent) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer", "onRuntimeReady");
        ContainerEventListener containerEventListener = ((DynamicPatchView) sparkViewCallbacks.owner).listener;
        if (containerEventListener != null) {
            containerEventListener.onRuntimeReady(runtimeInfoEvent);
        }
    }

    /**
     * Starts the favorite sounds load trace and records the current retry count, then sends layout
     * data and the tab-selected event to the page.
     */
    public static final void loadFavoriteSoundsTab(SparkViewCallbacks sparkViewCallbacks, KitView kitView) {
        PerfTracer4.start("discovery_favorite_sounds_lynx_load");
        // The count recorded is the value reached by retryFavoriteSoundsLoad before this
        // successful load.
        PerfTracer4.record(((MusicCollectionFragment) sparkViewCallbacks.owner).lynxRetryCount, "discovery_favorite_sounds_lynx_load_retry");

        MusicCollectionFragment musicCollectionFragment = (MusicCollectionFragment) sparkViewCallbacks.owner;

        Pair[] pairArr = new Pair[2];
        Boolean isRtl = ExperimentHelper.isRtl();

        pairArr[0] = new Pair<String, Boolean>("isRTL", isRtl);

        // Profile-tab placement is inferred from whether the fragment's context implements
        // BackPressHandler.
        Boolean isInProfileTab = musicCollectionFragment.getContext() instanceof BackPressHandler;

        pairArr[1] = new Pair<String, Boolean>("isInProfileTab", isInProfileTab);

        // Both pairs are delivered in one update to the kit view passed in, before any event is
        // sent.
        kitView.updateData(MapUtils2.mapOfPairs(pairArr));

        // In host-dispatch mode the event goes to the host's current kit view, and the method
        // returns even when host or view is null, so the event is then not sent at all.
        if (((MusicCollectionFragment) sparkViewCallbacks.owner).dispatchViaHost) {
            KitHost kitHost = ((MusicCollectionFragment) sparkViewCallbacks.owner).kitHost;
            if (kitHost != null && (kitView = kitHost.getKitView()) != null) {
                kitView.sendEvent("onTabSelected", EmptyEventParams.INSTANCE);
            }
            return;
        }

        // Without host dispatch the event goes straight to the kit view that just finished
        // loading.
        kitView.sendEvent("onTabSelected", EmptyEventParams.INSTANCE);
    }

    /**
     * Forwards the pre-create event to the patch view's listener after logging it.
     */
    public static final void notifyPreKitCreate(SparkViewCallbacks sparkViewCallbacks) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer", "onPreKitCreate");
        ContainerEventListener containerEventListener = ((DynamicPatchView) sparkViewCallbacks.owner).listener;
        if (containerEventListener != null) {
            containerEventListener.onPreKitCreate();
        }
    }

    /**
     * Logs the url and forwards load start to the patch view's listener.
     */
    public static final void notifyLoadStart(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("onLoadStart:").append(str)));
        ContainerEventListener containerEventListener = ((DynamicPatchView) sparkViewCallbacks.owner).listener;
        if (containerEventListener != null) {
            containerEventListener.onLoadStart(kitView, str);
        }
    }

    /**
     * Stores template_prepared and reports prepare_template measured from view_inited; this
     * timestamp is the base for later template and app stages.
     */
    public static final void recordMixShopTemplatePrepared(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str) {
        long now = System.currentTimeMillis();
        ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).perfTimestamps.put("template_prepared", now);
        Long long_ = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).perfTimestamps).get("view_inited");
        ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).reportStage(-1, "prepare_template", now - (long_ != null ? long_.longValue() : 0L), null);
    }

    /**
     * Store counterpart: template_prepared becomes the base that recordStoreTemplateLoaded and
     * recordStoreAppLoaded subtract from.
     */
    public static final void recordStoreTemplatePrepared(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str) {
        long now = System.currentTimeMillis();
        ((StoreVerticalAssem) sparkViewCallbacks.owner).perfTimestamps.put("template_prepared", now);
        Long long_ = (Long) ((LinkedHashMap) ((StoreVerticalAssem) sparkViewCallbacks.owner).perfTimestamps).get("view_inited");
        ((StoreVerticalAssem) sparkViewCallbacks.owner).reportStage(now - (long_ != null ? long_.longValue() : 0L), "prepare_template");
    }

    /**
     * Load start only triggers the fragment's own start handling; url and kit view are ignored.
     */
    public static final void showEcSearchMiddleAi(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str) {
        ((EcSearchMiddleAIFragment) sparkViewCallbacks.owner).onKitLoadStart();
    }

    public static final void retryFavoriteSoundsLoad(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str) {
        // Up to three refresh attempts; the third failure is recorded as a failed load
        if (((MusicCollectionFragment) sparkViewCallbacks.owner).lynxRetryCount < 3) {
            // With no host the count is not incremented and no refresh happens, so a later failure
            // tries again at the same count.
            KitHost kitHost = ((MusicCollectionFragment) sparkViewCallbacks.owner).kitHost;
            if (kitHost != null) {
                ((MusicCollectionFragment) sparkViewCallbacks.owner).lynxRetryCount++;
                kitHost.refresh();
            }
        } else if (((MusicCollectionFragment) sparkViewCallbacks.owner).lynxRetryCount == 3) {
            // With counts 0, 1 and 2 three refreshes run; at count 3 the trace is closed with -1.
            // The count is only raised while below 3, so through this path it never passes 3.
            PerfTracer4.record(-1L, "discovery_favorite_sounds_lynx_load");
        }
    }

    /**
     * Notifies the listener before releasing the patch view, so the listener runs while the owner
     * still holds its resources.
     */
    public static final void notifyLoadFailed(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("onLoadFailed").append(str)));
        ContainerEventListener containerEventListener = ((DynamicPatchView) sparkViewCallbacks.owner).listener;
        if (containerEventListener != null) {
            containerEventListener.onLoadFailed(kitView, str);
        }
        ((DynamicPatchView) sparkViewCallbacks.owner).release();
    }

    /**
     * Reports init_fail with 0 as first argument and the reason str2 as error, measured from
     * template_prepared; str is unused.
     */
    public static final void recordMixShopInitFailure(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str, String str2) {
        Long long_ = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).perfTimestamps).get("template_prepared");
        ((MixShopContainerVerticalAssem) sparkViewCallbacks.owner).reportStage(0, "init_fail", System.currentTimeMillis() - (long_ != null ? long_.longValue() : 0L), str2);
    }

    /**
     * Acts only when the loaded view is a WebKitView; other kit view types are ignored.
     */
    public static final void bindWebViewToContainer(SparkViewCallbacks sparkViewCallbacks, KitView kitView) {
        WebKitView webKitView;
        if (kitView instanceof WebKitView) {
            ((WebViewHolder) sparkViewCallbacks.owner).setWebView((WebKitView) kitView);
            // Tags the web view with a fixed data-flow id right after the holder stores it.
            DataFlowTracker.getInstance().appendDataFlowId(((WebViewHolder) sparkViewCallbacks.owner).getWebView(), "402657281");
            webKitView = ((WebViewHolder) sparkViewCallbacks.owner).getWebView();
            if (webKitView != null) {
                WebViewHolder webViewHolder = (WebViewHolder) sparkViewCallbacks.owner;
                webKitView.setWebScrollListener(new WebViewHolderScrollListener(webViewHolder));
                // The touch delegate is kept on the holder and installed on the web view in one
                // step, so both refer to the same instance.
                webKitView.setWebViewEventDelegate(webViewHolder.touchDelegate = new SparkWebViewTouchDelegate(webKitView, false, 30));
                // The root container is bound to the web view only when a current channel config
                // exists.
                if (ChannelConfig.current() != null) {
                    WebViewBinder.bind(webViewHolder.getRootContainer(), webKitView);
                }
            }
        }
    }

    /**
     * Notifies the listener first, then logs a load_failed event, removes the schema from tracked
     * schemas and finally releases the owner.
     */
    public static final void logDynamicLoadFailure(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str, String str2) {
        ContainerEventListener containerEventListener = ((AssemStateHolder2) sparkViewCallbacks.owner).listener;
        if (containerEventListener != null) {
            containerEventListener.onLoadFailed(kitView, str);
        }
        AssemStateHolder2 assemStateHolder = (AssemStateHolder2) sparkViewCallbacks.owner;
        DynamicPatch dynamicPatch = assemStateHolder.dynamicPatch;
        String schema;
        // Same schema fallback as the success path; str2 becomes the error param.
        if (dynamicPatch == null || (schema = dynamicPatch.schema) == null) {
            schema = "";
        }
        int builtInFlag = PatchValidator.getBuiltInFlag(dynamicPatch);
        EventLogger29 eventLogger = new EventLogger29();
        eventLogger.addParam("type", "load_failed");
        eventLogger.addParam("schema", schema);
        eventLogger.addParam("error", str2);
        eventLogger.addParam("is_built_in", String.valueOf(builtInFlag == 1 ? 1 : 0));
        eventLogger.setPriority(1);
        eventLogger.send();
        // The schema is removed from trackedSchemas only when b0.LJJJJIZL returns false for it;
        // otherwise the set is left alone.
        if (!b0.LJJJJIZL(schema)) {
            EventLogger29.trackedSchemas.remove(schema);
        }
        ((AssemStateHolder2) sparkViewCallbacks.owner).release();
    }

    /**
     * Sets the fragment's sparkEventReceived flag before replaying the pending query and params
     * through reloadResults.
     */
    public static final void enableDynamicSearchMusic(SparkViewCallbacks sparkViewCallbacks, SparkContext sparkContext, String str) {
        ((DynamicSearchMusicFragment) sparkViewCallbacks.owner).sparkEventReceived = true;
        DynamicSearchMusicFragment musicFragment = (DynamicSearchMusicFragment) sparkViewCallbacks.owner;
        musicFragment.reloadResults(musicFragment.pendingQuery, musicFragment.pendingParams);
    }
    /**
     * Type 5 load start goes straight to the owner's start handling.
     */
    public static final void refreshEcSuggestAssemNew(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str) { ((EcSearchSuggestAssemNew) sparkViewCallbacks.owner).onKitLoadStart(); }
    /**
     * Type 6 load start goes straight to the owner's start handling.
     */
    public static final void refreshEcSuggestAssem(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str) { ((ECSearchSuggestAssem) sparkViewCallbacks.owner).onKitLoadStart(); }
    /**
     * Marks the suggest state loaded for type 6; a null state is skipped.
     */
    public static final void markEcSuggestAssemShown(SparkViewCallbacks sparkViewCallbacks, KitView kitView) { SuggestState state; if ((state = ((ECSearchSuggestAssem) sparkViewCallbacks.owner).suggestState) != null) { state.loaded = true; } }
    /**
     * Marks the suggest state loaded for type 5; a null state is skipped.
     */
    public static final void markEcSuggestAssemNewShown(SparkViewCallbacks sparkViewCallbacks, KitView kitView) { SuggestState state; if ((state = ((EcSearchSuggestAssemNew) sparkViewCallbacks.owner).suggestState) != null) { state.loaded = true; } }
    /**
     * Type 10 load start goes to the owner's start handling; its load finish path binds the
     * context.
     */
    public static final void refreshRoomProducts(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str) { ((RoomProductsVerticalAssem) sparkViewCallbacks.owner).onKitLoadStart(); }
    /**
     * Forwards load start to the state holder's listener when one is set.
     */
    public static final void notifyDynamicLoadStart(SparkViewCallbacks sparkViewCallbacks, KitView kitView, String str) { ContainerEventListener listener; if ((listener = ((AssemStateHolder2) sparkViewCallbacks.owner).listener) != null) { listener.onLoadStart(kitView, str);} }

    /**
     * Types 0 and 8 open their timing chains here; type 7 only notifies the listener.
     */
    @Override
    public final void onPreKitCreate() {
        switch (this.callbackType) {
            default:
                super.onPreKitCreate();
                return;
            case 0:
                recordStoreContainerInit(this);
                return;
            case 8:
                recordMixShopContainerInit(this);
                return;
            case 7:
                notifyPreKitCreate(this);
                return;
        }
    }

    /**
     * For types 0 and 8 load start marks template_prepared; other listed types start their owner's
     * handling or notify a listener.
     */
    @Override
    public final void onLoadStart(KitView kitView, String str) {
        switch (this.callbackType) {
            default:
                super.onLoadStart(kitView, str);
                return;
            case 0:
                recordStoreTemplatePrepared(this, kitView, str);
                return;
            case 8:
                recordMixShopTemplatePrepared(this, kitView, str);
                return;
            case 7:
                notifyLoadStart(this, kitView, str);
                return;
            case 4:
                showEcSearchMiddleAi(this, kitView, str);
                return;
            case 10:
                refreshRoomProducts(this, kitView, str);
                return;
            case 11:
                notifyDynamicLoadStart(this, kitView, str);
                return;
            case 5:
                refreshEcSuggestAssemNew(this, kitView, str);
                return;
            case 6:
                refreshEcSuggestAssem(this, kitView, str);
                return;
        }
    }

    /**
     * For 0 and 8 runtime readiness marks app_loaded; 7 forwards the event.
     */
    @Override
    public final void onRuntimeReady(RuntimeInfoEvent runtimeInfoEvent) {
        switch (this.callbackType) {
            default:
                super.onRuntimeReady(runtimeInfoEvent);
                return;
            case 0:
                recordStoreAppLoaded(this, runtimeInfoEvent);
                return;
            case 8:
                recordMixShopAppLoaded(this, runtimeInfoEvent);
                return;
            case 7:
                notifyRuntimeReady(this, runtimeInfoEvent);
                return;
        }
    }

    /**
     * The widest switch: most owner types react to load finish, with timing, binding, logging or
     * state updates.
     */
    @Override
    public final void onLoadFinish(KitView kitView) {
        switch (this.callbackType) {
            default:
                super.onLoadFinish(kitView);
                return;
            case 7:
                handleSparkLoadSuccess(this, kitView);
                return;
            case 0:
                recordStoreTemplateLoaded(this, kitView);
                return;
            case 8:
                recordMixShopTemplateLoaded(this, kitView);
                return;
            case 9:
                attachLiveVerticalContext(this, kitView);
                return;
            case 10:
                attachRoomProductsContext(this, kitView);
                return;
            case 11:
                logDynamicLoadSuccess(this, kitView);
                return;
            case 5:
                markEcSuggestAssemNewShown(this, kitView);
                return;
            case 6:
                markEcSuggestAssemShown(this, kitView);
                return;
            case 3:
                bindWebViewToContainer(this, kitView);
                return;
            case 1:
                loadFavoriteSoundsTab(this, kitView);
                return;
        }
    }

    /**
     * For 0 and 8 post-creation marks view_inited, the base of the template_prepared stage.
     */
    @Override
    public final void onPostKitCreated(KitView kitView) {
        switch (this.callbackType) {
            default:
                super.onPostKitCreated(kitView);
                return;
            case 7:
                notifyPostKitCreated(this, kitView);
                return;
            case 0:
                recordStoreViewInit(this, kitView);
                return;
            case 8:
                recordMixShopViewInit(this, kitView);
                return;
        }
    }

    /**
     * Only types 11 and 8 use the reason-carrying failure callback; others use the base behavior.
     */
    @Override
    public final void onLoadFailedWithReason(KitView kitView, String str, String str2) {
        switch (this.callbackType) {
            default:
                super.onLoadFailedWithReason(kitView, str, str2);
                return;
            case 11:
                logDynamicLoadFailure(this, kitView, str, str2);
                return;
            case 8:
                recordMixShopInitFailure(this, kitView, str, str2);
                return;
        }
    }

    /**
     * Type 7 notifies and releases; type 1 retries the load through its host.
     */
    @Override
    public final void onLoadFailed(KitView kitView, String str) {
        switch (this.callbackType) {
            default:
                super.onLoadFailed(kitView, str);
                return;
            case 7:
                notifyLoadFailed(this, kitView, str);
                return;
            case 1:
                retryFavoriteSoundsLoad(this, kitView, str);
                return;
        }
    }

    /**
     * Types 7 and 11 notify their listener and release the owner; others defer to the base
     * listener.
     */
    @Override
    public final void onDestroy() {
        switch (this.callbackType) {
            default:
                super.onDestroy();
                return;
            case 7:
                destroyPatchView(this);
                return;
            case 11:
                destroyAssemState(this);
                return;
        }
    }

    /**
     * Notifies the listener's onDestroy before release, matching the order used on load failure.
     */
    public static final void destroyPatchView(SparkViewCallbacks sparkViewCallbacks) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer", "onDestroy");
        ContainerEventListener containerEventListener = ((DynamicPatchView) sparkViewCallbacks.owner).listener;
        if (containerEventListener != null) {
            containerEventListener.onDestroy();
        }
        ((DynamicPatchView) sparkViewCallbacks.owner).release();
    }

    /**
     * Same notify-then-release order as destroyPatchView, applied to the assem state holder.
     */
    public static final void destroyAssemState(SparkViewCallbacks sparkViewCallbacks) {
        ContainerEventListener containerEventListener = ((AssemStateHolder2) sparkViewCallbacks.owner).listener;
        if (containerEventListener != null) {
            containerEventListener.onDestroy();
        }
        ((AssemStateHolder2) sparkViewCallbacks.owner).release();
    }

}

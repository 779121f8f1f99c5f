/*
 * Drives one store tab inside a parent store fragment: it turns server mix responses into list
 * content, reacts to events sent from embedded raven containers, picks skeleton or empty status
 * views, preloads myna templates and reports first-screen rendering timings. Data flows from
 * transformResponse, which rewrites component schemas and hands first-page init data to a
 * background task, to onPageSetup, which classifies each page update and submits it to the base
 * class list. Lookups such as container info, tab bar item, page finder params and page context
 * are cached either in nullable fields or in lazy delegates, and initMode fixes which path is
 * used. onViewCreated records and starts preloads in preloadedSchemas, and onDestroy releases
 * them, so both work from the same set. onBodyRendered sends its timing report only for the first
 * render of a fragment that was not restored from saved state.
 */
package com.ss.android.ugc.aweme.ecommerce.showcase.mix.view

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.hybrid.spark.raven.component.builtin.myna.MynaRavenUIAssem
import com.bytedance.hybrid.spark.raven.component.builtin.myna.RavenMynaModule
import com.bytedance.hybrid.spark.raven.component.builtin.spark.RavenSparkModule
import com.bytedance.hybrid.spark.raven.data.RavenPage
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.sdk.xbridge.protocol.impl.communication.ravendata.RavenData
import com.bytedance.sdk.xbridge.protocol.impl.communication.ravenevent.RavenEvent
import com.google.gson.JsonNull
import com.lynx.react.bridge.JavaOnlyMap
import com.ss.android.ugc.aweme.ecommerce.dependency.performanceopt.PerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.mix.model.TabBarItemData
import com.ss.android.ugc.aweme.ecommerce.mix.view.ECBaseMixTabFragment
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.performanceopt.IPerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.MultiTabContentChunkData
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ui.StoreFooterCell
import com.ss.android.ugc.aweme.ecommerce.showcase.settings.StoreMynaFirstScreenPreloadConfig
import com.ss.android.ugc.aweme.ecommerce.showcase.settings.StoreMynaFirstScreenPreloadItem
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import online.lihon.tiktok.R
import org.json.JSONArray
import org.json.JSONObject
import shared.AddToCartMethod
import shared.AppContextHolder
import shared.CoroutineDispatchers
import shared.DeeplinkChecks
import shared.DetachHook
import shared.EventReporter
import shared.FloatContainerUtils
import shared.FpsMonitor
import shared.FullPreloadCallback
import shared.HandlerUtils
import shared.InflateUtils
import shared.InitDataHandleTask
import shared.ListConfig
import shared.MainThreadExecutor
import shared.MixResponse
import shared.MonsterPluginConfig
import shared.MynaLogger
import shared.MynaPreloadController
import shared.MynaPreloadItem
import shared.MynaPreloadMode
import shared.MynaPreloadSettings
import shared.MynaPreloader
import shared.MynaReleaseScope
import shared.NumberUtils
import shared.PartialPreloadCallback
import shared.ProductListLayout
import shared.RavenContainer
import shared.RavenContainerCallbacks
import shared.RavenMethodRegistry
import shared.RavenPageResponse
import app.ui.RouteIntentUtils
import shared.ScopeUtils
import shared.ServiceLoadMonitor
import shared.ServiceManager
import shared.StatusViewHost
import shared.StoreCellContext
import shared.StoreContainerInfo
import shared.StoreContainerRegistry
import shared.StoreDebug
import shared.StoreLazyInitSettings
import shared.StoreMixHook
import shared.StoreMynaPreloadDefaults
import shared.StoreOptSettings
import shared.StorePageContext
import shared.StorePageSchemaSettings
import shared.StorePerfMonitor
import shared.StorePerfStage
import shared.StorePerformanceTracker
import shared.StoreSchemaBuilder
import shared.StringBuilderPool
import shared.UriUtils

class StoreMixTabFragment : ECBaseMixTabFragment() {

    // Negative values switch the cached getters to lazy delegates
    val initMode: Int = StoreLazyInitSettings.mode

    /**
     * Inflated on first need by getStatusLayout for skeletonType 1 and dropped in onDestroyView,
     * so each new view hierarchy gets a fresh instance.
     */
    var skeletonView: View? = null
    /**
     * The skeletonType 2 counterpart of skeletonView, with the same lazy inflation and the same
     * reset in onDestroyView.
     */
    var emptyView: View? = null
    /**
     * A public var; onDestroyView clears the store hook's listener only when this is true.
     */
    var hookListenerAttached: Boolean = false
    /**
     * This field and the cache fields below serve the getters only when initMode is not negative.
     * A null result is not remembered, so a lookup that returned null is repeated on the next
     * call.
     */
    var eventClassMap: ConcurrentHashMap<String, Class<*>>? = null
    var containerInfoCache: StoreContainerInfo? = null
    var pageFinderParamsCache: Map<String, Any>? = null
    var _pageContextCache: StorePageContext? = null
    var tabBarItemCache: TabBarItemData? = null
    /**
     * Stays 0 until a skeleton event or the early load in onPageSetup sets it. getStatusLayout
     * maps 1 to the skeleton layout, 2 to the empty layout and any other value to no view.
     */
    var skeletonType: Int = 0
    /**
     * Timing and global data for the first screen; onBodyRendered reads it for its report and then
     * clears it through a posted runnable.
     */
    var multiTabContentChunkData: MultiTabContentChunkData? = null
    /**
     * Set by the first onBodyRendered, so the report and the meaningful-rendered flag are handled
     * once per fragment instance.
     */
    var firstScreenEnded: Boolean = false
    /**
     * Set in onCreate; when true, onBodyRendered skips the first-screen timing report.
     */
    var isRestoredFromSavedState: Boolean = false
    /**
     * Guards the one-time early body load in onPageSetup; onDestroyView resets it so a recreated
     * view can run that load again.
     */
    var checkIn: Boolean = false

    @Volatile
    var firstPageSetupPending: Boolean = true

    /**
     * Wall-clock time at construction; the baseline for start_to_now and, on a non-main tab, for
     * start_click_to_now as well.
     */
    val creatingTimestamp: Long = System.currentTimeMillis()

    /**
     * The lazies declared here exist only when initMode is negative and are null otherwise, which
     * is why each getter dereferences them with !! only on that branch. The ones built with
     * LazyThreadSafetyMode.NONE skip locking, so concurrent first calls could compute twice.
     */
    val tabNameLazy: Lazy<String>? =
        if (initMode < 0) lazy(LazyThreadSafetyMode.NONE) { getTabName() } else null

    val pageFinderParamsLazy: Lazy<Map<String, Any>>? =
        if (initMode < 0) lazy(LazyThreadSafetyMode.NONE) {
            // The page id is looked up from the parent fragment; a null or empty id yields an
            // empty map instead of a page_finder entry.
            val pageId = BtmSDK.getPageId(PageFinder.via(parentFragment))
            if (pageId != null && pageId.length != 0) {
                mapOf("page_finder" to PageFinder.via(pageId))
            } else {
                emptyMap()
            }
        } else null

    val containerInfoLazy: Lazy<StoreContainerInfo?>? =
        if (initMode < 0) lazy { StoreContainerRegistry.get(arguments?.getString("container_id")) } else null

    /**
     * Schema-to-URL cache for spark modules, filled by resolveCachedSchema and cleared in
     * onDestroy.
     */
    val initializerMap = ConcurrentHashMap<Any, String>()
    /**
     * Schema-to-URL cache for myna modules, whose stored URLs carry the fixed width, view scale
     * and font scale suffix; cleared in onDestroy.
     */
    val itemLoadingCellRes = ConcurrentHashMap<String, String>()
    /**
     * Schemas already handed to the myna preloader by onViewCreated, kept in insertion order;
     * disposePreloads releases each one. It is a plain set, not a concurrent one.
     */
    val preloadedSchemas = LinkedHashSet<String>()

    /**
     * Maps each handled raven event name to the payload class it is delivered as; getEventClassMap
     * builds the same three entries on the non-lazy path.
     */
    val eventClassMapLazy: Lazy<ConcurrentHashMap<String, Class<*>>>? =
        if (initMode < 0) lazy {
            ConcurrentHashMap<String, Class<*>>().apply {
                put("ec_store_event_setup_product_tab", RavenPage::class.java)
                put("ec_store_event_product_list_scroll", JavaOnlyMap::class.java)
                put("ec_store_event_product_list_skeleton", JavaOnlyMap::class.java)
            }
        } else null

    val pageContextLazy: Lazy<StorePageContext>? =
        if (initMode < 0) lazy(LazyThreadSafetyMode.NONE) { StorePageContext(getPageFinderParams()) } else null

    val tabBarItemLazy: Lazy<TabBarItemData?>? =
        if (initMode < 0) lazy { readTabBarItem() } else null

    /**
     * Lazy on both paths, whatever initMode is; getDetachHooks also returns it as a detach hook.
     */
    val storeHookLazy: Lazy<StoreMixHook> = lazy(LazyThreadSafetyMode.NONE) { StoreMixHook(this) }

    /**
     * Uses the synchronized lazy default, so every thread sees a single tracker.
     */
    val performanceTrackerLazy: Lazy<StorePerformanceTracker> = lazy { StorePerformanceTracker() }

    /**
     * Error and skeleton views both come from getStatusLayout, so they follow the current
     * skeletonType.
     */
    override fun getErrorView(): View? {
        return getStatusLayout()
    }

    override fun getFooterCellClass(): Class<out PowerLoadingCell> {
        return StoreFooterCell::class.java
    }

    /**
     * The report runs once per fragment, for its first rendered body; onBodyUpdateStart is called
     * on every render. The click baseline is the container's start_click_time on the main tab (0
     * if absent) and the creation time elsewhere. For example, a side tab created at 1000 and
     * rendered at 1500 reports both start_click_to_now and start_to_now as 500.
     */
    override fun onBodyRendered(renderTimestamp: Long) {
        if (!firstScreenEnded) {
            val isDefaultTab = getTabBarItem()?.isMain == true
            val startClickTime = if (isDefaultTab) {
                getContainerInfo()?.extras?.getLong("start_click_time") ?: 0L
            } else {
                creatingTimestamp
            }
            val startClickToNow = renderTimestamp - startClickTime
            if (StoreDebug.enabled) {
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("storeOnFirstScreenEnd=").append(startClickToNow)
                        .append("\uff0cisRestoredFromSavedState=").append(isRestoredFromSavedState)
                )
            }
            // 1 means no landing deeplink and 2 means the route intent carried a valid one; it
            // stays 1 when there is no route intent.
            var hasLandingDeeplink = 1
            firstScreenEnded = true
            if (!isRestoredFromSavedState) {
                // receive_api_res may be missing, JSON null or not a number; each case leaves
                // apiResTime null instead of stopping the report.
                val apiResTime: Long? = try {
                    val element = multiTabContentChunkData?.timingInfo?.get("receive_api_res")
                    if (element != null && element !is JsonNull) element.asLong else null
                } catch (e: Exception) {
                    null
                }
                val params = LinkedHashMap<String, Any?>()
                // Container common params go in first, so the fixed keys set below replace any
                // entries with the same names.
                getContainerInfo()?.commonParams?.let { params.putAll(it) }
                params["page_name"] = "shop"
                params["subtab_name"] = getTabName()
                params["subpage_name"] = "store_v2"
                params["start_click_to_now"] = startClickToNow
                params["start_to_now"] = renderTimestamp - creatingTimestamp
                // Encoded as 2 for the main tab and 1 otherwise, the same 1/2 scheme as
                // has_landing_deeplink.
                params["is_default_tab"] = if (getTabBarItem()?.isMain == true) 2 else 1
                val routeIntent = getContainerInfo()?.routeIntent
                if (routeIntent != null) {
                    val landingDeeplink = RouteIntentUtils.getStringExtra(routeIntent, "landing_deeplink")
                    if (landingDeeplink != null && DeeplinkChecks.isValid(landingDeeplink)) {
                        hasLandingDeeplink = 2
                    }
                }
                params["has_landing_deeplink"] = hasLandingDeeplink
                val tracker = getPerformanceTracker()
                // Traces are read under the tracker's lock, and getTimeSpan receives a start that
                // may be null together with the submit_first_screen_start trace.
                val receiveDataToUpdateData = synchronized(tracker.lock) {
                    StorePerformanceTracker.getTimeSpan(apiResTime, tracker.traces["submit_first_screen_start"])
                }
                params["receive_data_to_update_data"] = receiveDataToUpdateData
                params["receive_data_to_set_state"] = getPerformanceTracker().receiveDataToSetState()
                params["setstate_to_now"] = getPerformanceTracker().setStateToNow(renderTimestamp)
                try {
                    val timingInfo = multiTabContentChunkData?.timingInfo
                    if (timingInfo != null) {
                        if (StoreDebug.enabled) {
                            StringBuilderPool.release(
                                StringBuilderPool.obtain().append("api_duration=")
                                    .append(timingInfo.get("api_duration"))
                            )
                        }
                        // A missing api_duration is reported as 0.
                        params["api_duration"] = timingInfo.get("api_duration")?.asLong ?: 0L
                    }
                    // Each object in the server_perf_info array is copied into params key by key.
                    // A later entry overwrites an earlier one with the same key, and any entry can
                    // also overwrite the fixed keys set above.
                    val serverPerfInfo = multiTabContentChunkData?.globalData?.LJJIIZ("server_perf_info")
                    if (serverPerfInfo != null) {
                        val array = JSONArray(serverPerfInfo.toString())
                        val putServerPerfItem: (Int, JSONObject?) -> Unit = { _, item ->
                            item?.keys()?.forEach { key -> params[key] = item.opt(key) }
                        }
                        // A bad entry ends the loop early, but the keys already copied stay in
                        // params.
                        try {
                            for (index in 0 until array.length()) {
                                putServerPerfItem(index, JSONArrayProtectorUtils.getJSONObject(array, index))
                            }
                        } catch (e: Exception) {
                            // Malformed server perf entries are skipped
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown here so the catch-all below does not swallow it.
                    throw e
                } catch (e: Throwable) {
                    // Timing details are optional for the report
                }
                // Sent only for fragments not restored from saved state, after all optional timing
                // fields have been gathered.
                EventReporter.sendEvent("rd_tiktokec_meaningful_rendered", params)
                getPerformanceTracker().onFirstScreenPerformanceRendered(renderTimestamp)
                val tabType: Long = getTabBarItem()?.tabType ?: -1L
                StorePerfMonitor.mark(
                    getContainerInfo()?.containerId,
                    StorePerfStage.PAGE_END,
                    renderTimestamp,
                    mapOf("tabType" to tabType)
                )
            }
            // The is_meaningful_rendered raven data works as a shared flag: meaningful_rendered is
            // sent to the containers only if no earlier render set it, and then it is set to true.
            val rendered = getDataAbility().getRavenData("is_meaningful_rendered")?.data
            if (rendered != true) {
                sendEvent("meaningful_rendered", null)
                if (StoreDebug.enabled) {
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("setRavenData: ").append("is_meaningful_rendered")
                            .append(", ").append(true)
                    )
                }
                getDataAbility().setRavenData("is_meaningful_rendered", RavenData(true, -1L))
            }
            // The chunk data is dropped in a later handler message, after the first-screen report
            // has read it.
            HandlerUtils.post(handler, Runnable {
                multiTabContentChunkData = null
            })
        }
        // Runs on every render, the first one included.
        onBodyUpdateStart(renderTimestamp)
    }

    override fun getSkeletonView(): View? {
        return getStatusLayout()
    }

    override fun onPerformanceTrace(timestamp: Long, name: String, params: Map<String, Any?>?) {
        getPerformanceTracker().addTrace(timestamp, name, params)
    }

    /**
     * Follows the containers' has_more flag when one is stored; with no flag yet it assumes more
     * pages exist.
     */
    override fun supportsPreLoad(): Boolean {
        val hasMore = getDataAbility().getRavenData("ec_store_data_product_list_has_more")?.data as Boolean?
        if (hasMore != null) {
            return hasMore
        }
        return true
    }

    /**
     * Rewrites component schemas in place and returns the same response object. Spark schemas go
     * through resolveCachedSchema; myna schemas get the resolved URL plus a fixed width and scale
     * suffix, or an empty string when no URL resolves. While first page setup is pending, each
     * module's init_data is collected and handled on the background dispatcher. Nothing is
     * rewritten when container info is missing.
     */
    override fun transformResponse(x: MixResponse): MixResponse {
        val tracker = getPerformanceTracker()
        val counts = mapOf(
            "body_component_count" to (x.getBodyComponents()?.size ?: 0),
            "all_component_count" to (x.getAllComponents()?.size ?: 0)
        )
        tracker.addTrace(System.currentTimeMillis(), "transform_response_start", counts)
        if (getContainerInfo() != null) {
            val initDataList = ArrayList<Any>()
            val sections = x.overlayChunk?.componentsBySection
            if (sections != null) {
                for (section in sections.entries) {
                    for (component in section.value) {
                        val data = component.componentData
                        if (data is RavenSparkModule) {
                            data.schema = resolveCachedSchema(data.schema)
                            // Only responses that arrive before the setup-product-tab event
                            // contribute init data.
                            if (firstPageSetupPending) {
                                initDataList.add(mapOf("init_data" to data.initData))
                            }
                            continue
                        }
                        if (data is RavenMynaModule) {
                            val schema = data.schema
                            // If two threads resolve the same schema at once, putIfAbsent keeps
                            // the first stored value and both end up using that value.
                            var resolved: String? = itemLoadingCellRes[schema]
                            if (resolved == null) {
                                val url = resolveSchemaUrl(schema)
                                // A null or blank URL is cached as an empty string, so that schema
                                // is not resolved again.
                                val value = if (url != null && !url.isBlank()) {
                                    StringBuilderPool.release(
                                        StringBuilderPool.obtain().append(url)
                                            .append("&base_on_width_dp=750&view_scale=1&font_scale=1")
                                    )
                                } else {
                                    ""
                                }
                                resolved = itemLoadingCellRes.putIfAbsent(schema, value) ?: value
                            }
                            data.schema = resolved
                            if (firstPageSetupPending) {
                                initDataList.add(mapOf("init_data" to data.initData))
                            }
                        }
                    }
                }
            }
            // The task is launched even when no init data was collected, in which case it receives
            // an empty list.
            if (firstPageSetupPending) {
                ScopeUtils.launch(
                    ScopeUtils.scopeOf(this),
                    CoroutineDispatchers.background,
                    InitDataHandleTask(initDataList, null)
                )
            }
        }
        getPerformanceTracker().addTrace(System.currentTimeMillis(), "transform_response_end", emptyMap())
        return x
    }

    override fun onPreLoadMore(lastItemIndex: Int) {
        val params = JavaOnlyMap()
        // The base list's index is passed through unchanged as index_to_bottom.
        params.put("index_to_bottom", lastItemIndex)
        sendEvent("ec_store_event_trigger_load_more", params)
    }

    override fun createListConfig(): ListConfig {
        val config = ListConfig()
        val pageContext = getPageContext()
        // Every cell shares the fragment's page context, and so the page finder params it was
        // built from.
        config.cellContext = StoreCellContext(pageContext)
        return config
    }

    /**
     * Both branches initialize the service manager first; the plugin branch also reports the load
     * time and whether creation succeeded. The monitor name is built from the tab name, for
     * example INDEPENDENT_SHOP_unknown_list when no tab name matches.
     */
    override fun getScrollHelper(): FpsMonitor? {
        val service: Any?
        if (MonsterPluginConfig.isEnabled()) {
            ServiceManager.initializer.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val created = PerformanceOptDependencyService.createIPerformanceOptDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IPerformanceOptDependencyService::class.java.name,
                created?.javaClass?.name,
                created != null
            )
            service = created
        } else {
            ServiceManager.initializer.ensureInitialized()
            service = ServiceManager.registry.getService(IPerformanceOptDependencyService::class.java)
        }
        return (service as IPerformanceOptDependencyService).createFpsMonitor(
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("INDEPENDENT_SHOP_").append(getTabName()).append("_list")
            )
        )
    }

    override fun getDetachHooks(): List<DetachHook> {
        // Detaching notifies both the store hook and the performance tracker; listing the hook
        // here forces its lazy creation.
        return listOf<DetachHook>(storeHookLazy.value, getPerformanceTracker())
    }

    /**
     * With no attached context the application context is used, and the container id falls back to
     * store_mix. Raven events from the container are routed to handleRavenEvent together with the
     * container name.
     */
    override fun createRavenContainer(name: String): RavenContainer {
        val context = getContext() ?: AppContextHolder.getInstance().getContext()
        val containerId = getContainerInfo()?.containerId ?: "store_mix"
        val container = RavenContainer(context, true, name, containerId, false, false)
        container.setCallbacks(RavenContainerCallbacks(onRavenEvent = { handleRavenEvent(it, name) }))
        return container
    }

    /**
     * Keys match the names handleRavenEvent switches on: RavenPage for tab setup, and JavaOnlyMap
     * for scroll and skeleton events.
     */
    override fun getEventClassMap(): Map<String, Class<*>> {
        if (initMode < 0) {
            return eventClassMapLazy!!.value
        }
        val cached = eventClassMap
        if (cached == null) {
            val map = ConcurrentHashMap<String, Class<*>>()
            map["ec_store_event_setup_product_tab"] = RavenPage::class.java
            map["ec_store_event_product_list_scroll"] = JavaOnlyMap::class.java
            map["ec_store_event_product_list_skeleton"] = JavaOnlyMap::class.java
            eventClassMap = map
            return map
        }
        return cached
    }

    /**
     * Handles three event names and ignores all others. Numeric fields that are missing or can't
     * be parsed become -1, so they match none of the values checked below.
     */
    override fun handleRavenEvent(eventData: Any?, eventName: String) {
        when (eventName) {
            "ec_store_event_product_list_skeleton" -> {
                if (eventData !is RavenEvent) {
                    return
                }
                val data = eventData.data
                if (data is Map<*, *>) {
                    val status = NumberUtils.toIntOrNull(data["status"]) ?: -1
                    val columnType = NumberUtils.toIntOrNull(data["column_type"]) ?: -1
                    val skeletonTypeValue = NumberUtils.toIntOrNull(data["skeleton_type"]) ?: -1
                    // Only column_type 0 selects the skeleton layout; any other value, a missing
                    // one included, selects the empty layout. For example, column_type 1 with
                    // status 1 and skeleton_type 1 sets type 2 and starts a body load.
                    this.skeletonType = if (columnType == 0) 1 else 2
                    // With status 1, skeleton_type 0 hands the status view to the fragment,
                    // disables it and shows the empty layout on the main thread, while
                    // skeleton_type 1 starts a body load instead.
                    if (status == 1) {
                        if (skeletonTypeValue == 0) {
                            statusViewHost = StatusViewHost.FRAGMENT
                            statusViewEnabled = false
                            MainThreadExecutor.runOnMain(Runnable { showEmptyLayout() })
                            return
                        }
                        if (skeletonTypeValue == 1) {
                            beginBodyLoad()
                        }
                    }
                }
            }

            "ec_store_event_setup_product_tab" -> {
                if (eventData is RavenPage) {
                    // Cleared before onPageSetup, so that its early-load branch can run and later
                    // transformResponse calls stop collecting init data.
                    firstPageSetupPending = false
                    onPageSetup(eventData)
                }
            }

            "ec_store_event_product_list_scroll" -> {
                if (eventData !is RavenEvent) {
                    return
                }
                val data = eventData.data
                if (data is Map<*, *>) {
                    val position = NumberUtils.toIntOrNull(data["position"]) ?: -1
                    val smooth = data["smooth"]
                    // Negative or missing positions are ignored; smooth scrolling happens only
                    // when smooth is exactly Boolean true.
                    if (position >= 0) {
                        if (smooth == true) {
                            recyclerView?.smoothScrollToPosition(position)
                        } else {
                            recyclerView?.scrollToPosition(position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases, under the given scope, each recorded preload whose schema parses into a group and
     * a key. A failure for one schema is logged and the loop goes on. The set is kept unless
     * clearAll is true, so a later call can release the same schemas again.
     */
    fun disposePreloads(scope: MynaReleaseScope, clearAll: Boolean) {
        for (schema in preloadedSchemas) {
            if (!schema.isBlank()) {
                val (group, key) = MynaPreloadController.parseSchema(schema) ?: continue
                MynaLogger()
                MynaLogger.info("MynaRavenUIAssem") { "release $group/$key, scope=$scope" }
                val error = runCatching {
                    MynaPreloader.release(key, scope)
                }.exceptionOrNull()
                if (error != null) {
                    MynaLogger()
                    MynaLogger.error("MynaRavenUIAssem") { "release failed for $group: $error" }
                }
            }
        }
        if (clearAll) {
            preloadedSchemas.clear()
        }
    }

    /**
     * A null schema becomes an empty string before the build. The result is null whenever
     * container info is missing, even for a valid schema.
     */
    fun resolveSchemaUrl(schema: String?): String? {
        val withBiz = if (schema == null) {
            ""
        } else {
            UriUtils.appendQueryParameter(UriProtector.parse(schema), "biz", "store_raven_tab").toString()
        }
        val container = getContainerInfo() ?: return null
        return StoreSchemaBuilder.build(container, withBiz, false)
    }

    /**
     * Caches the result for each non-null schema, an empty-string result included, so each schema
     * is resolved at most once until onDestroy clears the map, apart from two threads racing on
     * the same schema.
     */
    fun resolveCachedSchema(schema: String?): String {
        if (schema == null) {
            return ""
        }
        val cached = initializerMap[schema]
        if (cached != null) {
            return cached
        }
        val resolved = resolveSchemaUrl(schema) ?: ""
        return initializerMap.putIfAbsent(schema, resolved) ?: resolved
    }

    /**
     * Matches the tab_id argument, which Bundle reads as 0 when absent, against the configured
     * page components; the first component of that type decides. If that component's name is null,
     * or no component matches, the result is unknown.
     */
    fun getTabName(): String {
        val tabId: Long? = arguments?.getLong("tab_id")
        for (component in StorePageSchemaSettings.getComponents()) {
            if (component.type != tabId) {
                continue
            }
            return component.name ?: break
        }
        return "unknown"
    }

    /**
     * Read from the tab_info argument and cached; on the non-lazy path a null item is read again
     * on the next call.
     */
    fun getTabBarItem(): TabBarItemData? {
        if (initMode < 0) {
            return tabBarItemLazy!!.value
        }
        var item = tabBarItemCache
        if (item == null) {
            item = readTabBarItem()
            tabBarItemCache = item
        }
        return item
    }

    fun getPerformanceTracker(): StorePerformanceTracker {
        return performanceTrackerLazy.value
    }

    /**
     * On the non-lazy path the result, even an empty map, is cached after the first call, so a
     * page id that appears later is not picked up.
     */
    fun getPageFinderParams(): Map<String, Any> {
        if (initMode < 0) {
            return pageFinderParamsLazy!!.value
        }
        var params = pageFinderParamsCache
        if (params == null) {
            val pageId = BtmSDK.getPageId(PageFinder.via(parentFragment))
            params = if (pageId != null && pageId.length != 0) {
                mapOf("page_finder" to PageFinder.via(pageId))
            } else {
                emptyMap()
            }
            pageFinderParamsCache = params
        }
        return params
    }

    /**
     * Built from getPageFinderParams, so on either path the page context and the cells share one
     * page finder map per fragment.
     */
    fun getPageContext(): StorePageContext {
        if (initMode < 0) {
            return pageContextLazy!!.value
        }
        var pageContext = _pageContextCache
        if (pageContext == null) {
            pageContext = StorePageContext(getPageFinderParams())
            _pageContextCache = pageContext
        }
        return pageContext
    }

    /**
     * resolveSchemaUrl appends the same literal as its biz query parameter.
     */
    override fun getBizName(): String {
        return "store_raven_tab"
    }

    /**
     * Returns a view only for skeletonType 1 or 2, inflating it on first use; skeletonType 0
     * returns null, so no status view exists before a skeleton event or early load. requireContext
     * means it must run while the fragment is attached.
     */
    fun getStatusLayout(): View? {
        val type = skeletonType
        if (type != 1) {
            var view: View? = null
            if (type == 2) {
                val cached = emptyView
                if (cached != null) {
                    return cached
                }
                view = InflateUtils.inflate(requireContext(), R.layout.bug, null, false)
                emptyView = view
            }
            return view
        }
        val cached = skeletonView
        if (cached == null) {
            val view = InflateUtils.inflate(requireContext(), R.layout.buh, null, false)
            skeletonView = view
            return view
        }
        return cached
    }

    /**
     * Recorded before super.onCreate, so anything the base class triggers already sees the restore
     * flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isRestoredFromSavedState = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    /**
     * Releases preloads with the ALL scope and forgets them, then empties both schema caches.
     */
    override fun onDestroy() {
        disposePreloads(MynaReleaseScope.ALL, true)
        initializerMap.clear()
        itemLoadingCellRes.clear()
        super.onDestroy()
    }

    /**
     * The fragment may get a new view later; resetting checkIn lets onPageSetup run its early load
     * again then.
     */
    override fun onDestroyView() {
        if (hookListenerAttached) {
            storeHookLazy.value.listener = null
        }
        checkIn = false
        skeletonView = null
        emptyView = null
        super.onDestroyView()
    }

    /**
     * The two marks surround super.onResume, so the span between them covers the base class's
     * resume work.
     */
    override fun onResume() {
        StorePerfMonitor.mark(getContainerInfo()?.containerId, StorePerfStage.FIRST_TAB_RESUME_START, null, null)
        super.onResume()
        StorePerfMonitor.mark(getContainerInfo()?.containerId, StorePerfStage.FIRST_TAB_RESUME_END, null, null)
    }

    /**
     * Preloads myna templates for the first screen, then wires callbacks from the parent view
     * model. The product list layout selects a config entry named single or double; with no known
     * layout, only an entry whose layout is null matches. Each schema is preloaded at most once
     * per fragment, and only when full preload is enabled in settings. The parent fragment must be
     * a StoreMixFragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StorePerfMonitor.mark(getContainerInfo()?.containerId, StorePerfStage.FIRST_TAB_CREATE_START, null, null)
        val productListLayout = getContainerInfo()?.productListLayout
        val layoutName = when {
            productListLayout != null && productListLayout == ProductListLayout.SINGLE_COLUMN.value -> "single"
            productListLayout != null && productListLayout == ProductListLayout.DOUBLE_COLUMN.value -> "double"
            else -> null
        }
        // Config entries flagged aggressivePreload are kept only when this setting is on.
        val aggressivePreloadEnabled = StoreOptSettings.config.mynaFirstScreenAggressivePreloadEnable
        val defaultItems = StoreMynaPreloadDefaults.defaultItems
        // A null settings value falls back to the built-in defaults.
        val configuredItems = SettingsManager.getInstance().getValue(
            "ec_store_myna_first_screen_preload_config",
            Array<StoreMynaFirstScreenPreloadItem>::class.java,
            defaultItems
        ) as Array<StoreMynaFirstScreenPreloadItem>?
        val items = configuredItems ?: defaultItems
        var matchedItem: StoreMynaFirstScreenPreloadItem? = null
        // Only the first entry with a matching layout is used.
        for (item in items) {
            if (item.productListLayout == layoutName) {
                matchedItem = item
                break
            }
        }
        val preloadConfig = matchedItem?.preloadConfig
        val configs: Iterable<StoreMynaFirstScreenPreloadConfig> = if (preloadConfig != null) {
            preloadConfig
                .filter { config ->
                    val schema = config.schema
                    schema != null && !schema.isBlank()
                }
                .filter { config ->
                    aggressivePreloadEnabled || config.aggressivePreload != true
                }
        } else {
            emptyList()
        }
        for (config in configs) {
            val schema = config.schema ?: continue
            // A missing count means 6 items, and an explicit count of 0 or less skips the schema.
            // For example, counts of null, 3 and 0 give 6 items, 3 items and no preload.
            val preloadCount = config.preloadCount
            val count: Int
            if (preloadCount != null) {
                count = preloadCount
                if (count <= 0) {
                    continue
                }
            } else {
                count = 6
            }
            // The schema is recorded before the mode and context checks, so it can sit in the set
            // without having been preloaded; disposePreloads still tries to release it.
            if (!preloadedSchemas.add(schema)) {
                continue
            }
            val pageContext = getPageContext()
            // With full preload disabled, every schema is skipped right after being recorded.
            val mode = if (MynaPreloadSettings.fullPreloadEnabled.value) {
                MynaPreloadMode.FULL_PRELOAD
            } else {
                MynaPreloadMode.NONE
            }
            val context = getContext() ?: continue
            val controller = MynaRavenUIAssem.preloadController
            if (mode == MynaPreloadMode.NONE || schema.isBlank()) {
                continue
            }
            val itemCount = when (mode) {
                MynaPreloadMode.FULL_PRELOAD -> count
                else -> 0
            }
            if (mode == MynaPreloadMode.FULL_PRELOAD && itemCount <= 0) {
                MynaLogger()
                MynaLogger.error("MynaRavenUIAssem") { "invalid preload count $count" }
                continue
            }
            // Schemas that don't parse into a group and a key are skipped.
            val (group, key) = MynaPreloadController.parseSchema(schema) ?: continue
            val preloadItems = Collections.singletonList(MynaPreloadItem(key, itemCount, schema))
            MynaLogger()
            MynaLogger.info("MynaRavenUIAssem") { "preload $group/$key, mode=$mode, count=$itemCount" }
            // A preload exception is logged for its schema and the loop carries on.
            val error = runCatching {
                when (mode) {
                    MynaPreloadMode.FULL_PRELOAD ->
                        MynaPreloader.fullPreload(group, context, preloadItems, pageContext, FullPreloadCallback(controller))
                    MynaPreloadMode.NONE -> Unit
                    else -> MynaPreloader.partialPreload(group, preloadItems, PartialPreloadCallback(controller))
                }
            }.exceptionOrNull()
            if (error != null) {
                MynaLogger()
                MynaLogger.error("MynaRavenUIAssem") { "preload failed for $group: $error" }
            }
        }
        // Callback 2 scrolls the list back to the top, and callback 3 stops any scroll in
        // progress.
        val viewModel = (requireParentFragment() as StoreMixFragment).getStoreViewModel()
        viewModel.registerCallback(2) { recyclerView?.scrollToPosition(0) }
        viewModel.registerCallback(3) { recyclerView?.stopScroll() }
        // The float container is initialized only when the base class provides one.
        val container = floatContainer
        if (container != null) {
            FloatContainerUtils.init(container)
        }
    }

    /**
     * Looked up in the registry by the container_id argument; with no arguments the lookup key is
     * null.
     */
    fun getContainerInfo(): StoreContainerInfo? {
        if (initMode < 0) {
            return containerInfoLazy!!.value
        }
        var info = containerInfoCache
        if (info == null) {
            info = StoreContainerRegistry.get(arguments?.getString("container_id"))
            containerInfoCache = info
        }
        return info
    }

    /**
     * API 33 and higher use the typed getParcelable overload, and older versions use the
     * deprecated untyped one.
     */
    @Suppress("DEPRECATION")
    fun readTabBarItem(): TabBarItemData? {
        if (Build.VERSION.SDK_INT >= 33) {
            return arguments?.getParcelable("tab_info", TabBarItemData::class.java)
        }
        return arguments?.getParcelable<TabBarItemData>("tab_info")
    }

    /**
     * May first start an early body load for a non-main tab, then wraps the page and submits it to
     * the list. The early load runs at most once per view: only once setup is no longer pending,
     * only with the view-pager init setting on and only when responseType is 0. Single-column
     * layouts select the skeleton view, double-column layouts the empty view, and other layouts
     * keep skeletonType.
     */
    fun onPageSetup(page: RavenPage) {
        if (!firstPageSetupPending && !checkIn && StoreOptSettings.config.viewPagerInitOptEnable) {
            if (getTabBarItem()?.isMain != true) {
                val pageInfo = page.pageInfo
                if (pageInfo != null) {
                    val responseType = pageInfo.responseType
                    if (responseType != null && responseType == 0) {
                        checkIn = true
                        val productListLayout = getContainerInfo()?.productListLayout
                        skeletonType = when {
                            productListLayout != null && productListLayout == ProductListLayout.SINGLE_COLUMN.value -> 1
                            productListLayout != null && productListLayout == ProductListLayout.DOUBLE_COLUMN.value -> 2
                            else -> skeletonType
                        }
                        beginBodyLoad()
                    }
                }
            }
        }
        val response = RavenPageResponse(page, null, null)
        val pageInfo = page.pageInfo
        val responseType = pageInfo?.responseType
        // A missing page info, a missing responseType or 0 counts as init. A value of 1 is
        // classified by the first flag that matches, in the order below, so refreshBodyOnly true
        // with a non-empty loadMore logs refreshBody. Any other responseType logs unknown.
        val stage = if (pageInfo == null || responseType == null || responseType == 0) {
            "init"
        } else if (responseType == 1) {
            when {
                pageInfo.refreshBodyOnly == true -> "refreshBody"
                pageInfo.currentHasMore == false -> "currentNoMore"
                !pageInfo.loadMore.isNullOrEmpty() -> "loadMore"
                pageInfo.insert != null -> "insert"
                pageInfo.delete != null -> "delete"
                else -> "unknown"
            }
        } else {
            "unknown"
        }
        // The stage is only logged; the response is submitted the same way for every stage.
        StorePerfMonitor.log("update_raven_content", mutableMapOf("stage" to stage))
        submitResponse(response)
    }

    /**
     * More items are requested when indexForFull is 4 or less. For example, 4 sends the trigger
     * event and returns true, while 5 returns false without any event.
     */
    override fun shouldLoadMore(indexForFull: Int): Boolean {
        if (indexForFull <= 4) {
            sendEvent("ec_store_event_trigger_load_more", null)
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGEgHELIOSICo7Ki4gLWshIDd9PiwpPmEAPCo+LAI6MBEtKwkhKSIhLCEn"

        /**
         * Runs once, when the companion object is initialized, and registers the add-to-cart
         * method in the shared raven method registry under ecAddToCart.
         */
        init {
            RavenMethodRegistry.methods.put("ecAddToCart", AddToCartMethod())
        }
    }
}

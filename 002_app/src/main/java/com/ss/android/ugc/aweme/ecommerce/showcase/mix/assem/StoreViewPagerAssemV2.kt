/*
 * Runs the ViewPager2 of the store mix page. onViewCreated builds the tab list from the view
 * model, or a fallback, then attaches an adapter and page-change listener and jumps to the tab
 * marked main. It jumps again when the view model's tab list changes or its listener 2 fires.
 * getSubscribedEvents names two events. One moves the pager to the first tab of the given type.
 * The other runs once to schedule gecko, interface and spark preloads from the view model's chunk
 * data, then reports page end. Runnables posted to this assem's main-looper handler are cleared in
 * onDestroy.
 */
package com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemVMFactory
import app.ui.ChartTabLayout
import app.ui.ContainerInfo2
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DefaultStateMapper
import app.ui.Dispatchers2
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.FeatureSettings2
import app.ui.FragmentUtils3
import app.ui.GeckoPreloadTask
import app.ui.HandlerUtils
import app.ui.MixPageMonitor
import app.ui.NoopComponentMarker
import app.ui.PageEvent5
import app.ui.PreloadRequestTask
import app.ui.ScrollListener
import app.ui.SparkPreloader
import app.ui.StoreMixState
import app.ui.StorePagerAdapter
import app.ui.StoreTabPageListener
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.TabType
import app.ui.postRunnable
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.ecommerce.mix.base.BaseMixEvent
import com.ss.android.ugc.aweme.ecommerce.mix.model.TabBarItemData
import com.ss.android.ugc.aweme.ecommerce.mix.view.MixUIContentAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ability.ViewPagerProvideAbility
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.SwitchTabEvent
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.viewmodel.StoreMixViewModel
import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadConfigItem
import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadInfo
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import online.lihon.tiktok.R

class StoreViewPagerAssemV2 : MixUIContentAssem<ContainerInfo2>(), ViewPagerProvideAbility, AbilityProvider {

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Built by AssemVMFactory with a default key derived from this assem and the StoreMixViewModel
     * class.
     */
    val viewModel: StoreMixViewModel by run {
        val kClass = StoreMixViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.defaultKey(this, kClass),
            NoopComponentMarker,
            DslBuilderHolder.DEFAULT,
            { kClass.java.name },
            DefaultStateMapper,
            null,
            true
        )
    }

    /**
     * Filled on demand by getViewPager; stays null until the view exists.
     */
    private var viewPager: ViewPager2? = null
    /**
     * Used only when eventClassMapLazy is null; getSubscribedEvents creates it on its first call.
     */
    var eventClassMap: ConcurrentHashMap<String, Class<out Any>>? = null
    /**
     * Makes meaningful_rendered handling, including preload scheduling and the page-end report,
     * run at most once per instance.
     */
    var meaningfulRendered = false

    /**
     * A weak reference does not keep the tab layout reachable after its owner drops it.
     */
    var hostRef: WeakReference<ChartTabLayout>? = null

    /**
     * Positions in this list are used as ViewPager2 page indexes by onEvent and scrollToMainTab.
     */
    val tabs = ArrayList<TabBarItemData>()

    var pendingTabIndex = 0
    var lastTabIndex = 0

    val featureFlag = FeatureFlags52.flag

    /**
     * Tied to the main looper, so posted runnables touch views on the UI thread.
     */
    val handler = BPEAHandler(Looper.getMainLooper())

    /**
     * Read once at construction. When true, missing initial tabs give an empty list, and the first
     * jump to the main tab is posted rather than left to the listeners.
     */
    val viewPagerInitOptEnabled = FeatureSettings2.settings.viewPagerInitOptEnable

    /**
     * When featureFlag is below zero, the event map is built lazily here. Otherwise this is null
     * and getSubscribedEvents falls back to eventClassMap, which holds the same two entries.
     */
    val eventClassMapLazy: Lazy<*>? = if (featureFlag < 0) {
        lazy {
            ConcurrentHashMap<String, Class<out Any>>().apply {
                put("ecSwitchShopTab", SwitchTabEvent::class.java)
                put("meaningful_rendered", BaseMixEvent::class.java)
            }
        }
    } else {
        null
    }

    override fun bindHost(dz: ChartTabLayout) {
        hostRef = WeakReference(dz)
        // The ScrollListener receives this assem, so it can reach this assem while the host
        // scrolls.
        dz.addScrollListener(ScrollListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on this handler, so a deferred
        // scrollToMainTab cannot run after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        MixPageMonitor.trackEvent("viewpager_init", null)
        // With no fragment the adapter is never set, but the view model listener and tabList
        // subscription below are still registered.
        val fm = FragmentUtils3.findFragment(this)
        if (fm != null) {
            var initialTabs: List<TabBarItemData>? = viewModel.initialTabs
            // A null or empty list falls back to either nothing or a single placeholder product
            // tab, depending on viewPagerInitOptEnabled.
            if (initialTabs == null || initialTabs.isEmpty()) {
                initialTabs = if (viewPagerInitOptEnabled) {
                    emptyList()
                } else {
                    listOf(TabBarItemData(TabType.PRODUCT.value, "Products", true, 1))
                }
            }
            // Appends to the field, which starts empty, so later index lookups match this order.
            tabs.addAll(initialTabs)

            getViewPager()?.apply {
                adapter = StorePagerAdapter(fm, this@StoreViewPagerAssemV2)
                registerOnPageChangeCallback(StoreTabPageListener(this@StoreViewPagerAssemV2, this))

                // The jump is posted to the handler so it runs after onViewCreated returns, not
                // during adapter setup.
                if (viewPagerInitOptEnabled && tabs.isNotEmpty()) {
                    handler.postRunnable {
                        scrollToMainTab(tabs)
                    }
                }
            }
            MixPageMonitor.trackEvent("viewpager_init_end", null)
        }
        // Re-scrolls using the tabs field, not any list the view model supplies.
        viewModel.registerListener(2) {
            scrollToMainTab(tabs)
        }
        // Positions come from the emitted list, and the tabs field is left as it was.
        SubscribeHelper.selectSubscribe(this, viewModel, StoreMixState::tabList) { tabList: List<TabBarItemData> ->
            scrollToMainTab(tabList)
        }
    }

    override fun provideAbility(ability: String): Ability2? {
        // Only the view pager ability key is served by this assem
        if (ability.hashCode() != -646069758) {
            return null
        }
        return this
    }

    override fun getSubscribedEvents(): MutableMap<String, Class<out Any>> {
        // The lazy map wins when present; otherwise the stored map is reused or created once. Each
        // branch yields a non-null map, so the final !! does not throw.
        return eventClassMapLazy?.value as ConcurrentHashMap<String, Class<out Any>>?
            ?: run {
                eventClassMap
                    ?: run {
                        eventClassMap = ConcurrentHashMap<String, Class<out Any>>().apply {
                            put("ecSwitchShopTab", SwitchTabEvent::class.java)
                            put("meaningful_rendered", BaseMixEvent::class.java)
                        }
                        eventClassMap
                    }
            }!!
    }

    override fun onEvent(data: Any?, event: String) {
        super.onEvent(data, event)
        when(event) {
            "ecSwitchShopTab" -> {
                (data as? SwitchTabEvent)?.also { event ->
                    event.tabType?.also { t ->
                        tabs.forEachIndexed { index, item ->
                            if (item.tabType == t) {
                                // The non-local return leaves onEvent at the first matching tab,
                                // with an animated move. For tabs [A, B, C] where B matches, the
                                // pager goes to index 1.
                                getViewPager()?.setCurrentItem(index, true)
                                return
                            }
                        }
                    }
                }
            }
            "meaningful_rendered" -> {
                if (meaningfulRendered) {
                    return
                }
                meaningfulRendered = true

                // Null chunk data skips all preloading, but the page-end event below is still
                // reported.
                val chunkData = viewModel.state.chunkData
                if (chunkData != null) {
                    val model = viewModel
                    val containerInfo = getContainerInfo()
                    val geckoPreloadList = chunkData.geckoPreloadList
                    if (geckoPreloadList != null) {
                        // Gecko preloading runs on the background dispatcher and does not block
                        // the event handling.
                        CoroutineLauncher.launch(
                            CoroutineScopeFactory.create(Dispatchers2.background),
                            null,
                            null,
                            GeckoPreloadTask(geckoPreloadList, null),
                            3
                        )
                    }

                    val interfacePreload = chunkData.interfacePreload
                    if (interfacePreload != null) {
                        for (preloadData in interfacePreload) {
                            // Turning spark preload off zeroes preloadType, and preloadType sets
                            // the delay below, so the request posts with no delay.
                            if (!FeatureSettings2.settings.preloadSparkEnable) {
                                preloadData.preloadType = 0
                            }
                            val preloader = model.preloader
                            // The cache key joins the page id and the tab's type, so one page can
                            // hold a separate entry per tab.
                            val key = StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                    .append(containerInfo?.pageId)
                                    .append(preloadData.tab?.tabType)
                            )
                            val intent = containerInfo?.routeIntent
                            val params = mapOf(
                                "page_source_info" to containerInfo?.pageSourceInfo,
                                "session_id" to containerInfo?.sessionId
                            )
                            val onPreloaded = { result: Any? -> model.onPreloadResult(result) }
                            // Requests already in requestCache are skipped, as are entries missing
                            // an intent, rules or a path.
                            if (!preloader.requestCache.containsKey(key) && intent != null &&
                                preloadData.rules != null && preloadData.path != null
                            ) {
                                // preloadType counts seconds. For example, preloadType 3 delays
                                // the request by 3000 ms, and null counts as 0.
                                HandlerUtils.postDelayed(
                                    preloader.handler,
                                    PreloadRequestTask(params, preloader, preloadData, intent, key, onPreloaded),
                                    (preloadData.preloadType ?: 0) * 1000L
                                )
                            }
                        }
                    }

                    // Spark preloads are scheduled only while this setting is on, checked once per
                    // event.
                    if (FeatureSettings2.settings.preloadSparkEnable) {
                        val sparkPreload = chunkData.sparkPreload
                        if (sparkPreload != null) {
                            for (sparkData in sparkPreload) {
                                val preloader = model.preloader
                                val schema = sparkData.schema
                                val geckoChannel = sparkData.geckoChannel
                                val preloadPeriod = sparkData.preloadPeriod ?: 0
                                val preloadExpireTime = FeatureSettings2.settings.preloadExpireTime
                                // Type 1 maps to mode 2, and any other type, null included, maps
                                // to mode 1.
                                val preloadMode = if (sparkData.type == 1) 2 else 1
                                val ratio: Float? = 0.9f
                                // Entries without a schema are skipped.
                                if (schema != null) {
                                    val info = ECSparkPreloadInfo(
                                        schema, geckoChannel, "mix_store_preload", "sparklite", 0, 2
                                    )
                                    val item = ECSparkPreloadConfigItem(
                                        preloadMode, null, 1, preloadExpireTime, true, ratio, listOf(info)
                                    )
                                    // preloadPeriod is in seconds. A period of 2 posts the preload
                                    // after 2000 ms, and null posts it at once.
                                    HandlerUtils.postDelayed(
                                        preloader.handler,
                                        Runnable { SparkPreloader.preload(item, "mix_store", "mix_container") },
                                        preloadPeriod * 1000L
                                    )
                                }
                            }
                        }
                    }
                }

                // Reports the main tab's type, or -1 when no tab has isMain set to true.
                val tabType: Long = tabs.find { it.isMain == true }?.tabType ?: -1
                MixPageMonitor.trackPageEvent(getContainerInfo()?.pageId, PageEvent5.PAGE_END, null, mapOf("tabType" to tabType))
            }
            else -> {}
        }
    }

    fun getViewPager(): ViewPager2? {
        if (viewPager == null) {
            // If the view is not yet available this stays null, and the next call looks again.
            viewPager = view?.findViewById(R.id.view_pager)
        }
        return viewPager
    }

    fun scrollToMainTab(tabs: List<TabBarItemData>) {
        // Stops at the first tab whose isMain is true and jumps there without animation. For
        // [Products, Store] with only Store main, it moves to index 1. With no main tab the pager
        // is left where it is.
        tabs.forEachIndexed { index, item ->
            if (item.isMain == true) {
                getViewPager()?.setCurrentItem(index, false)
                return
            }
        }
    }

}

/*
 * Shows a user's favorited music as a Raven page of Spark cards: an audio card first, then music
 * cards. The cards are fetched through MusicCollectionPlugin and paged by a cursor read from the
 * page store's "music_list" object. createListAdapter builds the query parameters and the global
 * props from settings and DSP platforms, then preloads or warms up a set of eleven card requests
 * according to RavenPreloadExp's mode. Visibility signals go through the LynxEventBridge in
 * pageReady. Until the adapter's ready callback sets pageReady, those signals wait in
 * pendingActions and then run once, in order. EventBus collect events change the list only while
 * viewCreated and isMine are both true.
 */
package com.ss.android.ugc.aweme.favorites.business.music.raven

import app.ui.AccountServices
import app.ui.AntiCrawlerEvent
import app.ui.AppContextHolder
import app.ui.AppContextProvider
import app.ui.BackPressHandler
import app.ui.CardParserRegistry
import app.ui.CardRenderParams
import app.ui.CardSizeSpec
import app.ui.CardType
import app.ui.CollectMusicEvent
import app.ui.ComponentsResponse
import app.ui.DebugConfig
import app.ui.DspManager
import app.ui.DspPlatformChangeListener
import app.ui.EncodedText
import app.ui.EventBus5
import app.ui.EventTracker2
import app.ui.FpsMonitor
import app.ui.FpsMonitors
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.LazyInitConfig
import app.ui.ListItem2
import app.ui.ListState2
import app.ui.LoadRequest2
import app.ui.LynxEventBridge
import app.ui.LynxRenderConfig
import app.ui.MainHandler
import app.ui.MusicCollectEvent
import app.ui.MusicCollectionBannerParser
import app.ui.MusicCollectionDataProcessor
import app.ui.MusicCollectionPlugin
import app.ui.MusicCollectionState
import app.ui.MusicRavenLogger
import app.ui.PageSelectedListener
import app.ui.ParamBuilder
import app.ui.PowerPageFragment
import app.ui.PreloadConfig
import app.ui.PreloadDecider
import app.ui.PrefetchConfig
import app.ui.ProfileTabReporter
import app.ui.RavenDataRequest
import app.ui.RavenPlugin
import app.ui.RavenPreloadExp
import app.ui.RavenThreadStrategyExp
import app.ui.RequestParamsBuilder
import app.ui.SettingQuery
import app.ui.SettingValueType
import app.ui.SettingsReader
import app.ui.SparkCardRequest
import app.ui.SparkListAdapter
import app.ui.SparkLoadError
import app.ui.SparkLoadParams
import app.ui.SparkSettingsConfig
import app.ui.StateHolder
import app.ui.StringNormalizer
import app.ui.Subscribe
import app.ui.TemplateCache
import app.ui.TemplatePreloader
import app.ui.ThreadStrategy
import app.ui.UserService2
import app.ui.UserVisibleHintHider

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.hybrid.spark.raven.component.builtin.spark.RavenSparkModule
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import com.bytedance.sdk.xbridge.protocol.impl.communication.ravendata.RavenData
import com.lynx.tasm.TemplateBundle
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.favorites.business.music.raven.exp.RavenMusicCollectionEmbeddedExp
import com.ss.android.ugc.aweme.favorites.business.music.raven.exp.RavenMusicCollectionFirstFetchThreshold
import com.ss.android.ugc.aweme.favorites.business.powerviewpager.RavenMusicCollectionFragmentData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.hybridkit.task.SparkXGetSettingsMethodParamModel

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as a power-pager page, a preload decider and a user-visible-hint hider on top of
 * RavenFragment, keeping its own MusicCollectionState.
 */
class RavenMusicCollectionFragment
    : RavenFragment<MusicCollectionState>(), PowerPageFragment, PageSelectedListener, UserVisibleHintHider, PreloadDecider {
    companion object {
        /** When set, the page shows the preview title, icon and header height. */
        @JvmField
        var isPreview = false

        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiMtPyAhITEpOmExPTYlJyogHELIOSO2shPDw6K2s+KDk2JmseKDk2Jgg5OiYwCyogJSowPCwjJwkhKSIhLCEn"
    }

    /**
     * 缓存对象.
     */
    @JvmField
    var cachedRequests: MutableList<SparkCardRequest>? = null

    // Filled once by createListAdapter in preload mode 2 when lazyInitMode is not negative. Its
    // audio request carries no extra params, unlike cachedRequests.
    @JvmField
    var cachedPendingRequests: MutableList<SparkCardRequest>? = null

    /**
     * 请求缓存.
     */
    @JvmField
    var cachedPageParams: CardRenderParams? = null

    // Set from the pager data in onCreate or through setLazyLoad. When true, onPageSelected sends
    // a visible signal to the page.
    @JvmField
    var lazyLoad = false

    // Read from the "ownerUid" argument in onCreate. Null or empty selects the own-favorites title
    // and page source. Any non-null value, empty included, is sent as to_uid.
    @JvmField
    var ownerUid: String? = null

    // Stays null until the SparkLoadParams ready callback stores the bridge, so each visibility
    // dispatch either runs at once or is queued.
    @JvmField
    var pageReady: LynxEventBridge? = null

    // True only from onViewCreated until onDestroyView or onDestroy. Both collect-event handlers
    // ignore events while it is false.
    @JvmField
    var viewCreated = false

    // Read from the "single_tab" argument in createListAdapter, not in onCreate, so getPageKey
    // sees false until the adapter exists.
    @JvmField
    var singleTab = false //表示当前只展示音乐收藏

    // Counts how many times shouldPreLoad said yes. It is reset to 0 in onViewCreated, which caps
    // load-more calls per view.
    @JvmField
    var firstFetchCount = 0

    // Set by onBodyCommitted and consumed by the next finishBodyUpdate, which then skips the
    // superclass call once.
    @JvmField
    var loadSucceeded = false

    // Never reset, so the first-list-screen event is logged at most once per fragment instance.
    @JvmField
    var firstListScreenReported = false

    // Created and attached to listView in onViewCreated, stopped in onDestroy.
    @JvmField
    var fpsMonitor: FpsMonitor? = null

    // A negative mode keeps the request objects in lazy delegates instead of the cached fields.
    @JvmField
    val lazyInitMode: Int = LazyInitConfig.mode

    // Used as the embedded card schema, normalized as its template key and bid, and as the prefix
    // of the template cache key.
    @JvmField
    val sparkPageName: String = RavenMusicCollectionEmbeddedExp.schemaUrl.value

    // Published to the data ability in onCreate. Collect events only change the list when this is
    // true.
    @JvmField
    var isMine = true

    // Actions queued while pageReady is not available yet.
    @JvmField
    val pendingActions: MutableList<() -> Unit> = ArrayList()

    /** 单次操作令一个精选卡片进入编辑模式. */
    @JvmField
    var selectedCardId = ""

    // Created at construction time and returned as the only plugin. refresh clears its
    // processedKeys before reloading.
    @JvmField
    val dataSource: MusicCollectionPlugin = MusicCollectionPlugin(getDataAbilityAccessor(), sparkPageName)

    // Only exists when lazyInitMode is negative; getPageParams then uses it instead of
    // cachedPageParams.
    @JvmField
    val pageParamsLazy: Lazy<CardRenderParams>? = if (lazyInitMode < 0) {
        lazy {
            CardRenderParams().apply {
                isRecycle = false
                renderConfig = createRenderConfig(StringNormalizer.normalize(sparkPageName))
            }
        }
    } else {
        null
    }

    // The same instance is added in onViewCreated and removed in onDestroyView, so the removal
    // matches the registration.
    @JvmField
    val platformChangeListener: DspPlatformChangeListener = DspPlatformChangeListener(this)

    // Differs from requestsLazy only in that its audio request returns no extra params. It is read
    // by preload mode 2.
    @JvmField
    val pendingRequestsLazy: Lazy<MutableList<SparkCardRequest>>? = if (lazyInitMode < 0) {
        lazy {
            // 一个音频的请求和 10 张卡片的请求
            mutableListOf(buildAudioCardRequest(null)).apply {
                repeat(10) {
                    add(
                        if (RavenMusicCollectionEmbeddedExp.isEnabled()) {
                            buildEmbeddedCardRequest(mapOf("enable_pending_js_task" to "1"))
                        } else {
                            buildSingleCardRequest(mapOf("enable_pending_js_task" to "1"))
                        }
                    )
                }
            }
        }
    } else {
        null
    }

    // Returned by getRequests in lazy mode. Every one of its eleven requests carries
    // enable_pending_js_task.
    @JvmField
    val requestsLazy: Lazy<MutableList<SparkCardRequest>>? = if (lazyInitMode < 0) {
        lazy {
            // 一个音频的请求和 10 张卡片的请求
            mutableListOf(buildAudioCardRequest(mapOf("enable_pending_js_task" to "1"))).apply {
                repeat(10) {
                    add(
                        if (RavenMusicCollectionEmbeddedExp.isEnabled()) {
                            buildEmbeddedCardRequest(mapOf("enable_pending_js_task" to "1"))
                        } else {
                            buildSingleCardRequest(mapOf("enable_pending_js_task" to "1"))
                        }
                    )
                }
            }
        }
    } else {
        null
    }

    // LazyThreadSafetyMode.NONE adds no locking, so this must be read from a single thread.
    @JvmField
    val defaultRequestLazy: Lazy<MusicCollectionRavenRequest>? = if (lazyInitMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) { MusicCollectionRavenRequest() }
    } else {
        null
    }

    override fun prepareLayout() {}

    // Returns the string resource only on the viewer's own list; preview mode and other users'
    // lists give null.
    override fun getPageSource(): String? {
        if (isPreview) {
            return null
        }

        val ownerUid = ownerUid
        return if (ownerUid.isNullOrEmpty()) {
            context?.getString(R.string.k3b)
        } else {
            null
        }
    }

    // Picks a raw icon resource: the favorites-collection icon in preview, null when hosted by a
    // BackPressHandler context, the bookmark icon on the own list, and otherwise the
    // favorites-collection icon.
    override fun getPreloadThreshold(): Int? {
        if (isPreview) {
            return R.raw.icon_2pt_favorites_collection
        }
        if (context is BackPressHandler) {
            return null
        }
        return if (ownerUid.isNullOrEmpty()) {
            R.raw.icon_2pt_bookmark
        } else {
            R.raw.icon_2pt_favorites_collection
        }
    }

    // Logs load state "2", then flags loadSucceeded so the following finishBodyUpdate returns
    // without calling super.
    override fun onBodyCommitted() {
        loadSucceeded = true
        val params = ParamBuilder()
        params.putString("state", "2")
        EventTracker2.logEvent("discovery_favorite_sounds_card_load_success", params.data)
    }

    // Preview and another user's single-tab list share the k3c title. Another user's list with
    // several tabs uses k3d, and the own list uses k3a.
    override fun getPageKey(): String? {
        if (isPreview) {
            return context?.getString(R.string.k3c)
        }

        val ownerUid = ownerUid
        return if (ownerUid.isNullOrEmpty()) {
            context?.getString(R.string.k3a)
        } else {
            // 多个列表时展示不同的标题
            if (singleTab) {
                context?.getString(R.string.k3c)
            } else {
                context?.getString(R.string.k3d)
            }
        }
    }

    // True only when music_list.has_more is 1 and the cursor is not 0. For example,
    // {"has_more":1,"cursor":20} gives true, while a cursor of 0 or has_more 0 gives false.
    override fun supportsPreLoad(): Boolean {
        MusicRavenLogger.d("MusicRavenFragment") { " supportsPreLoad cursor=${getCursor()}" }
        val data = getRavenViewModel().getPageStore().pageInfo.value?.data
        if (data != null) {
            val musicList = data.asJsonObject.get("music_list")
            if (musicList != null) {
                val hasMore = musicList.asJsonObject.get("has_more")
                if (hasMore != null && hasMore.asInt == 1 && getCursor() != 0) {
                    return true
                }
            }
        }
        return false
    }

    // Reuses the existing listView when there is one. Otherwise it builds a RecyclerView on the
    // application context.
    override fun createContentView(): View {
        var view: RecyclerView? = listView
        if (view == null) {
            view = RecyclerView(AppContextHolder.getContext())
        }
        return view
    }

    override fun hideFromUser() {
        setUserVisibleHint(false)
    }

    // Only refresh responses report card ids to the in-place helper; paged responses pass through
    // unchanged.
    override fun onResponseParsed(response: ComponentsResponse): ComponentsResponse {
        if (response.isRefresh) {
            val nodes = response.tree?.getComponents()
            if (nodes != null) {
                // The first node is the audio card; only the music cards are passed on.
                val ids = nodes.drop(1).map { it.nodeId }
                // The helper receives the cursor as a string, together with the ids of every node
                // after the first one.
                getInPlaceHelper()?.onCardIdsLoaded(ids, this, getCursor().toString())
            }
        }
        return response
    }

    override fun createStateHolder(): StateHolder<MusicCollectionState> {
        return StateHolder(MusicCollectionState())
    }

    override fun setupPage() {}

    override fun getInitialState(): RavenDataRequest = MusicCollectionRavenRequest()

    // One finishBodyUpdate call is swallowed after each commit; later calls reach super until the
    // next commit.
    override fun finishBodyUpdate(response: ComponentsResponse) {
        if (loadSucceeded) {
            loadSucceeded = false
            return
        }
        super.finishBodyUpdate(response)
    }

    override fun setLazyLoad(lazyLoad: Boolean) {
        this.lazyLoad = lazyLoad
    }

    // Returns null while the embedded experiment is off. Otherwise it builds a render config with
    // the template key, the experiment's priority and a thread strategy.
    fun createRenderConfig(prepareTemplateKey: String): LynxRenderConfig? {
        if (!RavenMusicCollectionEmbeddedExp.isEnabled()) {
            return null
        }
        val config = LynxRenderConfig()
        config.templateKey = prepareTemplateKey
        config.setPriority(RavenMusicCollectionEmbeddedExp.renderPriority.value.toInt())
        // Strategy 1, 2 and 3 map to the named modes; any other value, such as 0 or 5, falls back
        // to ALL_ON_UI. The table in createListAdapter must stay the same.
        config.threadStrategy = when (RavenThreadStrategyExp.strategy.value.toInt()) {
            1 -> ThreadStrategy.MOST_ON_TASM
            2 -> ThreadStrategy.PART_ON_LAYOUT
            3 -> ThreadStrategy.MULTI_THREADS
            else -> ThreadStrategy.ALL_ON_UI
        }

        var templateBundle: TemplateBundle? = null
        // The cache key appends a fixed suffix to sparkPageName. When no bundle is cached, the
        // config keeps no template bundle.
        val cached = TemplateCache.get("$sparkPageName&spark_perf_bid=music_collection")
        if (cached != null) {
            templateBundle = cached.templateBundle
            MusicRavenLogger.e("MusicRavenFragmentembed") {
                "prefetch cache = $templateBundle"
            }
        }
        val bundle = templateBundle
        if (bundle != null) {
            config.templateBundle = bundle
        }
        return config
    }

    override fun getFallbackState(): RavenDataRequest = MusicCollectionRavenRequest()

    override fun getPlugins(): List<RavenPlugin> {
        return mutableListOf(dataSource)
    }

    // The callback returns params at call time; null means the card gets no extra JSON data.
    fun buildAudioCardRequest(params: Map<String, String>?): SparkCardRequest {
        return SparkCardRequest(
            schemaUrl = "aweme://roma_redirect/?spark_page=music_collection_music_audio_card",
            extraJsonDataCallback = { params }
        )
    }

    // Builds the first-page request: page size 30, cursor "0", and "commerce" when commerce mode
    // or a commerce user is detected, otherwise an empty tag.
    override fun createEmptyParams(): LoadRequest2 {
        val uid = ownerUid
        val service = pluggableSpi(ICommerceMediaService::class.java)
        val commerce: String
        if (service == null || !service.isCommerceMode()) {
            val service1 = pluggableSpi(ICommerceMediaService::class.java)
            commerce = if (service1 == null || !service1.isCommerceUser()) {
                ""
            } else {
                "commerce"
            }
        } else {
            commerce = "commerce"
        }
        return RequestParamsBuilder.build(30, uid, "0", commerce)
    }

    // Builds the list adapter and configures everything the first load needs: the music id from
    // the intent, the single-tab flag, setting values, DSP props, query params, the ready callback
    // and the preload mode.
    override fun createListAdapter(bid: String): SparkListAdapter {
        val appContext: Context = context ?: AppContextProvider.getInstance().getContext()
        var musicId: String? = null
        val adapter = SparkListAdapter(appContext, true, "music_collection", getPageGroup(), true, false, true, true, true, true)
        val intent = activity?.intent
        if (intent != null) {
            // A failure while reading the intent extra leaves musicId null, so music_id is not
            // sent.
            try {
                musicId = intent.getStringExtra("music_id")
            } catch (e: Exception) {
                // Unreadable extras are ignored.
            }
        }
        singleTab = arguments?.getBoolean("single_tab") ?: false

        val settingsModel = SparkSettingsConfig.paramModel.value as SparkXGetSettingsMethodParamModel
        var settings: HashMap<String, Any?>?
        try {
            val queries = ArrayList<SettingQuery>()
            val queriedKeys = LinkedHashSet<String>()
            // Keys that are empty or have an unsupported type are skipped and never queried.
            for (info in settingsModel.keys) {
                val key = info.key
                val biz = info.biz ?: ""
                val type = SettingValueType.fromName(info.type)
                if (key.length > 0 && type != SettingValueType.UNSUPPORTED) {
                    val query = SettingQuery(key, type)
                    query.biz = biz
                    queries.add(query)
                    queriedKeys.add(key)
                }
            }
            // When no key qualifies, or reading throws, settings stays null and globalProps gets
            // no setting values.
            if (queries.isNotEmpty()) {
                val values = LinkedHashMap<String, Any?>()
                for (settingValue in SettingsReader.read(queries)) {
                    values[settingValue.key] = settingValue.value
                }
                settings = HashMap()
                // All values read are nested under the single "preload_setting_values" entry.
                settings["preload_setting_values"] = values
            } else {
                settings = null
            }
        } catch (e: Exception) {
            settings = null
        }

        if (RavenMusicCollectionEmbeddedExp.isEnabled()) {
            val prefetchConfigs = ArrayList<PrefetchConfig>()
            val templateKey = StringNormalizer.normalize(sparkPageName)
            val schema = sparkPageName
            // The prefetch config shares the page params used by every embedded card request.
            prefetchConfigs.add(PrefetchConfig(getPageParams(), templateKey, schema, 15))
            adapter.setPrefetchConfigs(prefetchConfigs)
        }

        val globalProps = LinkedHashMap<String, Any?>()
        val enableBusinessAccount: Any?
        if (settings != null) {
            globalProps.putAll(settings)
            enableBusinessAccount = settings["tt_to_dsp_enable_business_account"]
        } else {
            enableBusinessAccount = null
        }
        // Accepts "1", 1, true or "true" as enabled; any other value, null included, counts as
        // disabled.
        val canShowAddSong = enableBusinessAccount == "1" || enableBusinessAccount == 1 ||
            enableBusinessAccount == true || enableBusinessAccount == "true"
        val dspManager = DspManager.instance
        globalProps["can_show_add_song_entrance"] = dspManager.canShowAddSongEntrance(canShowAddSong)
        val platforms = dspManager.getAvailablePlatforms(null, null, null, null)
        // Only each platform's value is passed to the page, as a list.
        globalProps["available_dsps"] = platforms.map { it.value }

        val queryParams = LinkedHashMap<String, String>()
        // music_id and single_tab are added only when present. to_uid is added for any non-null
        // uid, even an empty one.
        if (!musicId.isNullOrEmpty()) {
            queryParams["music_id"] = musicId
        }
        if (singleTab) {
            queryParams["single_tab"] = "1"
        }
        val uid = ownerUid
        if (uid != null) {
            queryParams["to_uid"] = uid
        }
        queryParams["open_timestamp"] = System.currentTimeMillis().toString()
        queryParams["group"] = getPageGroup()
        queryParams["roma_enable_with_param"] = "1"

        // The ready callback stores the bridge, runs the queued actions in the order they were
        // added, then clears the queue so none run twice.
        val loadParams = SparkLoadParams(
            queryParams,
            globalProps,
            200,
            { bridge ->
                pageReady = bridge
                pendingActions.forEach { it() }
                pendingActions.clear()
            },
            { }
        )
        loadParams.dataProcessor = MusicCollectionDataProcessor()
        // Uses the same strategy table as createRenderConfig, but passes the strategy's id.
        loadParams.threadStrategyId = when (RavenThreadStrategyExp.strategy.value.toInt()) {
            1 -> ThreadStrategy.MOST_ON_TASM.id()
            2 -> ThreadStrategy.PART_ON_LAYOUT.id()
            3 -> ThreadStrategy.MULTI_THREADS.id()
            else -> ThreadStrategy.ALL_ON_UI.id()
        }
        adapter.setLoadParams(loadParams)

        // Mode 2 preloads the eleven pending requests. Outside lazy mode they are built once and
        // kept in cachedPendingRequests.
        if (RavenPreloadExp.getMode() == 2) {
            val pending: List<SparkCardRequest>
            if (lazyInitMode < 0) {
                pending = pendingRequestsLazy!!.value
            } else {
                val cached = cachedPendingRequests
                if (cached == null) {
                    // 一个音频的请求和 10 张卡片的请求
                    val built = mutableListOf(buildAudioCardRequest(null))
                    repeat(10) {
                        built.add(
                            if (RavenMusicCollectionEmbeddedExp.isEnabled()) {
                                buildEmbeddedCardRequest(mapOf("enable_pending_js_task" to "1"))
                            } else {
                                buildSingleCardRequest(mapOf("enable_pending_js_task" to "1"))
                            }
                        )
                    }
                    cachedPendingRequests = built
                    pending = built
                } else {
                    pending = cached
                }
            }
            adapter.preloadRequests(pending) {
                MusicRavenLogger.d("MusicRavenFragment") { " pending requests preloaded" }
            }
        }
        // Mode 3 warms up the requests in a lifecycle-scoped coroutine, while mode 4 warms them up
        // directly on the calling thread.
        if (RavenPreloadExp.getMode() == 3) {
            lifecycleScope.launch {
                adapter.warmUp(null, getRequests())
            }
        }
        if (RavenPreloadExp.getMode() == 4) {
            adapter.warmUp(null, getRequests())
        }
        return adapter
    }

    // Uses sparkPageName as the schema and its normalized form as the bid. Every such request
    // shares getPageParams() and a CardSizeSpec of (1080, null).
    fun buildEmbeddedCardRequest(params: Map<String, String>?): SparkCardRequest {
        val bid = StringNormalizer.normalize(sparkPageName)
        val schema = sparkPageName
        val request = SparkCardRequest(
            schemaUrl = schema,
            bid = bid,
            renderConfig = getPageParams(),
            extraJsonDataCallback = { params }
        )
        request.sizeSpec = CardSizeSpec(1080, null)
        return request
    }

    // Used instead of the embedded card when the embedded experiment is off.
    fun buildSingleCardRequest(params: Map<String, String>?): SparkCardRequest {
        return SparkCardRequest(
            schemaUrl = "aweme://roma_redirect/?spark_page=music_collection_music_single_card",
            extraJsonDataCallback = { params }
        )
    }

    // Toggles on the music id. The first event for an id selects it, refreshes the list and
    // scrolls to the top. A second event for the same id only clears the selection, with no
    // refresh.
    fun onMusicCollected(musicId: String) {
        MusicRavenLogger.d("MusicRavenFragment") { " onMusicCollected musicId=$musicId" }
        if (selectedCardId == musicId) {
            selectedCardId = ""
            return
        }
        selectedCardId = musicId
        refresh()
        // Posting the scroll to the main handler runs it after the current main-thread work, once
        // refresh has started.
        MainHandler.postDelayed(0L) {
            listView?.scrollToPosition(0)
        }
    }

    // Returns 104 in preview, 52 when hosted by a BackPressHandler context, and otherwise null.
    override fun getPreloadFraction(): Float? {
        if (isPreview) {
            return 104.0f
        }
        if (context is BackPressHandler) {
            return 52.0f
        }
        return null
    }

    override fun onLoadFailed(error: SparkLoadError) {
        super.onLoadFailed(error)
        val params = ParamBuilder()
        params.putString("state", "0")
        // Logs state "0" under the same event onBodyUpdateStart uses for "1" and onBodyCommitted
        // uses for "2".
        EventTracker2.logEvent("discovery_favorite_sounds_card_load_success", params.data)
    }

    // Finds the card with item id "music_collection_card_<musicId>", compared case-sensitively,
    // and removes it. If several match, the last one is removed. If the list is then empty, the
    // page refreshes.
    fun onMusicUncollected(musicId: String) {
        MusicRavenLogger.d("MusicRavenFragment") { " onMusicUncollected musicId=$musicId" }
        val state = listView?.getState()
        if (state != null) {
            var target: ListItem2? = null
            for (item in state.getItems()) {
                val itemId = (item as? RavenSparkModule)?.getItemId()
                if (itemId.equals("music_collection_card_$musicId", false)) {
                    target = item
                }
            }
            if (target != null) {
                val currentState = listView?.getState()
                if (currentState != null) {
                    ListState2.removeItem(currentState, target)
                }
            }
        }
        val latestState = listView?.getState()
        if (latestState != null && latestState.getItemCount() == 0) {
            refresh()
        }
    }

    // Returns music_list.cursor from the page data, or 0 when the data, the list or the cursor is
    // missing.
    fun getCursor(): Int {
        val data = getRavenViewModel().getPageStore().pageInfo.value?.data
        if (data != null) {
            val musicList = data.asJsonObject.get("music_list")
            if (musicList != null) {
                val cursor = musicList.asJsonObject.get("cursor")
                if (cursor != null) {
                    return cursor.asInt
                }
            }
        }
        return 0
    }

    // Builds the render params once, in the lazy delegate or in cachedPageParams, so every caller
    // gets the same instance.
    fun getPageParams(): CardRenderParams {
        if (lazyInitMode < 0) {
            return pageParamsLazy!!.value
        }
        var params = cachedPageParams
        if (params == null) {
            params = CardRenderParams()
            params.isRecycle = false
            params.renderConfig = createRenderConfig(StringNormalizer.normalize(sparkPageName))
            cachedPageParams = params
        }
        return params
    }

    // Returns one audio request followed by ten card requests. The list is built once and reused.
    fun getRequests(): List<SparkCardRequest> {
        if (lazyInitMode < 0) {
            return requestsLazy!!.value
        }
        val cached = cachedRequests
        if (cached != null) {
            return cached
        }
        // 一个音频的请求和 10 张卡片的请求
        val built = mutableListOf(buildAudioCardRequest(mapOf("enable_pending_js_task" to "1")))
        repeat(10) {
            built.add(
                if (RavenMusicCollectionEmbeddedExp.isEnabled()) {
                    buildEmbeddedCardRequest(mapOf("enable_pending_js_task" to "1"))
                } else {
                    buildSingleCardRequest(mapOf("enable_pending_js_task" to "1"))
                }
            )
        }
        cachedRequests = built
        return built
    }

    override fun onTabReset() {}

    // This bid must match the "music_collection" bid used by the template preload in onCreate and
    // by the adapter.
    override fun getBid(): String {
        return "music_collection"
    }

    // Reacts only to the collect-list URL prefix: it hands the event to LIZIZ, then reloads the
    // list.
    @Subscribe
    fun onAntiCrawlerEvent(event: AntiCrawlerEvent) {
        val url = event.url
        if (url != null && url.startsWith("/aweme/v1/user/music/collect/?", false)) {
            EventBus.getDefault().LIZIZ(event)
            MusicRavenLogger.d("MusicRavenFragment") { " anti crawler event, refresh" }
            refresh()
        }
    }

    // Registers the banner parser under this page's group on each attach, so banner cards can be
    // parsed.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val registry = CardParserRegistry(getPageGroup())
        registry.parsers.put(CardType("music_collection_banner_card"), MusicCollectionBannerParser())
        registry.register()
    }

    // Action 0 removes the card and action 1 selects it; any other action is ignored.
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCollectMusicEvent(event: CollectMusicEvent) {
        if (viewCreated && isMine) {
            val action = event.action
            if (action == 0) {
                onMusicUncollected(event.musicId)
            } else if (action == 1) {
                onMusicCollected(event.musicId)
            }
        }
    }

    // Reads lazyLoad, the owner and the preload mode. The isMine value must be set before it is
    // published to the data ability at the end.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewCreated = false
        val args = arguments
        if (args != null) {
            val data = args.getParcelable<RavenMusicCollectionFragmentData>("power_viewpager_default_key")
            if (data != null) {
                lazyLoad = data.lazyLoad
            }
        }
        val uid = arguments?.getString("ownerUid")
        ownerUid = uid
        // A null uid means the viewer's own list. Otherwise the uid is compared with the current
        // sec user id, and a missing user service makes the result false.
        isMine = if (uid != null) {
            val service = AccountServices.getUserService()
            uid == (if (service != null) (service as UserService2).getCurSecUserId() else null)
        } else {
            true
        }

        // Preload modes 1 to 4 fetch the audio template together with the embedded template or the
        // single-card template, matching the requests the adapter will build.
        if (RavenPreloadExp.getMode() == 1 || RavenPreloadExp.getMode() == 2 || RavenPreloadExp.getMode() == 3 || RavenPreloadExp.getMode() == 4) {
            val config = PreloadConfig()
            config.bid = "music_collection"
            TemplatePreloader.preload(
                config,
                if (RavenMusicCollectionEmbeddedExp.isEnabled()) {
                    mutableListOf(
                        "aweme://roma_redirect/?spark_page=music_collection_music_audio_card",
                        sparkPageName,
                    )
                } else {
                    mutableListOf(
                        "aweme://roma_redirect/?spark_page=music_collection_music_audio_card",
                        "aweme://roma_redirect/?spark_page=music_collection_music_single_card",
                    )
                },
                null,
                null
            )
        }

        val ability = getDataAbilityAccessor()
        ability?.setData("isMine", RavenData(isMine, -1L))
    }

    // When no bridge exists yet, the hide action is queued and the queue is then cleared, so
    // nothing queued runs after destroy.
    override fun onDestroy() {
        super.onDestroy()
        fpsMonitor?.stop()
        val invokeFunc: () -> Unit = {
            pageReady?.dispatchVisibility(false)
        }
        if (pageReady == null) {
            pendingActions.add(invokeFunc)
        } else {
            invokeFunc()
        }
        pendingActions.clear()
        viewCreated = false
    }

    // Unregisters from EventBus only if registered, mirroring the check in onViewCreated, and
    // removes the DSP observer.
    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false

        with(EventBus.getDefault()) {
            if (isRegistered(this@RavenMusicCollectionFragment)) {
                unregister(this@RavenMusicCollectionFragment)
            }
        }

        EventBus5.removeObserver("tt_to_dsp_link_platform_change_event", platformChangeListener)
    }

    @Subscribe
    fun onMusicCollectEvent(musicCollectEvent: MusicCollectEvent) {
        if (viewCreated && isMine) {
            val music = musicCollectEvent.aweme.getMusic()
            if (music != null) {
                if (music.collectStatus == 0) {
                    onMusicUncollected(music.mid)
                } else if (music.collectStatus == 1) {
                    onMusicCollected(music.mid)
                }
            }
        }
    }

    // Only lazily loaded pages send the visible signal. It runs at once when the bridge exists,
    // otherwise it is queued for the ready callback.
    override fun onPageSelected() {
        if (lazyLoad) {
            val invokeFunc: () -> Unit = {
                pageReady?.dispatchVisibility(true)
            }
            if (pageReady != null) {
                invokeFunc()
                return
            }
            pendingActions.add(invokeFunc)
        }
    }

    override fun onPageSelected(reason: Int) {
        onPageSelected()
    }

    // Queues the hide signal when the bridge is missing; otherwise it sends the signal at once.
    override fun onPause() {
        super.onPause()
        val invokeFunc: () -> Unit = {
            pageReady?.dispatchVisibility(false)
        }
        if (pageReady == null) {
            pendingActions.add(invokeFunc)
            return
        }
        invokeFunc()
    }

    // Registers for events, marks the view as created, resets the preload counter and the
    // selection, starts FPS monitoring on listView and observes DSP platform changes.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(EventBus.getDefault()) {
            if (!isRegistered(this@RavenMusicCollectionFragment)) {
                register(this@RavenMusicCollectionFragment)
            }
        }

        viewCreated = true
        firstFetchCount = 0
        selectedCardId = ""

        val monitor = FpsMonitors.create("discovery_favorite_sounds_raven_fps", false)
        monitor.attach(listView)
        fpsMonitor = monitor

        EventBus5.addObserver("tt_to_dsp_link_platform_change_event", platformChangeListener)
    }

    // The duration is measured from ravenStartTime. For example, a start of 1000 and a timestamp
    // of 1350 log 350, once. Load state "1" is logged on every update.
    override fun onBodyUpdateStart(timestamp: Long) {
        super.onBodyUpdateStart(timestamp)
        if (!firstListScreenReported) {
            val params = ParamBuilder()
            params.putLong(timestamp - ravenStartTime, "duration")
            EventTracker2.logEvent("discovery_favorite_sounds_lynx_first_list_screen", params.data)
            firstListScreenReported = true
        }
        val params = ParamBuilder()
        params.putString("state", "1")
        EventTracker2.logEvent("discovery_favorite_sounds_card_load_success", params.data)
    }

    // Clearing the plugin's processed keys first lets the full reload treat every card as new.
    override fun refresh() {
        dataSource.processedKeys.clear()
        reloadBody(true)
    }

    // An intercepted hook call ends the method. Otherwise the hook may replace the visibility flag
    // through its returned args before the normal handling.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        val hookResult = HookCallBuilder()
            .intercept(
                10502,
                "com/ss/android/ugc/aweme/favorites/business/music/raven/RavenMusicCollectionFragment",
                "setUserVisibleHint",
                this,
                arrayOf<Any?>(isVisibleToUser),
                "void",
                HookConfig(
                    false,
                    "(Z)V",
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLl4C581ld/4ui1h1P+Re+2Pm5bWnc021cL79eizpq37aHOWuCKh0MnmzG0UQGm5ZXUYRVB9J9lGMOnYL2+YzRq4",
                        null
                    )
                )
            )
        if (hookResult.intercepted) {
            return
        }
        var visible = isVisibleToUser
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                visible = arg as Boolean
            }
        }
        super.setUserVisibleHint(visible)
        // The hide signal is sent only while attached and after the view exists.
        if (!visible && !isDetached && viewCreated) {
            val invokeFunc: () -> Unit = {
                pageReady?.dispatchVisibility(false)
            }
            if (pageReady == null) {
                pendingActions.add(invokeFunc)
            } else {
                invokeFunc()
            }
        }
        // Reports this tab only when debug config is enabled and active, and only when the
        // fragment becomes visible.
        if (!DebugConfig.isDisabled() && DebugConfig.isActive && visible) {
            ProfileTabReporter.report(RavenMusicCollectionFragment::class.java)
        }
    }

    // Allows a load-more only when fewer items remain than the threshold, more pages exist and the
    // cap is not reached. For example, with threshold 5 and cap 3, remainNum 3 with has_more 1 and
    // cursor 20 passes three times, then fails until onViewCreated.
    override fun shouldPreLoad(remainNum: Int): Boolean {
        if (remainNum < RavenMusicCollectionFirstFetchThreshold.remainThreshold.value.toInt()
            && supportsPreLoad()
            && firstFetchCount < RavenMusicCollectionFirstFetchThreshold.maxPreloadTimes.value.toInt()) {
            firstFetchCount++
            return true
        }
        return false
    }

    // Builds later pages: page size 10, the current cursor and the same commerce rule as
    // createEmptyParams.
    override fun decorateParams(request: LoadRequest2): LoadRequest2 {
        val uid = ownerUid
        val cursor = getCursor().toString()
        val service = pluggableSpi(ICommerceMediaService::class.java)
        val commerce: String
        if (service == null || !service.isCommerceMode()) {
            val service1 = pluggableSpi(ICommerceMediaService::class.java)
            commerce = if (service1 == null || !service1.isCommerceUser()) {
                ""
            } else {
                "commerce"
            }
        } else {
            commerce = "commerce"
        }
        return RequestParamsBuilder.build(10, uid, cursor, commerce)
    }
}

/*
 * Hosts the search-music middle page as a Lynx view inside an Assem UI component and feeds that
 * page search history and trending data. When the view is created, it gets a container and
 * attaches the container's Lynx view to this component's view group. The container is reused from
 * a process-wide cache when the runtime flag is on, or built fresh otherwise. The component then
 * records container reuse for timing and binds the state and trending view-model events. History
 * changes arrive through a weakly held listener and, like trending data, reach the page through
 * updateData, which launches a MiddlePageDataUpdater coroutine on the lifecycle scope. On destroy,
 * a cached container is pointed back at the application context, while an uncached one is
 * destroyed.
 */
package com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.ui

import X._03Sq
import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.MusicSearchHistory
import com.ss.android.ugc.aweme.search.pages.choosemusic.core.viewmodel.ChooseSearchMusicStateViewModel
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.communication.SearchMusicMiddlePageScope
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.model.MusicSearchHistoryData
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.model.MusicSearchHistoryItem
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.model.MusicSearchTrendingData
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.viewmodel.MusicSearchTrendingVM
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import common.AbilityHost
import common.AbilityPluginConfig
import common.AbilityScope
import common.AbilityScopeOwner
import common.AbilityScopes
import common.AppContextProvider
import common.AssemEventBinder
import common.AssemFragments
import common.AssemVMScope
import common.AssemViewModelLazies
import common.ContextEventHandler
import common.ContextLabels
import common.ContextModes
import common.LanguageHelper
import common.LegacyAbilityInitializer
import common.LynxAbility
import common.LynxFeatureFlag
import common.LynxFlagHolder
import common.LynxMiddleFlag
import app.ui.LynxMiddlePageContainer
import app.ui.LynxPageConstants
import app.ui.LynxProcessor
import common.LynxRuntimeFlag
import common.LynxTimingEvent
import common.LynxTimingObserver
import common.LynxViewReparentFlag
import common.MiddlePageAbility
import common.MiddlePageDataUpdater
import common.MusicHistoryListener
import common.PageEnterEvent
import common.PageEventType
import common.PageExitEvent
import app.ui.SearchServiceLocator
import common.StateEventProperty
import common.StateViewModelProvider
import common.TrendingEventHandler
import common.TrendingEventProperty
import common.TrendingVMArgumentsProvider
import common.TrendingVMKeyProvider
import common.UnlimitedFlagHolder
import common.UnlimitedMusicFilterFlag
import common.ViewModelStoreOwners
import common.ViewUtils
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.launch

/**
 * Binds itself as the MiddlePageAbility of the SearchMusicMiddlePageScope through onBindAbilities
 * and onUnbindAbilities, and receives Lynx timing callbacks as a LynxTimingObserver.
 */
class LynxMiddlePageContentAssem : UIContentAssem(), MiddlePageAbility, LynxTimingObserver, AbilityScopeOwner {

    var pendingState: Boolean? = null

    /**
     * Set in onViewCreated and null before that, so sendPageEvent sends nothing to the page until
     * the view exists.
     */
    var lynxKit: LynxMiddlePageContainer? = null

    /**
     * Checked in onDestroy: when true, an exit event is sent through sendPageEvent(false); this
     * class itself never sets it.
     */
    var isPageEventSent = false

    var pageStateFlag = false

    /**
     * Volatile so that the unsynchronized first read in getLynxAbility sees a value written inside
     * the synchronized block on another thread.
     */
    @Volatile
    private var cachedLynxAbility: LynxAbility? = null

    /**
     * Host found by the first scope lookup and kept, so a retry after a failed scope lookup does
     * not search for the host again.
     */
    private var scopeHost: AbilityHost? = null

    private var abilityScope: AbilityScope? = null

    /**
     * Read once at construction; a negative mode is the only case in which legacyAbilityLazy is
     * created.
     */
    private val abilityMode: Int = AbilityPluginConfig.mode

    private val abilityOwner: LynxMiddlePageContentAssem = this

    /**
     * Resolved on every getTrendingVM call; the store owner and key are both derived from this
     * component and the MusicSearchTrendingVM class.
     */
    private val trendingVMLazy = MusicSearchTrendingVM::class.let { vmClass ->
        AssemViewModelLazies.create(
            this,
            AssemViewModelLazies.storeOwnerOf(this, vmClass),
            AssemVMScope.DEFAULT,
            ViewModelStoreOwners.DEFAULT,
            TrendingVMKeyProvider(vmClass),
            TrendingVMArgumentsProvider.INSTANCE,
            null,
            true
        )
    }

    /**
     * Shared by the state event binding in onViewCreated and by the parameters built in
     * sendPageEvent.
     */
    private val stateViewModel: ChooseSearchMusicStateViewModel by lazy(StateViewModelProvider(this))

    private val legacyAbilityLazy: Lazy<*>? = if (abilityMode < 0) lazy(LegacyAbilityInitializer()) else null

    /**
     * Both flags are read once per instance, so later flag changes do not affect this component;
     * onKeywordSubmit reads LynxMiddleFlag afresh instead.
     */
    private val isFeatureEnabled = LynxFeatureFlag.isEnabled()
    private val isLynxEnabled = LynxMiddleFlag.isEnabled()

    /**
     * Kept as a field because the history manager stores only a WeakReference to it; this field
     * keeps the listener reachable for as long as the component lives.
     */
    private val historyListener = object : MusicHistoryListener {
        override fun onHistoryUpdated(history: List<MusicSearchHistory>) {
            loadSearchHistory(history)
        }
    }

    /**
     * 仅在开关开启时判断：商业化音乐限制或页面参数要求只展示无限制音乐
     */
    fun isUnlimitedMusicOnly(): Boolean {
        // The result is true only when the filter flag is on and either the commerce service
        // requires commerce music or the fragment argument asks for unlimited music; a missing
        // service, fragment or argument counts as false.
        var unlimitedOnly = false
        if (UnlimitedMusicFilterFlag.enabled.value) {
            val service = pluggableSpi(ICommerceMediaService::class.java)
            val commerceOnly = service != null && service.shouldUseCommerceMusicOnly()
            val argumentOnly = AssemFragments.findFragment(this)
                ?.arguments
                ?.getBoolean("get_unlimited_music_only", false) == true
            if (commerceOnly || argumentOnly) {
                unlimitedOnly = true
            }
        }
        return unlimitedOnly
    }

    /**
     * Returns true only when the keyword was passed to the trending view model; it returns false
     * when the middle-page flag is off or only unlimited music may be shown.
     */
    override fun onKeywordSubmit(keyword: String?): Boolean {
        if (!LynxMiddleFlag.isEnabled()) return false
        if (isUnlimitedMusicOnly()) return false
        getTrendingVM().onKeywordSubmit(keyword)
        return true
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        (getView() as? ViewGroup)?.let { parent ->
            val ctx = getContext() ?: return

            // 第一步：获取容器
            lynxKit = if (LynxRuntimeFlag.isEnabled()) {
                // The context label and mode decide below whether the cached container still
                // matches the current screen.
                val label = ContextLabels.labelOf(ctx)
                val mode = ContextModes.isModeOn(ctx)
                // 上下文环境变化时丢弃缓存的容器
                if (LynxMiddlePageContainer.cachedInstance != null) {
                    val cachedLabel = LynxMiddlePageContainer.cachedLabel
                    if (label != null && cachedLabel != null && label != cachedLabel) {
                        LynxMiddlePageContainer.cachedInstance?.host?.destroy()
                        LynxMiddlePageContainer.cachedInstance = null
                    } else if (LynxMiddlePageContainer.cachedMode != null && mode != LynxMiddlePageContainer.cachedMode) {
                        LynxMiddlePageContainer.cachedInstance?.host?.destroy()
                        LynxMiddlePageContainer.cachedInstance = null
                    }
                }
                // A new cached container wraps the application context in a MutableContextWrapper,
                // so it does not hold this screen's context; step two points it at the current
                // context and onDestroy points it back.
                LynxMiddlePageContainer.cachedInstance ?: LynxMiddlePageContainer(
                    MutableContextWrapper(AppContextProvider.getContext()),
                    LynxMiddlePageContainer.defaultUrl
                ).also { container ->
                    LynxMiddlePageContainer.cachedInstance = container
                    LynxMiddlePageContainer.cachedLabel = label
                    LynxMiddlePageContainer.cachedMode = mode
                }
            } else {
                // Without the runtime flag, each view gets its own container on the current
                // context, and onDestroy destroys it.
                LynxMiddlePageContainer(ctx, LynxMiddlePageContainer.defaultUrl)
            }

            // 第二步：如果使用上下文包装器，更新基础上下文
            if (LynxRuntimeFlag.isEnabled()) {
                lynxKit?.let { container ->
                    if (LynxRuntimeFlag.isEnabled()) {
                        (container.host.baseContext as? MutableContextWrapper)?.let { wrapper ->
                            wrapper.setBaseContext(ctx)
                        }
                    }
                }
            }

            // 第三步：挂载到视图
            lynxKit?.let { container ->
                ViewUtils.detachFromParent(parent)

                // The Lynx view can be null; in that case only the attach count changes.
                val lynxView = container.host.getLynxView()
                val reparent = LynxViewReparentFlag.enabled.value
                if (lynxView != null) {
                    // With the reparent flag on, a view still inside an earlier parent is taken
                    // out first, because Android rejects adding a View that already has a parent.
                    if (reparent) {
                        (lynxView.parent as? ViewGroup)?.let { viewGroup ->
                            ViewUtils.replaceInParent(lynxView, viewGroup)
                        }
                    }
                    // 设置 Layout Params
                    ViewUtils.setLayoutParams(lynxView, ViewGroup.LayoutParams(-1, -1))
                }

                // Counts how many times this container has been attached; step four treats a count
                // above one as reuse.
                container.count++
                if (lynxView != null) {
                    parent.addView(lynxView)
                }
            }

            // 第四步：记录 Lynx 视图状态到计时器
            val timings = getLynxAbility()?.timingRecorder
            if (timings != null) {
                val container = lynxKit
                // Example: the first attach leaves the count at 1, so it is not reused; a cached
                // container attached on a second screen has a count of 2, so it is reused.
                val isReused = container != null && container.count > 1
                val isCached = container?.flag ?: false

                // These values are written only while the first entry is being tracked, so later
                // re-attaches do not overwrite them.
                if (timings.isTracking && timings.isFirstEnter) {
                    timings.isContainerReused = isReused
                    timings.isContainerCached = isCached
                }
            }

            AssemEventBinder.bind(this, stateViewModel, StateEventProperty.INSTANCE, null, ContextEventHandler(this), 6)

            if (isFeatureEnabled) {
                val mgr = SearchServiceLocator.getSearchHistoryManager()
                // The manager's listener list is created here if it does not exist yet, and then
                // stored back on the manager.
                val listeners = mgr.listeners
                    ?: ArrayList<WeakReference<MusicHistoryListener>>().also { mgr.listeners = it }
                listeners.add(WeakReference(historyListener))
                val history = SearchServiceLocator.getSearchHistoryManager().getHistory()
                getLynxAbility()?.timingRecorder?.let { recorder ->
                    if (recorder.isTracking && !recorder.isHistoryCountRecorded) {
                        recorder.historyCount = history.size
                    }
                }
                // With empty history, the ready time is recorded right away from the clock,
                // instead of from a history timing event in onLynxTimingEvent.
                if (history.isEmpty()) {
                    getLynxAbility()?.timingRecorder?.recordHistoryReady(System.currentTimeMillis())
                }
                // Pushes the history already stored; later changes arrive through historyListener.
                loadSearchHistory(history)
            }

            if (isLynxEnabled) {
                // Trending events are bound only when the middle-page flag, as read at
                // construction, was on.
                AssemEventBinder.bind(this, getTrendingVM(), TrendingEventProperty.INSTANCE, null, TrendingEventHandler(this), 6)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFeatureEnabled) {
            // Removes the listener registered in onViewCreated, and only under the same
            // construction-time flag.
            SearchServiceLocator.getSearchHistoryManager().removeListener(historyListener)
        }
        if (isPageEventSent) {
            sendPageEvent(false)
        }

        // A cached container survives this component, so only its base context is reset to the
        // application context; an uncached container is destroyed.
        if (LynxRuntimeFlag.isEnabled()) {
            lynxKit?.let { container ->
                val app = AppContextProvider.getContext()
                if (LynxRuntimeFlag.isEnabled()) {
                    (container.host.baseContext as? MutableContextWrapper)?.let { mutableWrapper ->
                        mutableWrapper.setBaseContext(app)
                    }
                }
            }
        } else {
            lynxKit?.host?.destroy()
        }

        (getView() as? ViewGroup)?.let { parent ->
            ViewUtils.detachFromParent(parent)
        }
    }

    /**
     * 获取 Lynx 能力
     *
     * 使用双重检查锁定模式确保线程安全
     */
    fun getLynxAbility(): LynxAbility? {
        // Fast path without locking once an ability has been found.
        val ability = cachedLynxAbility
        if (ability != null) return ability

        return synchronized(this) {
            // Returns from getLynxAbility itself when another thread filled the cache while this
            // one waited for the lock.
            cachedLynxAbility?.let { return it }

            var scope = abilityScope
            val result: LynxAbility?
            if (scope == null) {
                var host = scopeHost
                if (host == null) {
                    host = AbilityScopes.findHost(this)
                    scopeHost = host
                }
                // Looks for the nearest SearchMusicMiddlePageScope above the host; a missing scope
                // leaves abilityScope null, so the next call tries again.
                scope = AbilityScopes.findScope(host, arrayOf<Class<*>>(SearchMusicMiddlePageScope::class.java))
                abilityScope = scope
                result = scope?.getAbility(LynxAbility::class.java)
            } else {
                result = scope.getAbility(LynxAbility::class.java)
            }
            // A null result is stored too, but the non-null checks above mean the lookup is
            // repeated on the next call.
            cachedLynxAbility = result
            result
        }
    }

    override fun onLynxTimingEvent(event: LynxTimingEvent) {
        // Timing events are ignored when the flag is off or the event has no name.
        if (!LynxFlagHolder.isEnabled()) return
        val eventName = event.eventName ?: return
        when {
            // Event names are matched by a prefix that contains the processor name; the draw_end
            // value from the event data is recorded, or 0 when it is missing.
            eventName.startsWith("__lynx_timing_real_data_update_${LynxProcessor.TRENDING.processorName}_") -> {
                getLynxAbility()?.timingRecorder?.let { recorder ->
                    recorder.recordDataReady(
                        event.data?.get("draw_end") as Long? ?: 0L
                    )
                }
            }
            eventName.startsWith("__lynx_timing_real_data_update_${LynxProcessor.HISTORY.processorName}_") -> {
                getLynxAbility()?.timingRecorder?.let { recorder ->
                    recorder.recordHistoryReady(
                        event.data?.get("draw_end") as Long? ?: 0L
                    )
                }
            }
        }
    }

    /**
     * Passing true sends the page-enter event with its parameters, and false sends the exit event;
     * without a context, neither is sent.
     */
    fun sendPageEvent(source: Boolean) {
        val ctx = getContext() ?: return
        if (source) {
            val vm = stateViewModel
            val paramsJson = JSONObject()
            val currentState = vm.state
            // Example: previous type 1 and current type 0 give
            // ["change_music_page","search_music"]. Unknown types are skipped, so the list holds
            // zero to two entries.
            val chain = buildList {
                when (currentState.previousPageType) {
                    0 -> add("search_music")
                    1 -> add("change_music_page")
                    2 -> add("search_sug")
                }
                when (currentState.currentPageType) {
                    0 -> add("search_music")
                    1 -> add("change_music_page")
                    2 -> add("search_sug")
                }
            }

            val prevPaths = JSONArray().apply {
                chain.forEach { put(it) }
            }
            paramsJson.put("musicTransferEnterPrevPath", prevPaths)

            val nowLang = LanguageHelper.get().toString()
            paramsJson.put("language", nowLang)
            // When a language or locale service is missing, an empty string is sent instead.
            val localLanguage = pluggableSpi(ISettingService::class.java)?.appLanguage ?: ""
            paramsJson.put("appLanguage", localLanguage)
            val appLocale = pluggableSpi(I18nServiceApi::class.java)
                ?.getI18nManager()
                ?.getAppLocale(ctx) ?: ""
            paramsJson.put("appLocale", appLocale)
            paramsJson.put("creation_id", LynxPageConstants.creationId)
            paramsJson.put("search_entrance", LynxPageConstants.searchEntrance)
            paramsJson.put("search_position", vm.getSearchPosition())
            paramsJson.put("shoot_way", LynxPageConstants.shootWay)
            paramsJson.put("enter_type", vm.enterType)
            // The back state is sent as 1 or 0 rather than as a boolean.
            paramsJson.put("is_back", if (vm.state.isBack) 1 else 0)

            val enterEvent = PageEnterEvent(paramsJson)
            // The enter payload is sent to the Lynx host before the ENTER_MIDDLE_PAGE page event
            // is dispatched; the exit branch keeps the same order.
            lynxKit?.host?.sendEvent(PageEnterEvent::class.java, enterEvent)
            lynxKit?.host?.dispatchPageEvent(PageEventType.ENTER_MIDDLE_PAGE, null)
        } else {
            val exitEvent = PageExitEvent(JSONObject())
            lynxKit?.host?.sendEvent(PageExitEvent::class.java, exitEvent)
            lynxKit?.host?.dispatchPageEvent(PageEventType.EXIT_MIDDLE_PAGE, null)
        }
    }

    /**
     * Undoes onBindAbilities by removing this component as the MiddlePageAbility of the required
     * scope.
     */
    override fun onUnbindAbilities(host: AbilityHost) {
        AbilityScopes.requireScope(host, arrayOf<Class<*>>(SearchMusicMiddlePageScope::class.java))
            .unbindAbility(abilityOwner, MiddlePageAbility::class.java)
    }

    override fun checkParentScope() {
        AbilityScopes.checkParentScope(this, arrayOf<Class<*>>(SearchMusicMiddlePageScope::class.java))
    }

    /**
     * Returns a new list on each call, naming the one scope this component must live under.
     */
    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(SearchMusicMiddlePageScope::class.java)
    }

    /**
     * Registers this component as the MiddlePageAbility of the SearchMusicMiddlePageScope found
     * from the host.
     */
    override fun onBindAbilities(host: AbilityHost) {
        AbilityScopes.requireScope(host, arrayOf<Class<*>>(SearchMusicMiddlePageScope::class.java))
            .bindAbility(abilityOwner, MiddlePageAbility::class.java)
    }

    /**
     * Resolves the lazy holder and casts the result to the trending view model type.
     */
    fun getTrendingVM(): MusicSearchTrendingVM {
        return trendingVMLazy.resolve() as MusicSearchTrendingVM
    }

    /**
     * Only each entry's keyword is passed on, in the order the history list holds them.
     */
    fun loadSearchHistory(history: List<MusicSearchHistory>) {
        updateData(
            lastHistoryData = MusicSearchHistoryData(history.map { item ->
                MusicSearchHistoryItem(item.keyword)
            }),
            processor = LynxProcessor.HISTORY
        )
    }

    fun updateData(
        lastData: MusicSearchTrendingData? = null,
        lastHistoryData: MusicSearchHistoryData? = null,
        processor: LynxProcessor
    ) {
        // 以实例哈希作为本次更新的回调标识
        val callbackId = hashCode().toString()
        // The unlimited flag is read at call time and passed to the updater along with the data.
        val flag = UnlimitedFlagHolder.flag.value
        // Launched on lifecycleScope, so a pending update is cancelled once this component's
        // lifecycle is destroyed.
        lifecycleScope.launch(
            _03Sq.LIZJ,
            block = MiddlePageDataUpdater(flag, lastData, this, lastHistoryData, callbackId, processor)
        )
    }
}

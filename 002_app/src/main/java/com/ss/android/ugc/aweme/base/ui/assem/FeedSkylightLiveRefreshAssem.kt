/*
 * Runs a periodic auto-refresh of the skylight list for tab mode 1 while the For You tab is
 * selected in the located ability. A coroutine loop on the main dispatcher requests a refresh
 * after every secondary interval, and each successful RefreshEvent restarts it. Pausing or leaving
 * the tab cancels the loop and records when that happened; resuming refreshes once if the pause
 * outlasted the auto-refresh interval, then restarts the loop. The RefreshEvent subscription is
 * kept in a list that onDestroy disposes along with the job.
 */
package com.ss.android.ugc.aweme.base.ui.assem

import X.AbilityLocator
import X.AbilityLookup
import X.AssemHost
import X.AssemLazies
import X.AssemLifecycleOwnerProvider
import X.AssemVMLazyFactory
import X.AssemVMStoreOwnerProvider
import X.AssemViewModelLazy
import X.AutoRefreshEnabled
import X.DisposableUtils
import X.FeatureFlags
import X.HierarchyData
import X.HierarchyDataGetter
import X.HierarchyDataLazy
import X.PullType
import X.RefreshContainerStateSelector
import X.RefreshEvent
import X.RefreshIntervalSeconds
import X.SecondaryIntervalSeconds
import X.SkylightPolicy
import X.TabChangeListener
import X.VMArgumentsHolder
import X.VMScopeDefault
import X.VMStateFactoryDefaults
import X.ViewModelStoreProviders

import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 天窗自动刷新组装。
 */
class FeedSkylightLiveRefreshAssem : AssemHost(), TabChangeListener {

    // --- Hox ---
    val hoxLazy = AssemLazies.create { AbilityLookup.findHox(AbilityLocator.locate(this)) }

    // --- Cache ---
    val cacheMode = FeatureFlags.cacheMode

    // --- Subscriptions ---
    var subscriptions: MutableList<Any>? = null
    /**
     * Created only when cacheMode is negative; the non-null assertions in onCreate and onDestroy
     * rely on the same test, and cacheMode never changes.
     */
    val subscriptionsLazy: Lazy<MutableList<Any>>? = if (cacheMode < 0) lazy { mutableListOf() } else null

    // --- ViewModel ---
    val containerVM: FeedSkylightContainerViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.storeKeyOf(this, FeedSkylightContainerViewModel::class),
        VMScopeDefault,
        VMStateFactoryDefaults.DEFAULT,
        { this },
        RefreshContainerStateSelector,
        null,
        true
    )

    val listViewModel = AssemViewModelLazy(
        FeedSkylightListViewModel::class,
        { this },
        VMArgumentsHolder(),
        AssemVMLazyFactory.storeOwnerOf(this),
        ViewModelStoreProviders.of(this),
        { it },
        { this },
        AssemVMStoreOwnerProvider(this, true, true),
        AssemLifecycleOwnerProvider(this)
    )

    // --- Args ---
    val modeLazy = AssemLazies.create { hierarchyDataHolder.value?.tabMode ?: 0 }
    val hierarchyDataHolder = HierarchyDataLazy<HierarchyData>(
        checkSupervisorPrepared(),
        HierarchyDataGetter(this, HierarchyData::class.java, "feed_skylight_hierarchy_data_key")
    )

    // --- Refresh ---
    val autoRefreshIntervalMs: Long = RefreshIntervalSeconds.value * 1_000L
    val secondaryRefreshIntervalMs: Long = SecondaryIntervalSeconds.value * 1_000L
    /**
     * Zero means not paused; any other value is the wall-clock time of the first pause since the
     * last resume.
     */
    var lastPauseTime: Long = 0L
    var refreshJob: Job? = null
    val refreshScope = CoroutineScope(Dispatchers.Main)

    // --- Props ---
    val mode: Int get() = modeLazy.value

    /** 记录暂停时间并取消自动刷新任务 */
    fun markPaused() {
        if (isEnabled()) {
            // Only the earliest pause is kept, so repeated pause calls don't shorten the measured
            // gap; the job is cancelled even when refresh is disabled.
            if (lastPauseTime == 0L) {
                lastPauseTime = System.currentTimeMillis()
            }
        }
        refreshJob?.cancel()
    }

    /** 恢复时若暂停时长超过刷新间隔则触发刷新 */
    fun onResumeRefresh() {
        if (isEnabled() && lastPauseTime > 0) {
            val elapsed = System.currentTimeMillis() - lastPauseTime
            // Example: with a 600000 ms interval, a 700 s pause triggers one refresh and a 500 s
            // pause does not; in both cases the pause time is cleared.
            val refreshActually = elapsed > autoRefreshIntervalMs
            if (refreshActually) {
                listViewModel.value.requestRefresh(PullType.AUTO_REFRESH, "auto", true)
            }
            lastPauseTime = 0L
        }
        scheduleAutoRefresh()
    }

    /** 启动/重启自动刷新任务 */
    fun scheduleAutoRefresh() {
        // No loop starts while a pause is still recorded, and any earlier job is cancelled so that
        // only one loop runs.
        if (!isEnabled() || lastPauseTime > 0L) return
        refreshJob?.cancel()
        refreshJob = refreshScope.launch {
            while (isActive) {
                // The first request comes one full secondary interval after scheduling, not at
                // once.
                delay(secondaryRefreshIntervalMs)
                listViewModel.value.requestRefresh(PullType.AUTO_REFRESH, "auto", true)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AbilityLookup.find(AbilityLocator.locate(this))?.addTabChangeListener(this)
        AbilityLookup.find(AbilityLocator.locate(this))?.addTabChangeObserver(this)

        // Each successful refresh, including those started by the loop, restarts the timer from
        // that point.
        val disposable = listViewModel.value.asyncSubscribe(
            RefreshEvent,
            onSuccess = { scheduleAutoRefresh() }
        )

        val value: MutableList<Any> = if (cacheMode < 0) {
            subscriptionsLazy!!.value
        } else {
            subscriptions ?: ArrayList<Any>().also { subscriptions = it }
        }
        value.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        AbilityLookup.find(AbilityLocator.locate(this))?.removeTabChangeListener(this)
        AbilityLookup.find(AbilityLocator.locate(this))?.removeTabChangeObserver(this)
        val value: MutableList<Any> = if (cacheMode < 0) {
            subscriptionsLazy!!.value
        } else {
            subscriptions ?: ArrayList<Any>().also { subscriptions = it }
        }
        DisposableUtils.dispose(value)
        refreshJob?.cancel()
    }

    /**
     * 判断当前天窗页面是否启用自动刷新：
     * 命中天窗策略时关闭，否则取自动刷新开关。
     */
    fun isEnabled(): Boolean {
        // When the policy returns true for the mode, auto-refresh is off whatever the switch says.
        if (SkylightPolicy.shouldShow(mode)) return false
        return AutoRefreshEnabled.value
    }

    override fun onPause() {
        super.onPause()
        // Only mode 1 with the For You tab selected takes part; in other cases the job and the
        // pause time are left untouched.
        if (mode != 1) return
        if (hoxLazy.value?.isTabSelected("For You") != true) return
        markPaused()
    }

    override fun onResume() {
        super.onResume()
        if (mode != 1) return
        if (hoxLazy.value?.isTabSelected("For You") != true) return
        onResumeRefresh()
    }

    /**
     * Switching onto For You counts as a resume and switching away counts as a pause.
     */
    override fun onTabChanged(prevTab: String, currTab: String) {
        if (mode != 1) return
        if (hoxLazy.value?.isTabSelected("For You") == true) {
            onResumeRefresh()
        } else {
            markPaused()
        }
    }
}

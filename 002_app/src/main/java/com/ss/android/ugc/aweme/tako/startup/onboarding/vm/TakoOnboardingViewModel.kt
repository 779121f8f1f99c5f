package com.ss.android.ugc.aweme.tako.startup.onboarding.vm

import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.OnboardingCache
import app.ui.OnboardingCacheEntry
import app.ui.OnboardingDataListener
import app.ui.TakoOnboardingState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.tako.ccl.net.TakoOnboardingData

class TakoOnboardingViewModel : AssemViewModel<TakoOnboardingState>() {

    // =========================================================
    // Infrastructure
    // =========================================================

    /** Key of this page's entry in OnboardingCache */
    var cacheKey: String? = null

    var started: Boolean = false

    var pendingIndex: Int = 0

    // =========================================================
    // Pending actions (queued before data is ready)
    // =========================================================

    val pendingActions = mutableListOf<() -> Unit>()

    // =========================================================
    // Cached onboarding data per type (for findOnboardingData)
    // =========================================================

    val dataCache = mutableMapOf<String, TakoOnboardingData>()

    /** Recorded onboarding types */
    val recordedTypes = mutableSetOf<String>()

    override fun defaultState(): TakoOnboardingState = TakoOnboardingState()

    // =========================================================
    // Public query methods
    // =========================================================

    /** Overlay is currently visible */
    fun isVisible(): Boolean = state.visible

    /**
     * Look up onboarding data by type string.
     * Checks both the current state's response and the dataCache.
     */
    fun findOnboardingData(type: String): TakoOnboardingData? {
        // The current response takes precedence. dataCache is read only when the response is null
        // or holds no item of that type.
        state.response?.data?.find { it.type == type }?.let { return it }
        return dataCache[type]
    }

    /** Get impr_id from the current response */
    fun getImprId(): String? = state.response?.logPbBean?.getImprId()

    // =========================================================
    // Lifecycle
    // =========================================================

    override fun onCleared() {
        super.onCleared()
        // Null and empty keys are skipped, matching loadOnboarding, which never reads the cache
        // for such keys.
        cacheKey?.let { if (it.isNotEmpty()) OnboardingCache.entries.remove(it) }
    }

    // =========================================================
    // Data loading
    // =========================================================

    fun loadOnboarding() {
        // Only the first call does anything. The flag is set before any early return, so a null
        // key or a cache miss is not retried on a later call.
        if (started) return
        started = true

        // Register listener (timestamp captured here)
        val listener = OnboardingDataListener(System.currentTimeMillis())
        // The listener is registered before the key is checked, so it is registered even when
        // cacheKey is null or empty and nothing is dispatched from the cache.
        OnboardingCache.register(cacheKey, listener)

        // Check cache
        val key = cacheKey
        if (key.isNullOrEmpty()) return
        val entry = OnboardingCache.entries[key] ?: return

        // Cache hit: copy the entry and dispatch it
        val cachedData = OnboardingCacheEntry.clone(entry)
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.io)) {
            OnboardingCache.dispatch(cachedData)
        }
    }

    // =========================================================
    // State updates
    // =========================================================

    /** Unspecified arguments keep the current state's values */
    fun updateState(
        guideShown: Boolean = state.guideShown,
        guideIndex: Int? = state.guideIndex,
        maskShown: Boolean = state.maskShown,
        inputShown: Boolean = state.inputShown,
        finished: Boolean = state.finished,
    ) {
        setStateImmediate {
            copy(
                guideShown = guideShown,
                guideIndex = guideIndex,
                maskShown = maskShown,
                inputShown = inputShown,
                finished = finished
            )
        }
    }

    // =========================================================
    // Reset
    // =========================================================

    fun reset() {
        // Only visibility, the response and vision3SceneUsed are cleared. The guide, mask, input
        // and finished flags keep their values. With response back to null, runWhenLoaded queues
        // actions again.
        setStateImmediate { copy(visible = false, response = null, vision3SceneUsed = false) }
    }

    // =========================================================
    // Pending action queue (for actions that trigger before data is ready)
    // =========================================================

    fun runWhenLoaded(action: () -> Unit) {
        // A non-null response is taken as "loaded". Until then, actions are queued in
        // pendingActions in call order.
        if (state.response != null) {
            action()
        } else {
            pendingActions.add(action)
        }
    }
}

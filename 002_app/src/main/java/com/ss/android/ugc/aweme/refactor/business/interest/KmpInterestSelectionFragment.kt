/*
 * Base fragment for an interest selection screen whose interest list and store come from lazy
 * values when the lazy mode flag is negative, and otherwise from nullable cached fields filled on
 * first use. Most base-class hooks are empty, and subclasses supply the view through
 * createInterestView. finishPage gathers level-1 selections into the store, reports the result on
 * a primary page and closes. updatePreloadedInterests writes preset ids into the store and
 * serializes them onto the journey session.
 */
package com.ss.android.ugc.aweme.refactor.business.interest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.BtmPageTracker
import app.ui.ExtraFilterFlag
import app.ui.FeatureFlags
import app.ui.InterestMode
import app.ui.InterestPageState
import app.ui.InterestRegistry
import app.ui.InterestSelectionLoader
import app.ui.InterestStore
import app.ui.InterestUiState
import app.ui.InterestViewState
import app.ui.InterestsTracker
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LevelInterestWrapper
import app.ui.NewUserDebugLogger
import app.ui.NujManager
import app.ui.TrackingFlags
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.GsonBuilder
import com.ss.android.ugc.aweme.journey.SelectedInterestListV2
import com.ss.android.ugc.aweme.journey.step.interestselector.BaseInterestSelectionComponent
import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStructV2
import online.lihon.tiktok.R

abstract class KmpInterestSelectionFragment : BaseInterestSelectionComponent() {

    /**
     * Read and filled only when lazyMode is zero or positive.
     */
    @JvmField
    var interestCache: List<LevelInterestWrapper>? = null

    @JvmField
    var interestStore: InterestStore? = null

    @JvmField
    val lazyMode: Int = FeatureFlags.lazyMode

    @JvmField
    val lazyInterests: LazyValue<List<LevelInterestWrapper>>? = if (lazyMode < 0) {
        LazyFactory.createWithMode(LazyMode.NONE) { InterestSelectionLoader.loadInterests() }
    } else null

    @JvmField
    val lazyInterestStore: LazyValue<InterestStore>? = if (lazyMode < 0) {
        // The store is built from getInterestList, so its first access also loads the list.
        LazyFactory.createWithMode(LazyMode.NONE) { InterestStore(getInterestList()) }
    } else null

    /**
     * With lazyMode -1 the lazy value answers. With 0, the first call loads the list and caches
     * it, and later calls return the cache.
     */
    fun getInterestList(): List<LevelInterestWrapper> {
        if (lazyMode < 0) {
            return lazyInterests!!.value
        }
        var list = interestCache
        if (list == null) {
            list = InterestSelectionLoader.loadInterests()
            interestCache = list
        }
        return list
    }

    fun getInterestStore(): InterestStore {
        if (lazyMode < 0) {
            return lazyInterestStore!!.value
        }
        // Creates the store once and keeps it for later calls.
        return interestStore ?: InterestStore(getInterestList()).also { interestStore = it }
    }

    /**
     * Subclasses that return false skip the result callbacks in finishPage.
     */
    open val isPrimaryPage: Boolean get() = true

    override
    fun getInterestState(): InterestPageState = getInterestStore()

    override
    fun getDefaultStatus(): InterestUiState =
        InterestUiState(InterestMode.NONE)

    override
    fun getDefaultEmptyState(): InterestViewState = InterestViewState()

    override
    fun onInterestReset() {}

    override
    fun onInterestToggled(enabled: Boolean) {}

    override
    fun onInterestSelected(position: Int, interestId: String, parentInterestId: String, isPrimary: Boolean) {}

    override
    fun onInterestCleared() {}

    override
    fun onInterestRetry() {}

    override
    fun isInterestLoading(): Boolean = false

    override
    fun onInterestShown() {}

    override
    fun onInterestStarted() {}

    override
    fun onInterestHidden() {}

    override
    fun onInterestStopped() {}

    abstract fun createInterestView(context: Context): View

    override
    fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // prepareView runs before the subclass builds the view.
        prepareView()
        val view = createInterestView(requireContext())
        BtmPageTracker.bind(view, "page_btm_$btmPageCode") { }
        // Any failure while wiring the owners is swallowed, and the view is still returned.
        runCatching {
            // Registering lifecycle, ViewModel store and saved-state owners on the view lets code
            // that resolves them from the view tree find this fragment.
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityHostBinder.bind(activity as? ActivityHost)
        }
        return view
    }

    fun finishPage(value: Boolean) {
        // Set before the ids are gathered, ahead of the callbacks and closePage.
        finishTriggered = true
        val inner = InterestRegistry.selectedItems
            .filter { it.level == 1 }
        val picks = inner.map { it.id }
        // With no level-1 picks, every registry entry's id is used. Selected items A (level 1) and
        // B (level 2) give [A], while only B selected gives all entry ids.
        val ids = picks.ifEmpty {
            InterestRegistry.entries.map { it.id }
        }
        getInterestStore().selectedInterestIds = ids
        NewUserDebugLogger.log("finishPage: isSkip=$value, ${ids.size} primary interests")
        if (isPrimaryPage) {
            // Both callbacks receive true only when the final id list is empty.
            onSelectionResult(ids.isEmpty())
            onSelectionSubmitted(null, ids.isEmpty())
        }
        closePage(value)
    }

    fun updatePreloadedInterests(trackType: Int, interestIds: List<String>) {
        // An empty list leaves the store and the session unchanged.
        if (interestIds.isEmpty()) return
        getInterestStore().selectedInterestIds = interestIds
        // A refresh is requested only when both flags are on.
        if (ExtraFilterFlag.isEnabled() && TrackingFlags.isTracking()) {
            InterestsTracker.requestRefresh(6, "tryRefreshPreIS")
        }

        val ss = NujManager.current()

        // Ids missing from the loaded list are still staged, with null text and algo fields.
        val lookup = getInterestList().associateBy { it.interest.id }
        val staged = interestIds.map { id ->
            val wrapper = lookup[id]
            NewUserInterestStructV2(
                id,
                wrapper?.interest?.text,
                null,
                null,
                1,
                null,
                null,
                wrapper?.interest?.algoId,
                wrapper?.interest?.algoTier,
                null
            )
        }

        // Replaces any interestJson already on the session.
        ss.interestJson = GsonProtectorUtils.toJson(
            GsonBuilder().disableHtmlEscaping().create(),
            SelectedInterestListV2(
                staged,
                ss.sessionId,
                trackType,
                0
            )
        )
    }
}

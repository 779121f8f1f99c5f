/*
 * Backs the collected info sticker panel with two fixed categories: index 0 holds up to six
 * entries derived from RecentItem lists, index 1 holds the pinned, collected and cached collect
 * effects. updateCategory is the single publish point: it replaces a category's list in place and
 * pushes categories, the flattened effects and the overall load state to LiveData. refresh and
 * loadMore launch CollectRefreshTask and CollectLoadMoreTask on a worker scope with the current
 * pageCursor, refresh first trying to restore category 1 from the process-wide PagedEffectsCache.
 * Writes to category 1 are copied back into that cache under cacheKey, so a later instance with
 * the same key can skip the first fetch.
 */
package com.ss.android.ugc.tools.infosticker.repository.internal.collect

import app.ui.CategoryLoader2
import app.ui.CategoryRepository
import app.ui.CollectController
import app.ui.CollectListCache
import app.ui.CollectLoadMoreTask
import app.ui.CollectRefreshTask
import app.ui.CollectSource
import app.ui.CoroutineLauncher
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.EffectEligibility
import app.ui.EffectFilter3
import app.ui.EffectUtils3
import app.ui.EventLiveData2
import app.ui.FeatureCheck
import app.ui.FeatureFlags52
import app.ui.FileUtils4
import app.ui.InfoStickerSourceProvider
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.LoadState16
import app.ui.Logger11
import app.ui.PageCursor
import app.ui.PagedEffectsCache
import app.ui.RecentItem
import app.ui.SourceProvider
import app.ui.StateEvent3
import app.ui.StickerFilterGate
import app.ui.StickerKind
import app.ui.StringBuilderUtils
import app.ui.SupervisorJob2

import Y.ComparatorAdapter
import Y.ObjectAdapter
import Y.ObserverAdapter

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerListViewModel
import com.ss.android.ugc.tools.view.base.HumbleViewModel

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList

import kotlin.jvm.internal.AwS554S0100000_20_I1

class InfoStickerCollectListViewModel(
    context: Context,
    lifecycleOwner: EffectFilter3,
    effectFilter: AwS554S0100000_20_I1,
    sourceProvider: InfoStickerSourceProvider,
    listViewModel: InfoStickerListViewModel,
    updateLiveData: EventLiveData2,
    pageInfoEl: EventLiveData2,
    val cacheKey: String?
) : HumbleViewModel(lifecycleOwner),
    CategoryRepository<Effect>,
    CategoryLoader2<EffectCategoryResponse, Effect> {

    /**
     * Only used when mode is not negative; see source.
     */
    var cachedSource: CollectSource? = null
    var controller: CollectController? = null
    /**
     * When set, this effect is shown ahead of all collected effects in displayEffects.
     */
    var pinnedEffect: Effect? = null
    /**
     * Decides between ERROR and EMPTY when both categories end up empty.
     */
    var isErrorState = false
    // A negative mode serves the values from lazy holders instead of the cached fields
    val mode = FeatureFlags52.MODE
    val owner: LifecycleOwner = lifecycleOwner
    val filter: (Effect) -> Boolean = effectFilter
    val sourceProvider: SourceProvider = sourceProvider
    val effectsLiveData = MutableLiveData<List<Effect>>()
    val stateLiveData = MutableLiveData<LoadState16>()
    val loadMoreStateLiveData = MutableLiveData<LoadState16>()
    val categoriesLiveData = MutableLiveData<List<Pair<EffectCategoryResponse, List<Effect>>>>()
    val scope: CoroutineScope2 = CoroutineScopeFactory.create(Dispatchers2.WORKER.plus(SupervisorJob2()))
    /**
     * Starts at 0; handed to each launched task and replaced by the cached cursor when refresh
     * restores from PagedEffectsCache.
     */
    var pageCursor = PageCursor(0)

    /**
     * Together with cachedCollectEffects forms category 1; refresh only fetches while
     * cachedCollectEffects is empty, and loadMore only runs once it is not.
     */
    val collectedEffects = LinkedList<Effect>()
    val cachedCollectEffects = LinkedList<Effect>()

    /**
     * Two categories in fixed order, titled from string resources, each paired with a mutable list
     * that updateCategory clears and refills; code elsewhere relies on index 0 and index 1
     * existing.
     */
    val categoryPairs = listOf(
        EffectCategoryResponse(
            "",
            context.getString(2131850440),
            "",
            null,
            null,
            null,
            null,
            ArrayList(),
            ArrayList(),
            null,
            ArrayList(),
            false,
            null
        ) to mutableListOf<Effect>(),
        EffectCategoryResponse(
            "",
            context.getString(2131850442),
            "",
            null,
            null,
            null,
            null,
            ArrayList(),
            ArrayList(),
            null,
            ArrayList(),
            false,
            null
        ) to mutableListOf<Effect>()
    )
    /**
     * The shared CollectSource instance is given this view model's source provider when the holder
     * first resolves it.
     */
    val lazySource: LazyValue<CollectSource?>? = if (mode < 0) {
        LazyFactory.create {
            CollectSource.getInstance()?.also {
                it.sourceProvider = this.sourceProvider
            }
        }
    } else null
    val lazyLoadingFlag: LazyValue<Any?>? = if (mode < 0) LazyFactory.create { null } else null
    val lazyObserver: LazyValue<ObserverAdapter> = LazyFactory.create { ObserverAdapter(this, 144) }

    /**
     * Subscribes to sticker data of the source, the list view model and both event streams, all
     * bound to the owner's lifecycle.
     */
    init {
        source?.let { collectSource ->
            collectSource.getStickerLiveData(StickerKind.NON_GIPHY_INFO_STICKER)?.also { data ->
                data.removeObserver(ObserverAdapter(this, 144))
                data.observe(owner, lazyObserver.value)
            }
        }
        listViewModel.stickerData?.observe(owner, ObserverAdapter(this, 145))
        updateLiveData.observe(lifecycleOwner, ObjectAdapter(this, 536))
        pageInfoEl.observe(lifecycleOwner, ObjectAdapter(this, 537))
    }

    override val extraData: LiveData<Any>? get() = null

    override val state: LiveData<LoadState16>
        get() = stateLiveData

    override val categories: LiveData<List<Pair<EffectCategoryResponse, List<Effect>>>>
        get() = categoriesLiveData

    override val effects: LiveData<List<Effect>>
        get() = effectsLiveData

    override val loadMoreState: LiveData<LoadState16>
        get() = loadMoreStateLiveData

    override fun reset() {}

    /**
     * Example: pinned P, collectedEffects [A, B], cachedCollectEffects [C] give [P, A, B, C].
     */
    val displayEffects: List<Effect>
        get() {
            return if (pinnedEffect != null) {
                (Collections.singletonList(pinnedEffect!!) + collectedEffects) + cachedCollectEffects
            } else {
                collectedEffects + cachedCollectEffects
            }
        }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * In cached mode a null instance is stored as null, so the next access asks CollectSource
     * again and reassigns the provider.
     */
    val source: CollectSource?
        get() {
            if (mode < 0)
                return lazySource!!.value

            var _source = cachedSource
            if (_source != null)
                return _source

            CollectSource.getInstance().apply {
                this?.sourceProvider = this@InfoStickerCollectListViewModel.sourceProvider
            }.let {
                cachedSource = it
                return it
            }
        }

    /**
     * Looks only at category 0, not at the collected effects in category 1.
     */
    fun containsEffect(effect: Effect): Boolean {
        return if (categoryPairs.size > 0) {
            val effectList = ListProtector.get(categoryPairs, 0).second
            effectList.contains(effect)
        } else {
            false
        }
    }

    /**
     * With isLoadingList true the overall state is left as is, so a load in progress keeps its
     * LOADING state.
     */
    fun updateCategory(index: Int, displayEffects: List<Effect>, isLoadingList: Boolean) {
        val (_, effects) = ListProtector.get(categoryPairs, index)
        effects.clear()
        effects.addAll(displayEffects)
        categoriesLiveData.value = categoryPairs
        effectsLiveData.value = categoryPairs.flatMap { it.second }
        if (!isLoadingList) {
            // Example: both lists empty with isErrorState true gives ERROR, both empty otherwise
            // gives EMPTY, and any entry in either list gives NONE.
            stateLiveData.value = if (ListProtector.get(categoryPairs, 0).second.isEmpty() &&
                ListProtector.get(categoryPairs, 1).second.isEmpty()
            ) {
                if (isErrorState) LoadState16.ERROR else LoadState16.EMPTY
            } else {
                LoadState16.NONE
            }
        }

        val categoryPair = ListProtector.get(categoryPairs, index)
        val (_, allEffectList) = categoryPair
        if (index == 1) {
            val key = cacheKey
            val cursor = pageCursor
            // Caching happens only with the feature on and a non-null key.
            if (FeatureCheck.isCacheEnabled() && key != null) {
                // A new key invalidates everything cached for the previous one
                if (key != PagedEffectsCache.currentKey) {
                    PagedEffectsCache.collectCache = null
                    PagedEffectsCache.recentCache = null
                    PagedEffectsCache.extraCache = null
                    PagedEffectsCache.currentKey = key
                }
                if (PagedEffectsCache.collectCache == null) {
                    PagedEffectsCache.collectCache = CollectListCache(0)
                }
                // A copy is stored so later edits to the category list do not reach the cache; a
                // trailing placeholder is dropped, e.g. [A, B, placeholder] is cached as [A, B].
                val cachedList = ArrayList<Effect>(ArrayList(allEffectList))
                val last = cachedList.lastOrNull()
                if (last != null && EffectEligibility.isPlaceholderEffect(last)) {
                    cachedList.remove(last)
                }
                val cache = PagedEffectsCache.collectCache
                if (cache != null) {
                    cache.pageCursor = cursor
                    cache.effects.clear()
                    cache.effects.addAll(cachedList)
                }
            }
        }
    }

    override fun onCategorySelected(category: StickerSetCategory) {}

    /**
     * Sorts with ComparatorAdapter(19), drops items tagged set_sticker for which
     * FileUtils4.exists(item.id) is false while the gate is on, converts to effects, applies the
     * filter and keeps the first six. Example: 10 items, 2 dropped by the file check and 1 by the
     * filter leave 7, of which 6 are shown. An empty result leaves category 0 unchanged.
     */
    fun applyStickerList(list: List<RecentItem>) {
        val effectList = ListUtils3.sortedWith(ComparatorAdapter(19), list)
            .filter { item ->
                if (StickerFilterGate.isEnabled()) {
                    if (item.tags.contains("set_sticker")) {
                        return@filter FileUtils4.exists(item.id)
                    } else {
                        return@filter true
                    }
                } else {
                    return@filter true
                }
            }
            .map(EffectUtils3::toEffect)
            .filter(filter)
            .take(6)
        val effects = ArrayList<Effect>(effectList)
        if (effects.isNotEmpty()) {
            updateCategory(0, effects, isLoadingList = false)
        }
    }

    override fun onChanged(event: StateEvent3) {}

    /**
     * Runs only with more pages, a live view model, an idle overall state and a non-empty collect
     * list; setting LOADING before launching makes repeated calls return until the task sets
     * another state.
     */
    override fun loadMore() {
        if (pageCursor.hasMore && !isDestroyed) {
            if (stateLiveData.value == null || stateLiveData.value == LoadState16.NONE) {
                if (!cachedCollectEffects.isEmpty()) {
                    if (!(loadMoreStateLiveData.value == LoadState16.EMPTY ||
                            loadMoreStateLiveData.value == LoadState16.LOADING)
                    ) {
                        loadMoreStateLiveData.value = LoadState16.LOADING
                        val cursor = pageCursor
                        CoroutineLauncher.launch(scope, null, null, CollectLoadMoreTask(this, cursor, null), 3)
                    }
                }
            }
        }
    }

    /**
     * Skips while the overall state is EMPTY or LOADING, or once collect effects are already held.
     */
    override fun refresh() {
        if (isDestroyed) return
        if (!(stateLiveData.value == LoadState16.EMPTY || stateLiveData.value == LoadState16.LOADING)) {
            if (cachedCollectEffects.isEmpty()) {
                // The cache is only trusted when it was written under this view model's key.
                val useCachedUpgrade = FeatureCheck.isCacheEnabled() && cacheKey == PagedEffectsCache.currentKey
                if (useCachedUpgrade) {
                    val cache = PagedEffectsCache.collectCache
                    // Only a non-null, non-empty cache is restored: its cursor and effects replace
                    // the current ones, category 1 is published and no task is launched. A null or
                    // empty cache falls through to a fetch.
                    if (cache == null || cache.effects.isNotEmpty()) {
                        PagedEffectsCache.collectCache?.let {
                            pageCursor = it.pageCursor
                            cachedCollectEffects.clear()
                            cachedCollectEffects.addAll(it.effects)
                            updateCategory(1, displayEffects, false)
                            Logger11.log(
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain()
                                        .append("custom_sticker_upload : use collect sticker list cache, size = ")
                                        .append(it.effects.size)
                                )
                            )
                            return
                        }
                    }
                }
                // LOADING is set before launching so a second refresh returns early instead of
                // starting another task.
                stateLiveData.value = LoadState16.LOADING
                val cursor = pageCursor
                CoroutineLauncher.launch(scope, null, null, CollectRefreshTask(this, cursor, null), 3)
            }
        }
    }
}

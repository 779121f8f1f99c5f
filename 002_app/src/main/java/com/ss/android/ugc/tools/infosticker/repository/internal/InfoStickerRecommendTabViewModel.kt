/*
 * Loads one effect list for the recommend tab of the info sticker panel and exposes it, with its
 * load state, as LiveData. A CategoryRequest selection that has category info is stored and starts
 * loadCategory. loadCategory fetches the next page from the repository on the IO pool, filters it
 * when needed, and sets the result and state on the UI scheduler. Subscriptions go into a bag that
 * is created on first use and disposed by onCleared.
 */
package com.ss.android.ugc.tools.infosticker.repository.internal

import app.ui.AllEffectsFilter
import app.ui.ApiCall
import app.ui.CacheEffectsJob
import app.ui.CategoryLoader
import app.ui.CategoryRepository
import app.ui.CategoryRequest
import app.ui.CategorySelection
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DisposableBag
import app.ui.EffectListener
import app.ui.EffectRepository
import app.ui.EmptyValue
import app.ui.IoDispatcher
import app.ui.IoScheduler
import app.ui.LifecycleHost
import app.ui.LoadState
import app.ui.SchedulerProvider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import com.ss.android.ugc.tools.view.base.HumbleViewModel

class InfoStickerRecommendTabViewModel(
    viewLifecycleOwner: LifecycleHost,
    repository: EffectRepository,
    listener: EffectListener,
    effectFilter: (Effect) -> Boolean
) : HumbleViewModel(viewLifecycleOwner), CategoryRepository<Effect>, CategoryLoader<EffectCategoryResponse, Effect> {

    private val viewLifecycleOwner: LifecycleOwner = viewLifecycleOwner
    private val repository: EffectRepository = repository
    private val listener: EffectListener = listener
    private val effectFilter: (Effect) -> Boolean = effectFilter

    /**
     * Starts empty, and loadCategory treats a non-empty value as already loaded.
     */
    private val effects = MutableLiveData<List<Effect>>()
    private val categories = MutableLiveData<List<Pair<EffectCategoryResponse, List<Effect>>>>()
    private val loadingState = MutableLiveData<LoadState>()
    private val loadMoreState = MutableLiveData<LoadState>()
    private val pageResult = MutableLiveData<ApiCall<List<Effect>>>()
    private val selectedEffect = MutableLiveData<Effect>()

    /**
     * Set only by onCategorySelected; while it is null, loadCategory does not call the repository.
     */
    private var currentCategory: CategoryRequest? = null
    private var disposables: DisposableBag? = null

    override fun getEffects(): LiveData<List<Effect>> = effects
    override fun getCategories(): LiveData<List<Pair<EffectCategoryResponse, List<Effect>>>> = categories
    override fun getLoadingState(): LiveData<LoadState> = loadingState
    override fun getLoadMoreState(): LiveData<LoadState> = loadMoreState
    override fun getExtraData(): LiveData<Any>? = null

    /**
     * Starts the cache job in a new scope on the IO dispatcher and returns without waiting for it.
     */
    fun cacheEffects(effects: List<Effect>) {
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null,
            CacheEffectsJob(this, effects, null), 3
        )
    }

    /**
     * loadingState stays unset here, so the first loadCategory passes its state check.
     */
    init {
        effects.value = emptyList()
        loadMoreState.value = LoadState.NONE
    }

    /**
     * Effects are not cleared here, so once a non-empty list has loaded, a new selection fetches
     * nothing.
     */
    override fun onCategorySelected(category: CategorySelection?) {
        if (category is CategoryRequest) {
            if (category.categoryInfo != null) {
                currentCategory = category
                loadCategory()
            }
        }
    }

    override fun onStickerSetSelected(category: StickerSetCategory?) {}

    override fun loadCategory() {
        if (isDestroyed()) {
            return
        }

        // LOADING and EMPTY block a new request, while ERROR, NONE and an unset state let it run.
        val currentLoadState = loadingState.value

        if (currentLoadState != null) {
            when(currentLoadState) {
                LoadState.EMPTY -> { return }
                LoadState.LOADING -> { return }
            }
        }

        val prevEffects = effects.value
        // Example: a result of three effects sets NONE and fills the list, so later calls stop
        // here; an empty result sets EMPTY, so later calls stop at the state check above.
        if (prevEffects != null && prevEffects.isNotEmpty()) return

        loadingState.value = LoadState.LOADING

        val call = when(val req = currentCategory) {
            null -> ApiCall.just(EmptyValue.EMPTY)
            else -> {
                val rawCall = repository.provide(req).next().run {
                    // Compared by identity, so only the AllEffectsFilter object itself skips the
                    // filtering map.
                    if (effectFilter !== AllEffectsFilter) {
                        map { list -> list.filter(effectFilter) }
                    } else this
                }
                rawCall
            }
        }

        call.observeOn(SchedulerProvider.ui())
            .subscribeOn(IoScheduler.pool())
            .subscribe({
                // Results that arrive after destruction are dropped.
                if (isDestroyed()) {
                    return@subscribe
                }
                effects.value = it
                loadingState.value = if (it.isEmpty()) LoadState.EMPTY else LoadState.NONE
            }, {
                if (isDestroyed()) {
                    return@subscribe
                }
                // The list keeps its old value, and ERROR lets the next loadCategory try again.
                loadingState.value = LoadState.ERROR
            }).let {
                (disposables ?: DisposableBag().also { disposables = it }).add(it)
            }
    }

    /**
     * Throws while the view model is alive and does nothing once it is destroyed.
     */
    override fun loadMore() {
        if (!isDestroyed()) {
            throw NoSuchMethodException("Category sticker list does not support load more action.")
        }
    }

    override fun onRetry() {
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    override fun onCleared() {
        // Disposes every subscription that loadCategory added.
        disposables?.dispose()
        disposables = null
    }
}

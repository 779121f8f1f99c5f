/*
 * Gathers the list and state view models for each tab of the info sticker panel and hands them out
 * through EffectListProvider, so the panel reuses one instance per tab. Most are passed in.
 * Others, such as the emoji list, the sticker set detail list and the state view models, are built
 * in the constructor from the same lifecycle owner and repository. Per-category lists and states
 * are created on demand and cached by source id, and panel meta item changes are pushed to every
 * cached category state. It also downloads queued effects one at a time, starting connectivity
 * monitoring on the first enqueue and waiting until the network is reported available.
 */
package com.ss.android.ugc.tools.infosticker.repository.internal

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.ui.CategoryLoader
import app.ui.CategoryRepository
import app.ui.CategoryRequest
import app.ui.ConnectivityMonitor
import app.ui.DisposableBag
import app.ui.EffectListProvider
import app.ui.EffectListProviderLive
import app.ui.EffectRepository
import app.ui.IoScheduler
import app.ui.LifecycleHost
import app.ui.NetworkChecker
import app.ui.NetworkListener
import app.ui.PanelMeta
import app.ui.ProviderList
import app.ui.ProviderSource
import app.ui.SchedulerProvider
import app.ui.SettingsManager

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService
import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import com.ss.android.ugc.tools.infosticker.repository.internal.collect.InfoStickerCollectListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.collect.InfoStickerCollectStateViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.gif.InfoStickerGifListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.recent.InfoStickerRecentListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.socialavatar.InfoStickerSocialAvatarListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.socialavatar.InfoStickerSocialAvatarStateViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.stickerset.InfoStickerSetDetailListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.stickerset.InfoStickerSetDetailStateViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.stickerset.InfoStickerSetListViewModel
import com.ss.android.ugc.tools.infosticker.view.internal.main.InfoStickerListMetaViewModel
import com.ss.android.ugc.tools.view.base.HumbleViewModel

import java.util.concurrent.LinkedBlockingQueue

class InfoStickerViewModel : HumbleViewModel, EffectListProvider {

    private var context: Context
    private var viewLifecycleOwner: LifecycleOwner
    private var repository: EffectRepository
    private var provider: ProviderSource

    private var mainList: CategoryLoader<EffectCategoryResponse, Effect>

    private var defaultState: EffectListProviderLive<Effect>

    private var collectList: CategoryLoader<EffectCategoryResponse, Effect>
    private var collectState: EffectListProviderLive<Effect>                  // 收藏列表状态

    private var recentList: CategoryLoader<EffectCategoryResponse, Effect>    // 最近
    private var recentState: EffectListProviderLive<Effect>                   // 最近状态
    private var emojiList: CategoryRepository<Effect>                         // emoji
    private var emojiState: EffectListProviderLive<Effect>

    private var recommendTab: CategoryLoader<EffectCategoryResponse, Effect>  // 推荐
    private var recommendState: EffectListProviderLive<Effect>

    /**
     * Keyed by CategoryRequest.sourceId and filled by getCategoryList, so each source id gets one
     * list view model for the life of this object.
     */
    private val categoryLists: MutableMap<String, CategoryRepository<Effect>> = LinkedHashMap() // 贴纸分类
    /**
     * Filled by getCategoryState; LinkedHashMap keeps creation order, which is the order in which
     * the panel meta observer updates the states.
     */
    private val categoryStates: MutableMap<String, EffectListProviderLive<Effect>> = LinkedHashMap()

    private var providerList: ProviderList<ProviderEffect>                    // provider分类下列表
    private var providerState: EffectListProviderLive<ProviderEffect>         // provider列表状态
    private var providerStateViewModel: InfoStickerProviderListViewModel.ProviderStateViewModel
    private var providerEffects: CategoryRepository<ProviderEffect>
    private var mainListSource: CategoryLoader<EffectCategoryResponse, Effect>
    private var favoriteState: EffectListProviderLive<Effect>

    private var stickerSetList: CategoryRepository<StickerSetCategory>        // 贴纸组表
    private var stickerSetState: EffectListProviderLive<StickerSetCategory>

    private var setDetailList: CategoryRepository<Effect>
    private var setDetailState: EffectListProviderLive<Effect>                // 贴纸组下详情状态

    private var socialAvatarList: CategoryRepository<SocialAvatarStickerStruct>  // 社交头像
    /**
     * Null when the social avatar story post service is missing or reports that it is not enabled,
     * so callers of getSocialAvatarState must handle null.
     */
    private var socialAvatarState: EffectListProviderLive<SocialAvatarStickerStruct>? // 社交头像状态

    private var panelMeta: PanelMeta

    private var effectFilter: (Effect) -> Boolean
    /**
     * Both factories are set in the constructor, and the getters still build the default view
     * model themselves if a factory is null or returns null.
     */
    private var categoryStateFactory: ((CategoryRequest) -> CategoryRepository<Effect>?)?
    private var defaultStateFactory: (() -> EffectListProviderLive<Effect>?)?

    private var isLoading = false
    /**
     * Starts false, so enqueued effects wait until setNetworkAvailable(true) is called.
     */
    private var networkAvailable = false // 网络是否可用
    /**
     * Lets enqueueEffects start monitoring and register the listener only once.
     */
    private var isNetworkListening = false

    /**
     * Effects waiting to be downloaded; drainQueue polls one per download.
     */
    private val effectQueue = LinkedBlockingQueue<Effect>()
    private val disposableBag = DisposableBag()
    private val networkListener = NetworkListener(this)

    constructor(
        context: Context,
        viewLifecycleOwner: LifecycleHost,
        repository: EffectRepository,
        providerSource: ProviderSource,
        mainList: InfoStickerListViewModel,
        recentList: InfoStickerRecentListViewModel,
        recommendTab: InfoStickerRecommendTabViewModel,
        stickerSetList: InfoStickerSetListViewModel,
        providerList: InfoStickerProviderListViewModel,
        panelMeta: InfoStickerListMetaViewModel,
        effectFilter: (Effect) -> Boolean,
        collectList: InfoStickerCollectListViewModel,
        gifList: InfoStickerGifListViewModel,
        favoriteList: InfoStickerListViewModel,
        socialAvatarList: InfoStickerSocialAvatarListViewModel
    ) : super(viewLifecycleOwner) {
        this.context = context
        this.viewLifecycleOwner = viewLifecycleOwner
        this.repository = repository
        this.provider = providerSource
        this.mainList = mainList
        this.recentList = recentList
        this.emojiList = InfoStickerEmojiListViewModel(viewLifecycleOwner, repository)
        this.stickerSetList = stickerSetList
        this.providerList = providerList
        // The same provider list object serves as both the list and its state.
        this.providerState = providerList
        this.recommendTab = recommendTab
        this.panelMeta = panelMeta
        this.effectFilter = effectFilter
        this.defaultState = InfoStickerStateViewModel(viewLifecycleOwner, repository)
        this.emojiState = InfoStickerStateViewModel(viewLifecycleOwner, repository)
        this.recentState = InfoStickerStateViewModel(viewLifecycleOwner, repository)
        this.recommendState = InfoStickerStateViewModel(viewLifecycleOwner, repository)
        // The state view model is reused for sticker sets through an unchecked cast; generics are
        // erased, so nothing checks the element type at run time.
        @Suppress("UNCHECKED_CAST")
        this.stickerSetState = InfoStickerStateViewModel(viewLifecycleOwner, repository) as EffectListProviderLive<StickerSetCategory>
        this.setDetailList = InfoStickerSetDetailListViewModel(viewLifecycleOwner, repository)
        this.setDetailState = InfoStickerSetDetailStateViewModel(viewLifecycleOwner)
        // Each category list gets the request it was created for and the same effect filter as the
        // rest of the panel.
        this.categoryStateFactory = { InfoStickerCategoryListViewModel(viewLifecycleOwner, repository, it, effectFilter) }
        this.defaultStateFactory = { InfoStickerStateViewModel(viewLifecycleOwner, repository) }
        this.collectList = collectList
        this.collectState = InfoStickerCollectStateViewModel(viewLifecycleOwner, repository)
        this.providerEffects = gifList
        this.providerStateViewModel = InfoStickerProviderListViewModel.ProviderStateViewModel(viewLifecycleOwner, providerSource)
        // getMainListSource returns this favorite list, not mainList.
        this.mainListSource = favoriteList
        this.favoriteState = InfoStickerStateViewModel(viewLifecycleOwner, repository)

        this.socialAvatarList = socialAvatarList
        // If pluggableSpi yields no service, run is skipped and the state stays null.
        this.socialAvatarState = pluggableSpi(ISocialAvatarStoryPostService::class.java)?.run {
            if (!enable()) return@run null
            InfoStickerSocialAvatarStateViewModel(viewLifecycleOwner)
        }

        // Tied to the view lifecycle owner. Each new item list goes to every category state cached
        // so far, and a state created later gets nothing from this observer until the next change.
        panelMeta.itemsLiveData.observe(this.viewLifecycleOwner, Observer {
            categoryStates.forEach { (_, item) ->
                item.updateStickerState(it)
            }
        })
    }

    override fun getMainList(): CategoryLoader<EffectCategoryResponse, Effect> = mainList
    override fun getDefaultState(): EffectListProviderLive<Effect> = defaultState
    override fun getRecentList(): CategoryLoader<EffectCategoryResponse, Effect> = recentList
    override fun getRecentState(): EffectListProviderLive<Effect> = recentState
    override fun getEmojiList(): CategoryRepository<Effect> = emojiList
    override fun getEmojiState(): EffectListProviderLive<Effect> = emojiState
    override fun getRecommendTab(): CategoryLoader<EffectCategoryResponse, Effect> = recommendTab
    override fun getRecommendState(): EffectListProviderLive<Effect> = recommendState
    /**
     * Example: two requests with the same sourceId get the same list view model even if their
     * other fields differ, and that view model keeps the first request it was built with.
     */
    override fun getCategoryList(category: CategoryRequest): CategoryRepository<Effect> {
        return categoryLists.getOrPut(category.sourceId) {
            categoryStateFactory?.invoke(category) ?:
                InfoStickerCategoryListViewModel(viewLifecycleOwner, repository, category, effectFilter)
        }
    }
    override fun getPanelMeta(): PanelMeta = panelMeta
    /**
     * As in getCategoryList, there is one state per sourceId, and the request matters only as the
     * key.
     */
    override fun getCategoryState(category: CategoryRequest): EffectListProviderLive<Effect> {
        return categoryStates.getOrPut(category.sourceId) {
            defaultStateFactory?.invoke() ?: InfoStickerStateViewModel(viewLifecycleOwner, repository)
        }
    }
    override fun getProviderList(): ProviderList<ProviderEffect> = providerList
    override fun getProviderState(): EffectListProviderLive<ProviderEffect> = providerState

    override fun getStickerSetList(): CategoryRepository<StickerSetCategory> = stickerSetList
    override fun getStickerSetState(): EffectListProviderLive<StickerSetCategory> = stickerSetState

    override fun getSetDetailList(): CategoryRepository<Effect> = setDetailList
    override fun getSetDetailState(): EffectListProviderLive<Effect> = setDetailState


    override fun getCollectList(): CategoryLoader<EffectCategoryResponse, Effect> = collectList
    override fun getCollectState(): EffectListProviderLive<Effect> = collectState
    override fun getProviderEffects(): CategoryRepository<ProviderEffect> = providerEffects
    override fun getProviderStateViewModel(): InfoStickerProviderListViewModel.ProviderStateViewModel = providerStateViewModel
    override fun getMainListSource(): CategoryLoader<EffectCategoryResponse, Effect> = mainListSource
    override fun getFavoriteState(): EffectListProviderLive<Effect> = favoriteState

    override fun getSocialAvatarList(): CategoryRepository<SocialAvatarStickerStruct> = socialAvatarList
    override fun getSocialAvatarState(): EffectListProviderLive<SocialAvatarStickerStruct>? = socialAvatarState

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    /**
     * Pending effects are dropped, and the download subscriptions added by drainQueue are
     * disposed.
     */
    override fun onCleared() {
        effectQueue.clear()
        disposableBag.dispose()
        networkListener.let(ConnectivityMonitor::addListener)
    }

    /**
     * Does nothing after destruction. Effects join the queue even while the network is
     * unavailable, and draining starts at once if the checks in drainQueue allow it.
     */
    override fun enqueueEffects(effects: List<Effect>) {
        if (isDestroyed()) return
        effectQueue.addAll(effects)
        if (!isNetworkListening) {
            ConnectivityMonitor.monitor(context)
            ConnectivityMonitor.addListener(networkListener)
            isNetworkListening = true
        }
        drainQueue()
    }

    /**
     * Setting false only stops new downloads. A download already running still completes, and the
     * drainQueue in its callback then stops at the network check.
     */
    override fun setNetworkAvailable(available: Boolean) {
        networkAvailable = available
        if (available) {
            drainQueue()
        }
    }

    /**
     * Runs one download at a time: isLoading blocks overlapping calls, and each finish, whether
     * success or failure, calls drainQueue again for the next effect. For example, with three
     * queued effects and every check below passing, the first is polled and downloaded, its
     * callback polls the second and then the third, and the fourth call finds the queue empty and
     * clears isLoading.
     */
    fun drainQueue() {
        if (isDestroyed()) return
        if (!networkAvailable) return
        if (isLoading) return
        val offlineMode = SettingsManager.getInstance().getBoolean(31744, "sticker_panel_offline_cache", true, false)
        if (offlineMode) {
            val hasNetwork = NetworkChecker.isNetworkAvailable(context)
            if (!hasNetwork) return
        } else {
            val hasNetwork = NetworkChecker.isNetworkAvailable(context)
            if (hasNetwork) return
        }

        // Set before polling so that a call made while this one is in progress returns early; it
        // is reset below when the queue turns out to be empty.
        isLoading = true
        val effect = effectQueue.poll()
        if (effect == null) {
            isLoading = false
            return
        }

        // The download runs on the IO pool, and both callbacks run on the UI scheduler, where they
        // change isLoading.
        repository.download(effect, false)
            .observeOn(SchedulerProvider.ui())
            .subscribeOn(IoScheduler.pool())
            .subscribe({
                isLoading = false
                drainQueue()
            }, {
                // A failed download is not requeued; that effect is dropped and the next one
                // starts.
                isLoading = false
                drainQueue()
            }).let {
                // Kept so that onCleared can dispose downloads still in progress.
                disposableBag.add(it)
            }
    }
}

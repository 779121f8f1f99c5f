/*
 * Shows a user's original-music list in a recycler view and ties it to several view models and a
 * fan spotlight model. On view creation it sets up the recycler view and subscribes to list,
 * legacy, shared highlight, spotlight and board state. It then clears any items left in state and
 * refreshes. The list view and the spotlight model are built once and cached in fields, or taken
 * from lazies when mode is negative. The list, music play and collect icon view models come from a
 * cached factory that pairs each class with a provider from the companion object.
 */
package com.ss.android.ugc.aweme.music.assem.list

import app.ui.ActivityOwners
import app.ui.AssemHostProducer
import app.ui.AssemMode
import app.ui.AssemScopes
import app.ui.AssemViewBinder
import app.ui.BoardObservers
import app.ui.BoardParamKey
import app.ui.BoardParamLazy
import app.ui.BulletinRecyclerView
import app.ui.CachedViewModelFactory
import app.ui.CreationExtrasProducer
import app.ui.DefaultKeyFactory
import app.ui.DefaultViewModelHook
import app.ui.ExposureBinding
import app.ui.HighlightSharedState
import app.ui.LegacyCommunicateState
import app.ui.ListConfig
import app.ui.ListRepository
import app.ui.LiveEventTracker
import app.ui.MonitorViewType
import app.ui.MusicCellCollectIconState
import app.ui.MusicComposeExperiment
import app.ui.MusicDetailPageSource
import app.ui.MusicFanSpotlightHolder
import app.ui.MusicFanSpotlightModel
import app.ui.MusicFanSpotlightState
import app.ui.MusicListDataExposer
import app.ui.MusicListView
import app.ui.OriginMusicListState
import app.ui.ScrollableTab
import app.ui.SharedViewModelLazy
import app.ui.SubscriptionConfig
import app.ui.ViewExposureUtil
import app.ui.ViewModelDelegate
import app.ui.listItemsOf
import app.ui.selectSubscribe

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.ies.powerlist.PowerAdapter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCollectIconViewModelCompose
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCompose
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.HighlightV2Cell
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicFanSpotlightBlockCell
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicFanSpotlightEmptyCell
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicFanSpotlightErrorCell
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicFanSpotlightTitleCell
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicTitleCell
import com.ss.android.ugc.aweme.music.assem.list.cell.highlight.HighlightCell
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellV2
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicSpotlightCell
import com.ss.android.ugc.aweme.music.fanspotlight.service.IMusicFanSpotlightService
import com.ss.android.ugc.aweme.music.highlight.HighlightSharedViewModel
import com.ss.android.ugc.aweme.music.vm.LegacyCommunicateViewModel
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.aweme.performanceopt.api.PerfMonitorService
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

class MusicListAssem : UIListContentAssem<OriginMusicListViewModel>(),
    MusicListView, ScrollableTab {

    /**
     * Each provide function hands off to its new function, which builds a fresh instance; the list
     * view model always gets a new ListRepository.
     */
    companion object {
        @JvmStatic
        fun newCollectIconVm(assem: MusicListAssem) = MusicCellCollectIconViewModelCompose()

        @JvmStatic
        fun newMusicPlayVm(assem: MusicListAssem) = MusicPlayViewModel()

        @JvmStatic
        fun newOriginMusicVm(assem: MusicListAssem) = OriginMusicListViewModel(ListRepository())

        @JvmStatic
        fun providePlayVm(assem: MusicListAssem) = newMusicPlayVm(assem)

        @JvmStatic
        fun provideOriginMusicVm(assem: MusicListAssem) = newOriginMusicVm(assem)

        @JvmStatic
        fun provideCollectIconVm(assem: MusicListAssem) =
            newCollectIconVm(assem)
    }

    /**
     * Cache filled on the first read of fanSpotlightPresenter when mode is not negative.
     */
    var fanSpotlightModel: MusicFanSpotlightModel? = null

    /**
     * Cache filled on the first call of getListAssem, so cell registration runs only once per
     * assem.
     */
    var listView: BulletinRecyclerView? = null

    var hasShown: Boolean = false

    var hasLoaded: Boolean = false

    /**
     * Filled once by getDefaultViewModelProviderFactory and reused after that.
     */
    var viewModelFactory: ViewModelProvider.Factory? = null

    // A negative mode makes the list view and the spotlight model come from lazies.
    var mode: Int = AssemMode.value

    /**
     * Kept equal to the list state's hasMore by a subscription in observeViewModels.
     */
    override var canLoadMore: Boolean = true

    /**
     * Its userId is passed to the spotlight service; if the arg or its userId is null, an empty
     * string is passed instead.
     */
    val originMusicArg: OriginMusicArg? by BoardParamLazy<OriginMusicArg>(
        checkSupervisorPrepared(),
        BoardParamKey(this, OriginMusicArg::class.java, null),
    )

    /**
     * Created only when mode is already negative at construction, since mode is initialized above.
     * mode must not turn negative later, because getListAssem dereferences this with !!. The lazy
     * builds a bare view with no cells registered.
     */
    var listViewLazy: Lazy<BulletinRecyclerView>? = if (mode < 0) lazy {
        BulletinRecyclerView(context ?: ActivityStack.getTopActivity(), null)
    } else null

    /**
     * Resolved lazily through ViewModelDelegate, keyed by this owner and the class name.
     */
    override val vm: OriginMusicListViewModel by OriginMusicListViewModel::class.let { vmClass ->
        ViewModelDelegate.lazyViewModel(
            this,
            ViewModelDelegate.ownerKey(this, vmClass),
            DefaultViewModelHook,
            AssemScopes.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true,
        )
    }

    /**
     * Supplies the playing music id; a change to it redraws the list.
     */
    private val highlightVm: HighlightSharedViewModel by SharedViewModelLazy(
        HighlightSharedViewModel::class,
        { it },
        DefaultKeyFactory(),
        ViewModelDelegate.storeOwner(this),
        ActivityOwners.of(this),
        { null },
        { this@MusicListAssem },
        AssemHostProducer(this, true, true),
        CreationExtrasProducer(this),
    )

    /**
     * Follows the same rule as listViewLazy: it exists only if mode was negative at construction,
     * and fanSpotlightPresenter dereferences it with !!.
     */
    var fanSpotlightLazy: Lazy<MusicFanSpotlightModel>? = if (mode < 0) lazy {
        MusicFanSpotlightHolder.service.create(this, originMusicArg?.userId ?: "")
    } else null

    /**
     * Supplies external refresh and scroll-to-top events.
     */
    private val legacyVM: LegacyCommunicateViewModel by LegacyCommunicateViewModel::class.let { vmClass ->
        ViewModelDelegate.lazyViewModel(
            this,
            ViewModelDelegate.ownerKey(this, vmClass),
            DefaultViewModelHook,
            AssemScopes.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true,
        )
    }

    val musicPlayModel: MusicPlayViewModel by MusicPlayViewModel::class.let { vmClass ->
        ViewModelDelegate.lazyViewModel(
            this,
            ViewModelDelegate.ownerKey(this, vmClass),
            DefaultViewModelHook,
            AssemScopes.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true,
        )
    }

    /**
     * Subscribed only while the compose experiment is enabled.
     */
    private val collectIconViewModelCompose: MusicCellCollectIconViewModelCompose by
        MusicCellCollectIconViewModelCompose::class.let { vmClass ->
            ViewModelDelegate.lazyViewModel(
                this,
                ViewModelDelegate.ownerKey(this, vmClass),
                DefaultViewModelHook,
                AssemScopes.DEFAULT,
                { vmClass.java.name },
                { it },
                null,
                true,
            )
        }

    /**
     * With a negative mode, returns the lazy's value. Otherwise it creates the model through the
     * service on first read and then returns the cached one.
     */
    val fanSpotlightPresenter: MusicFanSpotlightModel
        get() {
            if (mode < 0) return fanSpotlightLazy!!.value
            var model = fanSpotlightModel
            if (model == null) {
                val service: IMusicFanSpotlightService = MusicFanSpotlightHolder.service
                model = service.create(this, originMusicArg?.userId ?: "")
                fanSpotlightModel = model
            }
            return model
        }

    /**
     * An empty list shows MusicFooterCell.
     */
    override fun getListConfig(): ListConfig = ListConfig().apply {
        disableFirstScrollStateEvent = false
        loadDirection = 2
        emptyCellType = MusicFooterCell::class.java
    }

    /**
     * Reuses the container view when it is a BulletinRecyclerView. In that case it registers this
     * owner and every cell type the list can show. Any other container gets a new bare view, which
     * has no cells registered.
     */
    override fun getListAssem(): BulletinRecyclerView {
        if (mode < 0) return listViewLazy!!.value

        var view = listView
        if (view == null) {
            val containerView = getContainerView()
            if (containerView is BulletinRecyclerView) {
                view = containerView
                (view.adapter as PowerAdapter).registerOwner(
                    this,
                    MusicListAssem::class.java,
                )

                // Compose mode adds the spotlight and compose music cells; otherwise the V2 music
                // cell is used.
                if (MusicComposeExperiment.isEnabled()) {
                    view.registerCell(MusicSpotlightCell::class.java)
                    view.registerCell(MusicCellCompose::class.java)
                } else {
                    view.registerCell(MusicCellV2::class.java)
                }
                view.registerCell(HighlightV2Cell::class.java)
                view.registerCell(HighlightCell::class.java)
                view.registerCell(MusicFanSpotlightTitleCell::class.java)
                view.registerCell(MusicFanSpotlightBlockCell::class.java)
                view.registerCell(MusicTitleCell::class.java)
                view.registerCell(MusicFanSpotlightEmptyCell::class.java)
                view.registerCell(MusicFanSpotlightErrorCell::class.java)
            } else {
                // Falls back to the top activity when this assem has no context.
                view = BulletinRecyclerView(context ?: ActivityStack.getTopActivity(), null)
            }
            listView = view
        }
        return view
    }

    /**
     * Must run before observeViewModels, because the subscriptions scroll the view and notify its
     * adapter.
     */
    private fun initRecyclerView() {
        val rv = getListAssem()
        rv.layoutManager = WrapLinearLayoutManager(rv.context, 1)
        // Animations are off, so the frequent notifyDataSetChanged calls below redraw without item
        // animations.
        rv.itemAnimator = null
        ServiceManager.get().getService(PerfMonitorService::class.java)
            .monitorView("origin_music_new_fragment", MonitorViewType.RECYCLER_VIEW, rv, null, null)
        LiveEventTracker.get("profile_music_tab", false).attach(rv)
        // The lambda checks isAdded each time it is evaluated, not once here.
        ViewExposureUtil.bind(rv) { isAdded }

        // The binder gets a lambda, so it always reaches the view cached by getListAssem.
        AssemViewBinder.bind(this) { getListAssem() }
    }

    /**
     * Exposure is tracked on the same cached list view that the cells are registered on.
     */
    override fun createExposureBinding() = ExposureBinding(
        getListAssem(),
        MusicListDataExposer(this)
    )

    /**
     * The super factory is fetched on every call, even when the cached one is returned.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val factory = super.getDefaultViewModelProviderFactory()
        // Double-checked: the second null check inside the lock keeps concurrent first callers
        // from storing two factories.
        return viewModelFactory ?: synchronized(this) {
            // The array alternates class and provider, one pair each for the list, music play and
            // collect icon view models.
            viewModelFactory ?: CachedViewModelFactory(
                arrayOf<Any>(
                    OriginMusicListViewModel::class.java,
                    originMusicVmProvider(),
                    MusicPlayViewModel::class.java,
                    musicPlayVmProvider(),
                    MusicCellCollectIconViewModelCompose::class.java,
                    collectIconVmProvider(),
                ),
                factory,
            ).also {
                viewModelFactory = it
            }
        }
    }

    /**
     * Setup comes first so the subscriptions find a ready list view. Then any items left in state
     * from an earlier view are cleared before refresh reloads them.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        initRecyclerView()
        observeViewModels()
        val items = vm.state.listState.data
        if (!items.isNullOrEmpty()) {
            vm.listClear()
        }
        vm.refresh()
    }

    /**
     * Returns false, not true, while detached, so a detached tab never reports itself empty.
     */
    override fun isEmpty(): Boolean {
        return if (isAdded) {
            listItemsOf(vm.state).isNullOrEmpty()
        } else {
            false
        }
    }

    /**
     * Skips the scroll while the list has no child views, for example before the first layout.
     */
    override fun smoothScrollToTop() {
        if (!isAdded) return
        if (getListAssem().childCount > 0) getListAssem().smoothScrollToPosition(0)
    }

    /**
     * Returns false without refreshing when detached. When attached it jumps to the top without
     * animation and then reloads.
     */
    override fun refreshFromTop(): Boolean {
        if (!isAdded) return false
        if (getListAssem().childCount > 0) {
            getListAssem().scrollToPosition(0)
        }
        vm.refresh()
        return true
    }

    override fun getScrollView(): View? {
        if (!isAdded) return null
        return getListAssem()
    }

    /**
     * Most subscriptions use the unique config. scrollPosition does not, so every emitted position
     * scrolls the list.
     */
    private fun observeViewModels() {
        val model = vm
        // Feeds canLoadMore, which the list reads before loading more pages.
        selectSubscribe(model, OriginMusicListState::hasMore, SubscriptionConfig.unique()) { hasMore ->
            canLoadMore = hasMore
        }
        selectSubscribe(model, OriginMusicListState::loadMoreState, SubscriptionConfig.unique()) {
        }
        selectSubscribe(model, OriginMusicListState::scrollToTopEvent, SubscriptionConfig.unique()) {
            smoothScrollToTop()
        }
        selectSubscribe(model, OriginMusicListState::scrollPosition) { position ->
            getListAssem().scrollToPosition(position)
        }
        selectSubscribe(model, OriginMusicListState::emptyState, SubscriptionConfig.unique()) {
        }
        // Redraws every row, since the changed positions are not passed.
        selectSubscribe(model, OriginMusicListState::itemsChanged, SubscriptionConfig.unique()) {
            getListAssem().adapter?.notifyDataSetChanged()
        }
        // The refresh request is ignored while the assem is detached.
        selectSubscribe(model, OriginMusicListState::refreshEvent, SubscriptionConfig.unique()) {
            if (isAdded) model.refresh()
        }

        val legacy = legacyVM
        // Refreshes unconditionally, unlike the list's own refreshEvent above.
        selectSubscribe(legacy, LegacyCommunicateState::refreshEvent, SubscriptionConfig.unique()) {
            vm.refresh()
        }
        selectSubscribe(legacy, LegacyCommunicateState::scrollToTopEvent, SubscriptionConfig.unique()) {
            smoothScrollToTop()
        }

        val highlight = highlightVm
        // The last seen id is captured by the callback. A repeated id such as "a" then "a" does
        // nothing, while "a" then "b" stores "b" and redraws the list.
        var playingMusicId = ""
        selectSubscribe(highlight, HighlightSharedState::playingMusicId, SubscriptionConfig.unique()) { musicId ->
            if (musicId != playingMusicId) {
                playingMusicId = musicId
                getListAssem().adapter?.notifyDataSetChanged()
            }
        }

        // Reading the presenter here creates the spotlight model if it does not exist yet. Its
        // state is observed only when the model is an AssemViewModel.
        val spotlight = fanSpotlightPresenter
        if (spotlight is AssemViewModel<*>) {
            selectSubscribe(spotlight, MusicFanSpotlightState::highlight, SubscriptionConfig.unique()) {
            }
            // A change in spotlight load state redraws the whole list, so the spotlight cells pick
            // up the new state.
            selectSubscribe(spotlight, MusicFanSpotlightState::loadState, SubscriptionConfig.unique()) {
                getListAssem().adapter?.notifyDataSetChanged()
            }
        }

        // Any change to the board's source enum scrolls the list back to the top.
        BoardObservers.subscribe(this, MusicDetailPageSource::class, MusicDetailPageSource::sourceEnum) {
            smoothScrollToTop()
        }

        if (MusicComposeExperiment.isEnabled()) {
            selectSubscribe(collectIconViewModelCompose, MusicCellCollectIconState::memberItems) {
            }
        }
    }

    /**
     * Each provider captures this assem and creates a new instance whenever the factory invokes
     * it.
     */
    private fun collectIconVmProvider(): () -> MusicCellCollectIconViewModelCompose =
        { provideCollectIconVm(this) }

    private fun musicPlayVmProvider(): () -> MusicPlayViewModel =
        { providePlayVm(this) }

    private fun originMusicVmProvider(): () -> OriginMusicListViewModel =
        { provideOriginMusicVm(this) }

    override fun getSceneName(): String? = null

}

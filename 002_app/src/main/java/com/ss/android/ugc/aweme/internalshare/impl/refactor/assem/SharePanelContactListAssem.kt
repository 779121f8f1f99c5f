/*
 * Runs the contact list of the share panel: it wires panel state into a protocol manager and a
 * view model, builds the list view, and routes contact clicks. onParentSet turns the parent's
 * ShareState into a registered SharePanelState and gives it to the protocol manager. onViewCreated
 * later reads that state's display mode to pick cell classes, using default cells when the mode is
 * missing. The protocol manager, click handler and interceptor ability are each created once and
 * reused, through lazy delegates or through cache fields depending on the render mode flag. When
 * shown as a share panel, the list shares a recycled view pool held by an activity-scoped view
 * model.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.assem

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActivityStatusSource
import app.ui.ActivityStatusSourceImpl
import app.ui.AssemEventConfig
import app.ui.AssemLazyConfig
import app.ui.AssemLoader
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.BoardParamKey
import app.ui.BulletinRecyclerView
import app.ui.ClickHandlerFactory
import app.ui.ContactItem
import app.ui.ContactManagerFactory
import app.ui.ContactProtocolManager
import app.ui.ContactViewBinder
import app.ui.DefaultViewModelArgs
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FeatureFlags
import app.ui.FragmentFinder
import app.ui.HostShareSheet
import app.ui.ImServiceProvider
import app.ui.InterceptorAbilityFactory
import app.ui.ListConfig
import app.ui.ListLoadState
import app.ui.MessageListPresenter
import app.ui.MessageListType
import app.ui.OperationDelayConfig
import app.ui.ParentStateProvider
import app.ui.SearchEntryObserver
import app.ui.SearchPanelListener
import app.ui.ShareClickParams
import app.ui.ShareEventBinder
import app.ui.ShareEventHandler
import app.ui.ShareEvents
import app.ui.ShareHeadCell
import app.ui.ShareLayoutParams
import app.ui.ShareLayoutSpec
import app.ui.SharePanelState
import app.ui.ShareRenderParams
import app.ui.ShareState
import app.ui.SourceRegistry
import app.ui.ViewModelKeyProvider
import app.ui.ViewUtils
import com.bytedance.als.extensions.observeLifecycle
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.powerlist.page.config.OptimizeAbility
import com.ss.android.ugc.aweme.internalshare.api.experiment.SharePanelOperationDelayStrategy
import com.ss.android.ugc.aweme.internalshare.impl.refactor.ability.IContactInterceptorAbility
import com.ss.android.ugc.aweme.internalshare.impl.refactor.cell.SharePanelHeadPowerCell
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelPreloadSortedListViewModel
import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import online.lihon.tiktok.R

class SharePanelContactListAssem : UIContentAssem(),
    IContactActionAbility,
    AbilityProvider {
    /**
     * Cache slots used only when renderMode is zero or more; each getter fills its slot on the
     * first call.
     */
    var cachedInterceptorAbility: IContactInterceptorAbility? = null
    var cachedClickHandler: OnClickHandler? = null
    var cachedProtocolManager: ContactProtocolManager? = null
    var recyclerView: BulletinRecyclerView? = null
    var initialized = false
    /**
     * Set once the search entry is bound in onViewCreated, so a repeated view creation does not
     * bind it again.
     */
    var searchButtonBound = false

    // A negative render mode resolves dependencies through lazy delegates instead of on-demand caching.
    val renderMode = FeatureFlags.SHARE_PANEL_RENDER_MODE
    val stateHolder = BoardParamKey<ShareState>(checkSupervisorPrepared(), ParentStateProvider(this, ShareState::class.java, null))

    /**
     * Created through AssemViewModelFactory, keyed by this assem and the view model class;
     * onParentSet, the click handler and the event subscription all read this same property.
     */
    val contactListViewModel: ShareContactListViewModel by run {
        val viewModelClass = ShareContactListViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            AssemLazyConfig.DEFAULT,
            AssemEventConfig.DEFAULT,
            ViewModelKeyProvider(viewModelClass),
            DefaultViewModelArgs.INSTANCE,
            null,
            true
        )
    }
    /**
     * Built only when renderMode is negative, so the !! dereferences in the getters hold exactly
     * in that mode; otherwise these stay null and the cache fields are used.
     */
    val protocolManagerLazy: Lazy<ContactProtocolManager>? =
        if (renderMode < 0) lazy(ContactManagerFactory(this)) else null
    val clickHandlerLazy: Lazy<OnClickHandler?>? =
        if (renderMode < 0) lazy(ClickHandlerFactory(this)) else null
    val interceptorAbilityLazy: Lazy<IContactInterceptorAbility?>? =
        if (renderMode < 0) lazy(InterceptorAbilityFactory(this)) else null

    /**
     * Casts the holder's current value, so it is null until a parent supplies a ShareState.
     */
    val panelState: ShareState?
        get() = stateHolder.value as ShareState?

    override fun onParentSet() {
        super.onParentSet()
        val state = panelState
        // Without a parent state or share package, no SharePanelState is built, but the
        // sorted-list preload and the parent-set notification below still run.
        if (state != null) {
            val sharePackage = state.sharePackage
            if (sharePackage != null) {
                var layoutParams = panelState?.panelConfig?.contactListStyle
                // A style from the panel config is kept and only gets the a2a theme attribute as
                // background when it has none. With no style, a default one with 62dp rows is
                // made. Without a context the background stays null.
                if (layoutParams != null) {
                    if (layoutParams.backgroundColor == null) {
                        val context = getContext_2()
                        layoutParams.backgroundColor =
                            if (context != null) AttrResolver.resolve(R.attr.a2a, context) else null
                    }
                } else {
                    layoutParams = ShareLayoutParams()
                    layoutParams.itemHeight = DimensionUtils.roundToInt(DensityUtils.dpToPx(62))
                    val context = getContext_2()
                    layoutParams.backgroundColor =
                        if (context != null) AttrResolver.resolve(R.attr.a2a, context) else null
                }
                val panelType = panelState?.panelType
                val panelConfig = panelState?.panelConfig
                // Display mode 1 is used only for a long-press panel whose config orientation is
                // VERTICAL. A long-press panel in any other orientation, a normal share panel or
                // an unknown type all get 0.
                val displayMode = when (panelType) {
                    "long_press_panel" -> if (panelConfig?.orientation == ShareLayoutSpec.VERTICAL) 1 else 0
                    "normal_share_panel" -> 0
                    else -> 0
                }
                val renderParams = ShareRenderParams(displayMode, layoutParams, 1015)
                // The presenter type follows the share package: SHARE_PANEL when HostShareSheet
                // treats it as a share panel, LONG_PRESS_PANEL otherwise.
                val messagePresenter = ImServiceProvider.get().getActiveStatusPresenter(
                    if (HostShareSheet.isSharePanel(sharePackage)) MessageListType.SHARE_PANEL else MessageListType.LONG_PRESS_PANEL,
                    false
                ) as MessageListPresenter
                val sharePanelState = SharePanelState(
                    sharePackage,
                    messagePresenter,
                    renderParams,
                    ActivityStatusSourceImpl(this, sharePackage)
                )
                // Registered under the located ability scope with the fixed key
                // source_default_key, so it can be looked up by the SharePanelState class.
                SourceRegistry.register(
                    AbilityLocator.locate(this),
                    sharePanelState,
                    SharePanelState::class.java,
                    "source_default_key"
                )
                // getProtocolManager returns the same instance on every call in either mode, so
                // the manager given this state is the one the view model receives below.
                getProtocolManager().panelState = sharePanelState
                val viewModel = contactListViewModel
                val protocolManager = getProtocolManager()
                viewModel.sharePanelState = sharePanelState
                val extras = sharePackage.extras
                if (extras != null) {
                    // Marks the package's extras with position=panel; skipped when extras is null.
                    ViewUtils.putString("position", "panel", extras)
                }
                viewModel.protocolManager = protocolManager
            }
        }
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null) {
                val vm = ViewModelProviders.of(activity)[SharePanelPreloadSortedListViewModel::class.java]
                // Starts the activity-scoped sorted contact list load, passing an empty source
                // when the package or its panel_source extra is missing. This only happens when a
                // fragment with an attached activity is found.
                vm.loadSortedList(
                    panelState?.sharePackage?.extras?.getString("panel_source") ?: "",
                    ActivityStatusSource(this)
                )
            }
        }
        // Notifies last, once the state, protocol manager and view model have been wired.
        AbilityLocator.notifyParentSet(this)
    }

    /**
     * In negative render mode the lazy value is returned. Otherwise a handler is built on the
     * first call and cached. If no fragment is found, the cache stays null and the next call tries
     * again.
     */
    fun getClickHandler(): OnClickHandler? {
        if (renderMode < 0) {
            return clickHandlerLazy!!.value
        }
        var handler = cachedClickHandler
        if (handler == null) {
            val fragment = FragmentFinder.findFragment(this)
            if (fragment != null) {
                val panelType = panelState?.panelType
                val sharePackage = panelState?.sharePackage
                val enterFrom = panelState?.enterFrom ?: ""
                // Missing enterFrom and contacts fall back to an empty string and an empty list;
                // the other values may stay null. All are captured now, so later state changes do
                // not reach an existing handler.
                val contacts = panelState?.contacts ?: emptyList()
                val actionListener = panelState?.actionListener
                val viewModel = contactListViewModel
                val searchController = panelState?.searchController
                val clickParams = ShareClickParams(
                    fragment,
                    panelType,
                    sharePackage,
                    enterFrom,
                    contacts,
                    actionListener,
                    viewModel,
                    searchController
                )
                handler = OnClickHandler(getProtocolManager(), clickParams)
            }
            cachedClickHandler = handler
        }
        return handler
    }

    override fun bindView(view: View) {
        super.bindView(view)
        AssemLoader.load(this, ContactViewBinder(this, view))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val state = panelState
        var searchSharePackage: SharePackage? = null
        val statePackage = state?.sharePackage
        // A shared pool is used only for a share-panel package shown in a
        // SkeletonSharePanelFragment; otherwise the list keeps its own pool.
        val activity = if (statePackage != null && HostShareSheet.isSharePanel(statePackage)
            && FragmentFinder.findFragment(this) is SkeletonSharePanelFragment
        ) FragmentFinder.findFragment(this)?.activity else null
        val recycledViewPool: RecyclerView.RecycledViewPool?
        if (activity != null) {
            val sharePanelPreloadSortedListViewModel = ViewModelProviders
                .of(activity)[SharePanelPreloadSortedListViewModel::class.java]
            val configuration = activity.resources?.configuration
            if (configuration != null) {
                // 0x30 keeps the night-mode bits of uiMode (Configuration.UI_MODE_NIGHT_MASK).
                // When they differ from the last recorded value, the pooled views were made under
                // the other mode and are cleared. On the first run lastUiMode is null, so nothing
                // is cleared.
                val uiMode = configuration.uiMode and 0x30
                val lastUiMode = sharePanelPreloadSortedListViewModel.lastUiMode
                if (lastUiMode != null && lastUiMode != uiMode) {
                    sharePanelPreloadSortedListViewModel.recycledViewPool.clear()
                }
                sharePanelPreloadSortedListViewModel.lastUiMode = uiMode
            }
            recycledViewPool = sharePanelPreloadSortedListViewModel.recycledViewPool
        } else {
            recycledViewPool = null
        }
        val contentView = getContentView()
        val listView: BulletinRecyclerView?
        if (contentView is BulletinRecyclerView) {
            listView = contentView
            listView.itemAnimator = null
            val protocolManager = getProtocolManager()
            // Picks one cell class per protocol by display mode: 1 uses the vertical cell, while
            // 0, null or any other value uses withCell. A vertical long-press panel therefore gets
            // getVerticalCell for every protocol.
            val cellClasses = protocolManager.getProtocols().map { protocol ->
                val displayMode = protocolManager.panelState?.renderParams?.displayMode
                if (displayMode != null && displayMode != 0) {
                    if (displayMode != 1) protocol.withCell else protocol.getVerticalCell()
                } else {
                    protocol.withCell
                }
            }
            listView.registerCells(*cellClasses.toTypedArray())
            val sharePanelHeadCellType = listView.getCellViewType(ShareHeadCell::class.java, null)
            // A single non-paged list: no load-more, no pull refresh, starting at position 0, with
            // asynchronous diffing.
            val listConfig = ListConfig()
            listConfig.loadMoreEnabled = false
            listConfig.startPosition = 0
            listConfig.refreshEnabled = false
            listConfig.asyncDiffEnabled = true
            // Pre-creation is turned on only while the pool holds fewer than 7 views of the head
            // cell type, counting a missing pool as 0; it then asks for 7 SharePanelHeadPowerCell
            // instances. A fresh pool with 0 enables it, and a reused pool holding 7 or more skips
            // it.
            if ((recycledViewPool?.getRecycledViewCount(sharePanelHeadCellType) ?: 0) < 7) {
                listConfig.preCreateEnabled = true
                val preCreateCounts = buildMap<Class<*>, Int> {
                    put(SharePanelHeadPowerCell::class.java, 7)
                }
                listConfig.optimizeAbility = OptimizeAbility(0, true, preCreateCounts)
            }
            listView.setListConfig(listConfig)
            // Lets head cells take up to 10 slots in the shared pool before the pool is attached
            // to the list.
            if (recycledViewPool != null) {
                recycledViewPool.setMaxRecycledViews(sharePanelHeadCellType, 10)
                listView.setRecycledViewPool(recycledViewPool)
            }
            listView.getState().loadState = ListLoadState.BUFFER
            listView.setTag(R.id.snm, AbilityLocator.locate(this))
            // Lets the interceptor ability style the list, such as LongPressContactRootAssem's
            // vertical layout; nothing happens when none is found.
            getInterceptorAbility()?.setupRecyclerView(listView)
        } else {
            listView = null
        }
        // Null when the content view is not a BulletinRecyclerView, in which case no cells or
        // config were set up.
        recyclerView = listView
        ShareEventBinder.subscribe(this, contactListViewModel, ShareEvents.INSTANCE, null, ShareEventHandler(this), 6)
        // Binds the search entry at most once, and only for a share-panel package shown in a
        // SkeletonSharePanelFragment. The flag is set even when no click handler exists.
        if (!searchButtonBound) {
            val currentState = panelState
            if (currentState != null) {
                val share = currentState.sharePackage
                if (share != null && HostShareSheet.isSharePanel(share)
                    && FragmentFinder.findFragment(this) is SkeletonSharePanelFragment
                ) {
                    val handler = getClickHandler()
                    if (handler != null) {
                        val clickDelegate = handler.clickDelegate
                        val clickSharePackage = clickDelegate.params.sharePackage
                        if (clickSharePackage != null) {
                            // Tags the click handler's own package as a search button source. If
                            // that package is null, the observer below receives a null package.
                            ViewUtils.putString("button_type", "search_button", clickSharePackage.extras)
                            searchSharePackage = clickSharePackage
                        }
                        clickDelegate.params.fragment.observeLifecycle(SearchEntryObserver(searchSharePackage, clickDelegate))
                    }
                    panelState?.searchController?.setSearchListener(SearchPanelListener(this))
                    searchButtonBound = true
                    // Tells the interceptor only after the search listener is set and the flag is
                    // raised.
                    getInterceptorAbility()?.onSearchBound()
                }
            }
        }
    }

    override fun onContactClick(item: ContactItem) {
        // Dropped silently when no click handler could be built.
        getClickHandler()?.onContactClick(item)
    }

    override fun onContactViewClick(view: View, item: ContactItem) {
        getClickHandler()?.onContactViewClick(view, item)
        val strategy: SharePanelOperationDelayStrategy = OperationDelayConfig.strategy
        val strategyType = strategy.strategy
        // Runs after the click handler. It clears the lazy-load delay only for strategy 1 or 2,
        // and, when onlyOnce is 1, only once OperationDelayConfig.triggered is true. So strategy 2
        // with onlyOnce 0 always clears it, while strategy 1 with onlyOnce 1 and not yet triggered
        // leaves it.
        if ((strategyType == 1 || strategyType == 2) && (strategy.onlyOnce != 1 || OperationDelayConfig.triggered)) {
            val ability = AbilityLocator.find(AbilityLocator.locate(this), ILazyLoadAbility::class.java, null)
            if (ability != null) {
                ability.setDelayed(false)
                return
            }
        }
    }

    /**
     * Lazy in negative render mode; otherwise created on the first call from the located ability
     * scope and reused afterward.
     */
    fun getProtocolManager(): ContactProtocolManager {
        if (renderMode < 0) {
            return protocolManagerLazy!!.value
        }
        var manager = cachedProtocolManager
        if (manager == null) {
            manager = ContactProtocolManager(AbilityLocator.locate(this))
            cachedProtocolManager = manager
        }
        return manager
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun provideAbility(name: String): Ability? {
        // Returns this only for the one name whose hash code matches; all other names get null.
        if (name.hashCode() != -1602605206) {
            return null
        }
        return this
    }

    /**
     * In negative render mode the lazy value is used. Otherwise the located ability scope is
     * searched for IContactInterceptorAbility. A null result is stored as null, so the search
     * repeats on later calls until one is found.
     */
    fun getInterceptorAbility(): IContactInterceptorAbility? {
        if (renderMode < 0) {
            return interceptorAbilityLazy!!.value
        }
        var ability = cachedInterceptorAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.locate(this), IContactInterceptorAbility::class.java, null)
            cachedInterceptorAbility = ability
        }
        return ability
    }
}

package com.ss.android.ugc.aweme.relation.fragment.muflist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.google.gson.Gson
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.relation.muflist.MufPageTrackInfo
import shared.AbsRelationUserCardChunk
import shared.ActivityHost
import shared.ActivityHostBinder
import app.ui.ActivityRelationHost
import shared.ActivityVMScope
import app.ui.ActualReceiver
import app.ui.AliasAbTest
import app.ui.AppBarLayoutHost
import app.ui.AssemVMFactory
import shared.AssemVMUtils
import app.ui.AsyncValue
import app.ui.BaseNoticeView
import app.ui.BehaviorLayoutParams
import app.ui.BlockUserEvent
import app.ui.BoolSingleDelta3
import app.ui.ClearableInput
import shared.ComposeSelector
import shared.DefaultStateProvider
import app.ui.DispatcherProvider
import app.ui.DisposeLifecycleConfig
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.EventTracker2
import app.ui.ExperimentKey
import app.ui.FFPAggregateEntranceExperiment
import app.ui.FeatureFlagHorizontal
import shared.FeatureFlags9
import shared.FeatureGate6
import shared.FirstCardCallback
import shared.FragmentHolderProvider
import shared.FragmentHostProvider
import shared.FragmentLifecycleProvider
import shared.FragmentReceiverProvider
import shared.FragmentStoreOwnerProvider
import shared.GsonProvider
import shared.HolderScope
import shared.HolderVMLazyFactory
import shared.HorizontalUserCardView
import shared.InputSelector
import app.ui.KeyboardUtils3
import shared.KeyboardVisibilityCallback
import app.ui.LifecycleOwnerHolder
import app.ui.ListItem2
import shared.ListLoadState
import shared.ListStateSelector
import app.ui.LiveEventTracker
import app.ui.MufListComponent
import shared.MufPageStateReducer
import app.ui.MufRelationType
import shared.OwnScope
import app.ui.ParamBuilder
import app.ui.PowerListView
import shared.ProfileSelector
import shared.ReceiverHolder
import shared.ReceiverSelector
import shared.RelationCache
import shared.RelationUserCardConfig
import shared.RelationUserCardContext
import shared.RelationUserCardController
import shared.RelationUserCardServiceProvider
import app.ui.SearchBarHeight
import shared.SearchStateSelector
import shared.SecondCardCallback
import shared.StatusModel
import shared.StatusView
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import shared.SuccessResult
import app.ui.TextWatcherDispatcher
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple52
import shared.UserCardGridChunk
import shared.UserCardListChunk
import shared.UserCardOwnerFactory
import shared.UserCardPanelChunk
import shared.VerticalUserCardView
import app.ui.ViewModelHost
import shared.ViewSelector
import app.ui.ViewState
import shared.ViewUtils
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS10S0010000_11_I1
import kotlin.jvm.internal.AwS34S0500000_11_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import kotlin.jvm.internal.AwS600S0100000_35_I1
import kotlin.jvm.internal.AwS630S0100000_35_I1
import kotlin.jvm.internal.AwS86S0110000_11_I1
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import app.ui.Subscribe
import org.greenrobot.eventbus.ThreadMode
import Y.ACListenerS162S0100000_35_I1
import Y.AObjectS100S0100000_35_I1
import Y.AObserverS223S0100000_35_I1

class MufListPageFragment : BaseFragment(), ViewModelHost {
    
    var previousPageCache: String? = null
    var statusModel: StatusModel? = null
    var feedSourceCache: ExperimentKey? = null
    var relationTypeCache: MufRelationType? = null
    var enterFromCache: String? = null
    var mufListComponentCache: MufListComponent? = null
    var authFragment: FullScreenAuthFragment? = null
    var powerListView: PowerListView? = null
    var statusView: StatusView? = null
    var searchView: ClearableInput? = null
    var relationPowerList: PowerListView? = null
    var emptyStatusView: StatusView? = null
    var offsetCoordinator: BaseNoticeView? = null
    var fullScreenContainer: FrameLayout? = null
    var coordinatorLayout: AppBarLayoutHost? = null
    var recommendContainer: FrameLayout? = null
    var recommendedCard: AbsRelationUserCardChunk? = null
    var authShown = false
    var hasLoaded = false
    var startTime: Long = 0L
    var pendingCallback: (() -> Unit)? = null

    // Below zero the values are held in lazies, otherwise they are cached in the fields above.
    val featureFlag = FeatureFlags9.mode
    val relationTypeLazy: Lazy<*>? = if (featureFlag < 0) lazy(AwS538S0100000_35_I1(this, 593)) else null
    val previousPageLazy: Lazy<*>? = if (featureFlag < 0) lazy(AwS538S0100000_35_I1(this, 594)) else null
    val enterFromLazy: Lazy<*>? = if (featureFlag < 0) lazy(AwS538S0100000_35_I1(this, 590)) else null
    val trackInfoLazy: Lazy<*> = lazy(AwS538S0100000_35_I1(this, 597))
    val feedSourceLazy: Lazy<*>? = if (featureFlag < 0) lazy(AwS538S0100000_35_I1(this, 591)) else null
    val componentLazy: Lazy<*>? = if (featureFlag < 0) lazy(AwS538S0100000_35_I1(this, 592)) else null
    val authFragmentLazy: Lazy<*>? = if (featureFlag < 0) lazy(AFwS160S0000000_35_I1.`get$arr$`(317)) else null
    val removeCallbackLazy: Lazy<*> = lazy(AwS538S0100000_35_I1(this, 596))
    val lazyRecommendCard: Lazy<*>? = if (featureFlag < 0) lazy(AwS538S0100000_35_I1(this, 595)) else null
    val lazyFlag: Lazy<*>? = if (featureFlag < 0) lazy(AFwS160S0000000_35_I1.`get$arr$`(318)) else null
    var needsRefresh = true
    val hintTextLazy: Lazy<*> = lazy(AFwS160S0000000_35_I1.`get$arr$`(319))

    val viewModel: MufListPageViewModel by run {
        val scope: Any = OwnScope
        val viewModelClass = MufListPageViewModel::class
        val classProvider = AObjectS100S0100000_35_I1(viewModelClass, 127)
        val stateProvider = DefaultStateProvider.INSTANCE
        val viewModelLazy: AssemVMLazy<MufListPageViewModel> = when {
            scope == OwnScope -> AssemVMLazy(
                AssemVMUtils.defaultKey(this, viewModelClass), classProvider, AssemVMFactory(),
                FragmentStoreOwnerProvider(this, true), FragmentLifecycleProvider(this, true),
                AObjectS100S0100000_35_I1(this, 128), stateProvider, FragmentReceiverProvider(this, true),
                FragmentHolderProvider(this, true), FragmentHostProvider(this, true)
            )
            scope is HolderScope -> {
                val holderProvider = AObjectS100S0100000_35_I1(this, 129)
                HolderVMLazyFactory.create(
                    this, scope, AssemVMUtils.defaultKey(this, viewModelClass), classProvider, holderProvider,
                    stateProvider, null, null, null
                )
            }
            else -> {
                if (scope != ActivityVMScope) {
                    throw IllegalArgumentException("Do not support this scope here.")
                }
                AssemVMLazy(
                    AssemVMUtils.defaultKey(this, viewModelClass), classProvider, AssemVMFactory(),
                    AssemVMUtils.activityStoreOwner(this), AssemVMUtils.activityLifecycleOwner(this),
                    AObjectS100S0100000_35_I1(this, 130), stateProvider, FragmentReceiverProvider(this, false),
                    FragmentHolderProvider(this, false), FragmentHostProvider(this, false)
                )
            }
        }
        viewModelLazy
    }

    var sceneIndex = -1

    val isFromRelationTab: Boolean
        get() = enterFrom == "relation_tab" && relationType() == MufRelationType.TT_RELATION_PAGE && FeatureFlagHorizontal.isEnabled()

    fun showAuthFragment() {
            ViewUtils.setNoticeVisibility(offsetCoordinatorView(), 8)
            ViewUtils.setStatusVisibility(statusViewOf(), 8)
            if (!authShown) {
                val activity = activity ?: return
                val fm = activity.supportFragmentManager ?: return
                val tx = fm.beginTransaction()
                val fragment: Fragment = if (featureFlag < 0) {
                    authFragmentLazy!!.value as Fragment
                } else {
                    authFragment ?: FullScreenAuthFragment().also { authFragment = it }
                }
                tx.LIZIZ(R.id.j58, fragment)
                tx.LJIIJ()
                authShown = true
            } else if (FeatureGate6.isEnabled()) {
                val fragment = if (featureFlag < 0) {
                    authFragmentLazy!!.value as FullScreenAuthFragment
                } else {
                    authFragment ?: FullScreenAuthFragment().also { authFragment = it }
                }
                fragment.FS()
            }
            ViewUtils.applyVisibility(0, fullScreenContainerView())
    }
    
    fun showEmptyStatus() {
        ViewUtils.applyVisibility(8, fullScreenContainerView())
        ViewUtils.setNoticeVisibility(offsetCoordinatorView(), 8)
        ViewUtils.setStatusVisibility(statusViewOf(), 0)
        if (DisposeLifecycleConfig.isEnabled()) {
            statusViewOf()!!.setLayoutVariant(0)
        }
        statusViewOf()?.let { sv ->
            sv.setTopMargin(DpConverter.dp2px(150))
            val model = StatusModel()
            val drawable = DrawableBuilder().apply { iconRes = R.drawable.ns }.build(requireContext())
            model.layoutStyle = 2
            model.icon = drawable
            model.title = getString(R.string.mvp)
            model.message = getString(R.string.fgw)
            model.onClick = AwS569S0100000_35_I1(this, 192)
            sv.setStatus(model)
        }
    }
    
    fun setupSearchBar() {
        adjustTopMargin(true)
        searchBar()!!.setSearchBarHeight(SearchBarHeight.HIGH)
        searchBar()!!.getEditTextView().setHint(hintTextLazy.value as String)
        searchBar()!!.setEditBackgroundRadius(DpConverter.dp2px(8))
        searchBar()!!.setOnClickClearListener(ACListenerS162S0100000_35_I1(this, 49))
        searchBar()!!.getEditTextView().addTextChangedListener(TextWatcherDispatcher(this, 2))
    }
    
    fun coordinatorLayoutView(): AppBarLayoutHost? {
        if (coordinatorLayout == null) {
            coordinatorLayout = view?.findViewById(R.id.b9p)
        }
        return coordinatorLayout
    }
    
    fun offsetCoordinatorView(): BaseNoticeView? {
        if (offsetCoordinator == null) {
            offsetCoordinator = view?.findViewById(R.id.f89)
        }
        return offsetCoordinator
    }
    
    fun fullScreenContainerView(): FrameLayout? {
        if (fullScreenContainer == null) {
            fullScreenContainer = view?.findViewById(R.id.j58)
        }
        return fullScreenContainer
    }
    
    fun recommendContainerView(): FrameLayout? {
        if (recommendContainer == null) {
            recommendContainer = view?.findViewById(R.id.nh_)
        }
        return recommendContainer
    }
    
    fun powerListViewOf(): PowerListView? {
        if (powerListView == null) {
            powerListView = view?.findViewById(R.id.sn9)
        }
        return powerListView
    }
    
    fun searchBar(): ClearableInput? {
        if (searchView == null) {
            searchView = view?.findViewById(R.id.v_y)
        }
        return searchView
    }
    
    fun relationPowerListView(): PowerListView? {
        if (relationPowerList == null) {
            relationPowerList = view?.findViewById(R.id.vfj)
        }
        return relationPowerList
    }
    
    fun emptyStatusViewOf(): StatusView? {
        if (emptyStatusView == null) {
            emptyStatusView = view?.findViewById(R.id.vic)
        }
        return emptyStatusView
    }
    
    fun statusViewOf(): StatusView? {
        if (statusView == null) {
            statusView = view?.findViewById(R.id.x73)
        }
        return statusView
    }
    
    val trackInfo: MufPageTrackInfo?
        get() = trackInfoLazy.value as MufPageTrackInfo?
    
    fun reportLoadTime() {
        if (startTime == 0L) return
        val elapsed = System.currentTimeMillis() - startTime
        val params = ParamBuilder()
        params.putLong(elapsed, "load_time")
        params.putString("enter_from", enterFrom)
        params.putString("previous_page", previousPage)
        EventTracker2.onEvent("friends_list_load_monitor", params.params)
        startTime = 0L
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.friendListConfigHolder?.destroy()
        powerListViewOf()?.let { HandlerHook.viewRemoveCallbacks(it, removeCallbackLazy.value as Runnable) }
        EventBus.getDefault().unregister(this)
        powerListView = null
        statusView = null
        searchView = null
        relationPowerList = null
        emptyStatusView = null
        offsetCoordinator = null
        fullScreenContainer = null
        coordinatorLayout = null
        recommendContainer = null
    }
    
    override fun onPause() {
        super.onPause()
        viewModel.getPowerList()?.onHostPause()
        searchBar()?.let { input ->
            val et = input.getEditTextView()
            et?.let {
                it.setCursorVisible(false)
                it.clearFocus()
                KeyboardUtils3.hideSoftKeyboard(activity, it)
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
            refresh()
        }
        viewModel.checkAuthState()
        viewModel.getPowerList()?.onHostResume()
    }
    
    fun refreshRecommendCard() {
        if (relationType().recommendedCardEnabled && (!isFromRelationTab || FFPAggregateEntranceExperiment.isEnabled())) {
            if (powerListViewOf()!!.getAllChunks().contains(recommendedCard)) {
                powerListViewOf()!!.removeChunk(recommendedCard)
            }
        }
    }
    
    fun refresh() {
        startTime = System.currentTimeMillis()
        mufListComponent().loadMoreState.update(null)
        viewModel.manualListRefresh()
        if (relationType().recommendedCardEnabled && (!isFromRelationTab || FFPAggregateEntranceExperiment.isEnabled())) {
            (recommendedCard as RelationUserCardController).refreshCards(false)
        }
    }
    
    fun adjustTopMargin(hasBar: Boolean) {
        val lp = coordinatorLayoutView()!!.layoutParams
        if (hasBar) {
            lp.height = -2
            val rlp = recommendContainerView()!!.layoutParams as BehaviorLayoutParams
            rlp.setBehavior(AppBarLayoutHost.ScrollingViewBehavior())
            ViewUtils.applyLayoutParams(recommendContainerView(), rlp)
        } else {
            lp.height = 0
            val rlp = recommendContainerView()!!.layoutParams as BehaviorLayoutParams
            rlp.setBehavior(null)
            ViewUtils.applyLayoutParams(recommendContainerView(), rlp)
        }
        coordinatorLayoutView()!!.layoutParams = lp
        ViewUtils.setAppBarVisibility(coordinatorLayoutView(), if (hasBar) 0 else 8)
    }
    
    fun createRecommendCard(isHorizontal: Boolean): AbsRelationUserCardChunk {
        val from = Ref.ObjectRef<String>()
        from.element = ""
        val section = Ref.ObjectRef<String>()
        section.element = ""
        val action = Ref.ObjectRef<String>()
        action.element = ""
        val source = Ref.ObjectRef<String>()
        source.element = ""
        val isRelationTab = Ref.BooleanRef()
        when (enterFrom) {
            "find_friends_page" -> {
                from.element = "find_friends_page"
                source.element = previousPage
                section.element = "friends_list"
            }
            "new_followers_page" -> {
                from.element = "notification_page"
                section.element = "new_followers"
                action.element = "click_friends_list"
                source.element = "notification_page"
            }
            "relation_tab" -> {
                from.element = "relation_tab"
                source.element = previousPage
                section.element = "friends_list"
                isRelationTab.element = true
            }
            else -> from.element = "MUF-LIST Fragment<unknown>"
        }
        val owner = UserCardOwnerFactory.create(this, null)
        val config = RelationUserCardConfig(null, this, owner, 1)
        AwS86S0110000_11_I1(this, isHorizontal, 0).invoke(config.requestParams)
        AwS34S0500000_11_I1(isRelationTab, from, section, action, source, 0).invoke(config.trackParams)
        AwS86S0110000_11_I1(this, isHorizontal, 1).invoke(config.uiParams)
        AwS10S0010000_11_I1(isHorizontal, 2).invoke(config.displayParams)
        val service = RelationUserCardServiceProvider.get()
        val displayParams = config.displayParams
        if (displayParams.preloadThreshold == -1) {
            val threshold = config.requestParams.pageSize - 10
            displayParams.preloadThreshold = if (threshold < 5) 5 else threshold
        }
        val cardClass: KClass<*> = AbsRelationUserCardChunk::class
        if (cardClass != HorizontalUserCardView::class && cardClass != VerticalUserCardView::class
            && (cardClass == AbsRelationUserCardChunk::class || cardClass == UserCardListChunk::class)) {
            val requestParams = config.requestParams
            if (requestParams.listStyleEnabled == null) {
                requestParams.listStyleEnabled = true
            }
        }
        val context = RelationUserCardContext(
            config.activity, config.fragment, config.owner, config.uiParams, config.displayParams,
            config.trackParams, config.requestParams, null, config.onClose
        )
        val layout: Any? = when (cardClass) {
            HorizontalUserCardView::class -> service.createCardView(context, 1).layout
            VerticalUserCardView::class -> service.createCardView(context, 0).layout
            AbsRelationUserCardChunk::class -> service.createUserCardChunk(context)
            UserCardListChunk::class -> service.createListChunk(context)
            UserCardGridChunk::class -> service.createGridChunk(context)
            else -> {
                check(cardClass == UserCardPanelChunk::class) { "type is error!" }
                service.createPanelChunk(context)
            }
        }
        return layout as AbsRelationUserCardChunk
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockUserEvent(event: BlockUserEvent) {
        val uid = event.user?.uid ?: return
        mufListComponent().removeUser(uid)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        model.setState(MufPageStateReducer(relationType(), trackInfo, model, sceneIndex))
        RelationCache.items.clear()
        registerLifecycleCallback(AFwS211S0000000_35_I1.`get$arr$`(108))
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        powerListViewOf()!!.bindDataSource(mufListComponent())
        viewModel.enterFromPage = arguments?.getString("enter_from") ?: "personal_homepage"
        viewModel.getPowerList()?.bindList(powerListViewOf())
        if (relationType().recommendedCardEnabled) {
            if (!isFromRelationTab) {
                recommendedCard = createRecommendCard(false)
                (recommendedCard as RelationUserCardController).initialize(null)
                (recommendedCard as RelationUserCardController).setListener(FirstCardCallback(this))
            } else if (FFPAggregateEntranceExperiment.isEnabled()) {
                recommendedCard = createRecommendCard(true)
                (recommendedCard as RelationUserCardController).initialize(null)
                (recommendedCard as RelationUserCardController).setListener(SecondCardCallback(this))
            }
        } else {
            val model: AssemViewModel<*> = viewModel
            val state = ListLoadState(SuccessResult(emptyList<Any?>()), 3)
            model.setState(AwS569S0100000_35_I1(state, 197))
        }
        if (BoolSingleDelta3.isEnabled()) {
            relationPowerListView()!!.registerCell(MufUserCell::class.java)
        } else {
            relationPowerListView()!!.registerCell(MufSearchCell::class.java)
        }
        relationPowerListView()!!.setItemAnimator(null)
        selectSubscribe(viewModel, InputSelector.INSTANCE, SearchStateSelector.INSTANCE, DispatcherProvider.defaultConfig(), null, AwS630S0100000_35_I1(this, 11))
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                KeyboardUtils.observeKeyboardVisibility(viewLifecycleOwner, getView(), KeyboardVisibilityCallback(this))
            }
        })
        val model = viewModel
        model.selectSubscribe(ListStateSelector.INSTANCE, DispatcherProvider.defaultConfig(), subscriber = AwS569S0100000_35_I1(model, 194))
        model.selectSubscribe(ComposeSelector.INSTANCE, DispatcherProvider.defaultConfig(), subscriber = AwS569S0100000_35_I1(model, 195))
        model.selectSubscribe(ReceiverSelector.INSTANCE, DispatcherProvider.defaultConfig(), subscriber = AwS569S0100000_35_I1(model, 196))
        viewModel.friendListConfigHolder?.start()
        SubscribeHelper.selectSubscribeWithDefaults(this, viewModel, ViewSelector.INSTANCE, DispatcherProvider.defaultConfig(), AwS600S0100000_35_I1(this, 45), 4)
        SubscribeHelper.selectSubscribeWithDefaults(this, viewModel, ProfileSelector.INSTANCE, DispatcherProvider.defaultConfig(), AwS600S0100000_35_I1(this, 46), 4)
        if (relationType().recommendedCardEnabled && (!isFromRelationTab || FFPAggregateEntranceExperiment.isEnabled())) {
            SubscribeHelper.selectSubscribeWithDefaults(this, viewModel, ListItem2.INSTANCE, DispatcherProvider.defaultConfig(), AwS600S0100000_35_I1(this, 47), 4)
        }
        val relationHost = ActivityRelationHost.INSTANCE
        relationHost.relationService().followStatusLiveData().observe(this, AObserverS223S0100000_35_I1(this, 82))
        relationHost.relationService().getRelationObservable().observe(this, AObserverS223S0100000_35_I1(this, 40))
        if (AliasAbTest.isEnabled()) {
            relationHost.relationService().blockObservable().subscribe(this, AObserverS223S0100000_35_I1(this, 83))
        }
        if (enterFrom == "new_followers_page") {
            LiveEventTracker.create("inbox_follower_page_friends_list", false).attach(powerListViewOf())
        }
        EventBus.getDefault().register(this)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.cbo, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@MufListPageFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@MufListPageFragment)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }
    
    override fun <S : ViewState> subscribe(viewModel: AssemViewModel<S>, ak: SubscribeConfig2<S>, error: ((Throwable) -> Unit)?, action: (ActualReceiver.(S) -> Unit)?): Subscription2 {
        return SubscribeHelper.subscribeState(this, viewModel, ak, error, action)
    }
    
    override fun <S : ViewState, A> selectSubscribe(viewModel: AssemViewModel<S>, selector: KProperty1<S, A>, ak: SubscribeConfig2<AsyncValue<A>>, error: ((Throwable) -> Unit)?, action: (ActualReceiver.(A) -> Unit)?): Subscription2 {
        return SubscribeHelper.selectSubscribeSingle(this, viewModel, selector, ak, error, action)
    }
    
    override fun <S : ViewState, A> selectSubscribeOnAsync(viewModel: AssemViewModel<S>, selector: KProperty1<S, A>, ak: SubscribeConfig2<AsyncValue<A>>, error: ((Throwable) -> Unit)?, action: (ActualReceiver.(A) -> Unit)?): Subscription2 {
        return SubscribeHelper.selectSubscribeOnAsync(this, viewModel, selector, ak, error, action)
    }
    
    override fun <S : ViewState, A, B> selectSubscribe(viewModel: AssemViewModel<S>, selector: KProperty1<S, A>, selector1: KProperty1<S, B>, ak: SubscribeConfig2<Tuple2<A, B>>, error: ((Throwable) -> Unit)?, action: (ActualReceiver.(A, B) -> Unit)): Subscription2 {
        return SubscribeHelper.selectSubscribePair(viewModel, this, ak, error, action, selector, selector1)
    }
    
    override fun <S : ViewState, A, B, C> selectSubscribe(viewModel: AssemViewModel<S>, selector: KProperty1<S, A>, selector1: KProperty1<S, B>, selector2: KProperty1<S, C>, ak: SubscribeConfig2<Tuple3<A, B, C>>, error: ((Throwable) -> Unit)?, action: (ActualReceiver.(A, B, C) -> Unit)): Subscription2 {
        return SubscribeHelper.selectSubscribeTriple(this, viewModel, selector, selector1, selector2, ak, error, action)
    }
    
    override fun <S : ViewState, A, B, C, D> selectSubscribe(viewModel: AssemViewModel<S>, selector: KProperty1<S, A>, selector1: KProperty1<S, B>, selector2: KProperty1<S, C>, selector3: KProperty1<S, D>, ak: SubscribeConfig2<Tuple4<A, B, C, D>>, error: ((Throwable) -> Unit)?, action: (ActualReceiver.(A, B, C, D) -> Unit)): Subscription2 {
        return SubscribeHelper.selectSubscribeQuad(this, viewModel, selector, selector1, selector2, selector3, ak, error, action)
    }
    
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(viewModel: AssemViewModel<S>, selector: KProperty1<S, A>, selector1: KProperty1<S, B>, selector2: KProperty1<S, C>, selector3: KProperty1<S, D>, selector4: KProperty1<S, E>, ak: SubscribeConfig2<Tuple52<A, B, C, D, E>>, error: ((Throwable) -> Unit)?, action: (ActualReceiver.(A, B, C, D, E) -> Unit)): Subscription2 {
        return SubscribeHelper.selectSubscribeQuint(this, viewModel, selector, selector1, selector2, selector3, selector4, ak, error, action)
    }
    
    fun experimentKey(): ExperimentKey {
        return if (featureFlag < 0) {
            feedSourceLazy!!.value as ExperimentKey
        } else {
            feedSourceCache ?: when (relationType()) {
                MufRelationType.TT_RELATION_PAGE -> ExperimentKey.TT_RELATION_PAGE_FRIENDS_LIST_TAB
                MufRelationType.TT_INBOX_NEW_FOLLOWER -> ExperimentKey.TT_INBOX_FRIENDS_LIST_TAB
                else -> ExperimentKey.UNKNOWN
            }.also { feedSourceCache = it }
        }
    }
    
    fun mufListComponent(): MufListComponent {
        return if (featureFlag < 0) {
            componentLazy!!.value as MufListComponent
        } else {
            mufListComponentCache ?: MufListComponent(viewModel).also { mufListComponentCache = it }
        }
    }
    
    fun relationType(): MufRelationType {
        return if (featureFlag < 0) {
            relationTypeLazy!!.value as MufRelationType
        } else {
            relationTypeCache ?: when (arguments?.getInt("scene") ?: -1) {
                MufRelationType.TT_RELATION_PAGE.value -> MufRelationType.TT_RELATION_PAGE
                MufRelationType.TT_INBOX_NEW_FOLLOWER.value -> MufRelationType.TT_INBOX_NEW_FOLLOWER
                MufRelationType.TT_SSH_FRIEND.value -> MufRelationType.TT_SSH_FRIEND
                else -> MufRelationType.UNKNOWN
            }.also { relationTypeCache = it }
        }
    }

    override val actualLifecycleOwner: LifecycleOwner
        get() = this
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this
    override val actualReceiver: ActualReceiver
        get() = this
    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    val enterFrom: String
        get() = if (featureFlag < 0) {
            enterFromLazy!!.value as String
        } else {
            enterFromCache ?: (trackInfo?.enterFrom ?: "").also { enterFromCache = it }
        }
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    override val ownLifecycleOwner: LifecycleOwner
        get() = this
    val previousPage: String
        get() = if (featureFlag < 0) {
            previousPageLazy!!.value as String
        } else {
            previousPageCache ?: (trackInfo?.previousPage ?: "").also { previousPageCache = it }
        }
    override val receiverForHostVM: ActualReceiver?
        get() = null
    override val uniqueOnlyDefault: Boolean
        get() = true

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJS4nISoiZykhHELIOSKSIhLCEnZig5LyM6OzFiBDo1BCw/PR8yLyAKOy40JSAiPQ=="
        val gson: Gson = GsonProvider.get().gson
    }

}

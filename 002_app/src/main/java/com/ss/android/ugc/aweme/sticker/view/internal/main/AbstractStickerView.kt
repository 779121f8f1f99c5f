package com.ss.android.ugc.aweme.sticker.view.internal.main

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.StickerClickListener
import callbacks.StickerConsumer
import callbacks.StickerIndexConsumer
import callbacks.StickerObserver
import callbacks.StickerPairConsumer
import callbacks.StickerPairObserver
import callbacks.StickerTripleConsumer
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.absetting.EffectDiscoveryButtonMovedToRightExperiment
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.LoadingSkeletonEffect
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.tools.utils.KeyboardUtils
import common.ActivityHost
import common.AttrResolver
import common.CategoryUtils
import common.CoroutineScopeFactory
import common.DensityUtils
import common.DimensionUtils
import common.DispatcherProvider
import common.DisposableBag
import common.DrawableTinter
import common.EffectAdapterViewModel
import app.ui.EffectTagChecker
import common.FallbackErrorHandler
import common.FilterSubject
import common.HostActivity
import common.IStickerEvent
import common.IStickerListener
import common.IStickerPanel
import common.IconSpec
import common.IconStyleExperiment
import common.IconViewUtils
import common.LazyFactory
import common.LazyValue
import common.LiveDataUtils
import common.LoadingLayout
import common.LoadingStatusController
import common.MathUtils
import common.Observable2
import common.PaddingUtils
import common.PagerConfig
import common.PanelAnimationState
import common.PanelClickArea
import common.PanelListener
import common.PanelTouchListener
import common.PanelVisibilityState
import common.RootTouchListener
import common.ScopeHandle
import common.SearchEntryController
import app.ui.SearchPanel
import common.SkeletonLoadingExperiment
import common.StickerCategoryContract
import common.StickerDataManager
import app.ui.StickerDataSource
import common.StickerEntryButton
import Y.StickerEventConsumer
import common.StickerGridAdapter
import common.StickerGridDecoration
import common.StickerHeaderFactory
import common.StickerHostContext
import common.StickerListSettings
import common.StickerLoadingSettings
import common.StickerPagerConfig
import common.StickerPanelAnimator
import common.StickerPanelContent
import common.StickerPanelController
import common.StickerPanelDelegate
import common.StickerPanelListeners
import common.StickerPanelOptions
import app.ui.StickerPanelPresenter
import common.StickerSelectController
import app.ui.StickerSelectEvent
import common.StickerTabLayout
import common.StickerTipController
import common.StickerViewConfig
import common.StreamFunctions
import common.StreamHandle
import common.SubjectStream
import common.SupervisorJobFactory
import common.TintableImageView
import common.ViewUtils
import common.VisibilityUtils
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import online.lihon.tiktok.R

abstract class AbstractStickerView(
    activity: HostActivity,
    val container: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    val dataSource: StickerDataSource,
    val adapterViewModel: EffectAdapterViewModel,
    stickerPagerConfig: StickerPagerConfig,
    val viewConfig: StickerViewConfig,
    val headerFactory: StickerHeaderFactory,
    manager: FragmentManager?,
    categoryContract: StickerCategoryContract,
    val animated: Boolean,
    val hostContext: StickerHostContext,
) : IStickerPanel, GenericLifecycleObserver {
    lateinit var presenter: StickerPanelPresenter
    lateinit var headerContainer: ViewGroup
    lateinit var tabLayout: StickerTabLayout
    var tipController: StickerTipController? = null
    var loadingStatus: LoadingStatusController? = null
    var searchContainer: SearchStickerViewContainer? = null
    var prepared: Boolean = false
    var showTime: Long = 0L
    var searchView: View? = null
    var searchActive: Boolean = false
    var loadingView: View? = null
    var searchRequested: Boolean = false
    val activityHost: ActivityHost
    val pagerConfig: PagerConfig
    val fragmentManager: FragmentManager
    val stickerContractLazy: LazyValue<StickerCategoryContract>
    var selectedIndex: Int
    val subscriptions: DisposableBag
    val stickerEventSubject: FilterSubject<IStickerEvent>
    val visibilitySubject: FilterSubject<Boolean>
    val tabIndexSubject: FilterSubject<Int>
    val scope: ScopeHandle
    lateinit var listeners: StickerPanelListeners
    lateinit var rootView: ViewGroup
    lateinit var contentContainer: ViewGroup
    lateinit var contentView: View
    lateinit var tabContainer: ViewGroup
    var backView: View? = null
    lateinit var animator: StickerPanelAnimator

    val stickerContract: StickerCategoryContract
        get() = stickerContractLazy.value

    init {
        activityHost = activity
        pagerConfig = stickerPagerConfig
        fragmentManager = manager
            ?: if (lifecycleOwner is Fragment) lifecycleOwner.childFragmentManager else activity.supportFragmentManager
        val viewImpl = this as StickerViewImpl
        stickerContractLazy = LazyFactory.create(AwS416S0200000_20_I1(categoryContract, viewImpl, 98))
        selectedIndex = -999
        subscriptions = DisposableBag()
        stickerEventSubject = FilterSubject()
        visibilitySubject = FilterSubject()
        tabIndexSubject = FilterSubject()
        scope = CoroutineScopeFactory.create(DispatcherProvider.dispatcher.plus(SupervisorJobFactory.create()))
        lifecycleOwner.lifecycle.addObserver(this)
        dataSource.selectController.addListener(StickerEventConsumer(viewImpl))
        listeners = StickerPanelListeners()

        val rootUiConfig = viewConfig.uiConfig
        val rootInflateHook = rootUiConfig.inflateHook
        rootView = if (rootUiConfig.useInflateHook && rootInflateHook != null) {
            rootInflateHook.invoke(
                "tool_layout_viewpager_choose_sticker", container.context,
                ViewUtils.inflaterOf(container.context), R.layout.g19, container, false,
            ) as ViewGroup
        } else {
            ViewUtils.inflate(ViewUtils.inflaterOf(container.context), R.layout.g19, container, false) as ViewGroup
        }
        val contentGroup = rootView.findViewById<ViewGroup>(R.id.x9x)!!
        val contentUiConfig = viewConfig.uiConfig
        val contentInflateHook = contentUiConfig.inflateHook
        if (contentUiConfig.useInflateHook && contentInflateHook != null) {
            contentInflateHook.invoke(
                "layout_tool_viewpager_choose_sticker_v2", container.context,
                ViewUtils.inflaterOf(container.context), R.layout.ddo, contentGroup, true,
            )
        } else {
            ViewUtils.inflate(ViewUtils.inflaterOf(container.context), R.layout.ddo, contentGroup, true)
        }
        contentContainer = contentGroup
        contentView = rootView.findViewById(R.id.n50)
        tabContainer = rootView.findViewById(R.id.n51)
        backView = rootView.findViewById(R.id.dio)
        val animationConfig = viewConfig.uiConfig
        animator = StickerPanelAnimator(
            container, rootView, contentContainer, viewConfig.animatorConfig,
            animationConfig.animateShow, animationConfig.interceptTouch, animationConfig.waitForLayout,
        )

        val panelStateData = MutableLiveData<PanelVisibilityState>()
        addSubscription(panelStateChanges().subscribe(StickerPairConsumer(panelStateData, viewImpl, 9)))
        adapterViewModel.panelStateData = panelStateData
        if (viewConfig.uiConfig.interceptTouch) {
            container.setOnTouchListener(RootTouchListener.INSTANCE)
            rootView.setOnTouchListener(PanelTouchListener.INSTANCE)
        }

        val layoutParams = rootView.findViewById<View>(R.id.y7n).layoutParams as ViewGroup.MarginLayoutParams
        val topMargin = viewConfig.topMargin
        if (topMargin > 0) {
            layoutParams.topMargin = topMargin
        }
        layoutParams.topMargin = layoutParams.topMargin + ScreenUtils.getStatusBarHeight(rootView.context)

        val header = rootView.findViewById<View>(R.id.n4y)
        if (header != null && viewConfig.headerBackgroundRes != 0) {
            header.background = activity.resources.getDrawable(viewConfig.headerBackgroundRes)
        }
        if (viewConfig.tabBackgroundRes != 0) {
            tabContainer.background = activity.resources.getDrawable(viewConfig.tabBackgroundRes)
        }
        StickerListSettings.pageSize = 15
    }

    companion object {
        // A fully transparent view is hidden and its alpha reset.
        @JvmStatic
        fun applySlideAlpha(view: View?, offset: Float) {
            if (view == null) {
                return
            }
            val alpha = MathUtils.clamp(offset, 0.0f, 1.0f)
            if (alpha <= 0.0f) {
                ViewUtils.setAlpha(view, 1.0f)
                VisibilityUtils.setVisible(view, false)
                return
            }
            VisibilityUtils.setVisible(view, true)
            ViewUtils.setAlpha(view, alpha)
        }
    }

    override fun dismissWithoutAnimation() {
        viewConfig.uiConfig.visibilityCallback?.invoke(false)
        animator.hideImmediately()
    }

    override fun selectCategory(key: String, smooth: Boolean) {
        ensureInitialized()
        if (::presenter.isInitialized) {
            presenter.selectCategory(key, smooth)
        }
    }

    override fun detachSearchView(view: View) {
        if (searchView !== view) {
            return
        }
        searchView = null
        val parentView = contentView
        if (parentView is ViewGroup) {
            val originTransition: LayoutTransition? = parentView.layoutTransition
            parentView.layoutTransition = null
            ViewUtils.removeChild(view, parentView)
            setContentVisibility(true)
            parentView.layoutTransition = originTransition
        }
    }

    override fun addPanelListener(listener: PanelListener) {
        listeners.addPanelListener(listener)
    }

    override fun removePanelListener(listener: PanelListener) {
        listeners.removePanelListener(listener)
    }

    override fun addStickerListener(listener: IStickerListener) {
        listeners.addStickerListener(listener)
    }

    override fun setCategories(categories: List<EffectCategoryModel>) {
        ensureInitialized()
        presenter.setCategories(categories)
    }

    fun addSubscription(handle: StreamHandle): StreamHandle {
        subscriptions.add(handle)
        return handle
    }

    // Builds the header, the sticker pages, the search entry and the loading views on first use.
    fun ensureInitialized() {
        if (::presenter.isInitialized) {
            return
        }
        initHeader(rootView)
        val controller: StickerPanelController = createPanelContent(rootView)
        val errorHandler = StreamFunctions.defaultErrorHandler
        addSubscription(controller.categoryEvents().subscribeWithError(StickerConsumer(this, 165), errorHandler))
        addSubscription(controller.effectEvents().subscribeWithError(StickerConsumer(this, 166), errorHandler))
        addSubscription(controller.tabIndexChanges().subscribeWithError(StickerConsumer(this, 167), FallbackErrorHandler.instance))
        presenter = controller
        createClickArea(rootView).setClickAction(AwS523S0100000_20_I1(this, 637))
        val entryButton = headerFactory.createEntryButton(headerContainer)
        (entryButton ?: StickerEntryButton(rootView.findViewById(R.id.l43))).bindClick(StickerClickListener(this, 65))

        val tipConfig = viewConfig.tipConfig
        if (tipConfig != null) {
            val effect = dataSource.dataManager.currentEffect()
            val excluded = EffectTagChecker.isExcluded(effect)
            val showTip = if (excluded) false else !(effect != null && effect.types != null && effect.types.contains("AR"))
            val tip = StickerTipController(rootView.findViewById(R.id.mxi), tipConfig, showTip)
            tip.tipTextRes = if (excluded) null else 2131847322
            tipController = tip
        }

        val searchMode = viewConfig.searchMode
        if (searchMode == 1 || searchMode == 2 || searchMode == 3 || searchMode == 4) {
            val searchEntry = rootView.findViewById<View>(R.id.n4w)
            if (searchEntry != null) {
                val entryController = SearchEntryController(viewConfig.searchMode, searchEntry, contentView, tabContainer)
                val searchStickerContainer = entryController.createSearchContainer(
                    activityHost, rootView, dataSource, hostContext, viewConfig, lifecycleOwner,
                )
                entryController.searchBarView = searchStickerContainer.searchBarView
                addSubscription(searchStickerContainer.searchStateChanges().subscribe(StickerPairConsumer(this, entryController, 8)))
                addSubscription(searchStickerContainer.searchResults().subscribe(StickerConsumer(this, 168)))
                addSubscription(panelStateChanges().subscribe(StickerTripleConsumer(searchStickerContainer, this, entryController, 3)))
                searchContainer = searchStickerContainer
                val searchIndex = findSearchCategoryIndex()
                if (searchIndex >= 0) {
                    val categoryChanges = adapterViewModel.categoryChanges
                    if (categoryChanges != null) {
                        addSubscription(categoryChanges.subscribe(StickerIndexConsumer(this, searchIndex, 0)))
                    }
                }
                hostContext.getStateData().observe(lifecycleOwner, StickerObserver(this, 103))
            }
        }

        if (StickerLoadingSettings.instance.placeholderSetting().isEnabled()) {
            val loadingContainer = rootView.findViewById<ViewGroup>(R.id.n6j)
            val placeholder: ViewGroup
            if (SkeletonLoadingExperiment.isEnabled()) {
                val recyclerView = RecyclerView(rootView.context)
                placeholder = recyclerView
                val source = dataSource
                val skeletonModel = SkeletonDataViewModel(
                    lifecycleOwner, source.dataManager, source.selectController, source.delegate, source.options,
                )
                val viewModel = adapterViewModel
                val adapter = StickerGridAdapter(
                    source.dataManager, source.delegate, skeletonModel, dataSource.gridConfig,
                    viewModel.stickerHandler, viewModel.categoryHandler, viewModel, null, 0, 640,
                )
                adapter.selectedPosition = 0
                recyclerView.setHasFixedSize(true)
                recyclerView.setItemViewCacheSize(4)
                val spanCount = dataSource.gridConfig.spanCount
                recyclerView.layoutManager = GridLayoutManager(container.context, spanCount, 1, false)
                if (recyclerView.itemDecorationCount == 0) {
                    placeholder.isVerticalFadingEdgeEnabled = true
                    placeholder.setFadingEdgeLength(20)
                    recyclerView.addItemDecoration(StickerGridDecoration(0))
                }
                recyclerView.adapter = adapter
                val skeletons = ArrayList<LoadingSkeletonEffect>(60)
                repeat(60) {
                    skeletons.add(LoadingSkeletonEffect())
                }
                adapter.setData(skeletons)
                loadingContainer.addView(
                    placeholder, -1, rootView.context.resources.getDimensionPixelSize(R.dimen.agh),
                )
            } else {
                placeholder = LoadingLayout(rootView.context, null)
                placeholder.id = R.id.xar
                VisibilityUtils.setVisible(placeholder, false)
                loadingContainer.addView(placeholder, -1, -1)
            }
            loadingView = placeholder
        }

        val statusContainer = rootView.findViewById<FrameLayout>(R.id.n6j)
        val status = LoadingStatusController(statusContainer, viewConfig.uiConfig.loadingStyle)
        if (StickerLoadingSettings.instance.placeholderSetting().isEnabled()) {
            status.setLoadingEnabled(false)
        }
        LiveDataUtils.transform(
            stickerContract.loadingLiveData(), scope,
            AFwS185S0000000_20_I1.`get$arr$`(288), AFwS185S0000000_20_I1.`get$arr$`(289),
        ).observe(lifecycleOwner, StickerPairObserver(this, status, 13))
        val retryAction = AwS523S0100000_20_I1(this, 636)
        val actionView = status.actionView
        ViewUtils.setClickListener(StickerClickListener(retryAction, 64), actionView)
        loadingStatus = status
        if (!prepared) {
            prepared = true
            stickerEventSubject.onNext(StickerSelectEvent(rootView))
        }
        stickerContract.panelLiveData().observe(lifecycleOwner, StickerObserver(this, 102))
    }

    fun findSearchCategoryIndex(): Int {
        CategoryUtils.list(dataSource.dataManager.stickerRepository.categoryList()).forEachIndexed { index, category ->
            if ((category as EffectCategoryModel).key == "sticker_category:search") {
                return index
            }
        }
        return -1
    }

    open fun initHeader(group: ViewGroup) {
        val tabHolder = group.findViewById<ViewGroup>(R.id.n5_)
        val header = ViewUtils.inflate(ViewUtils.inflaterOf(group.context), headerFactory.headerLayoutRes(), tabHolder, false) as ViewGroup
        headerContainer = header
        tabHolder.addView(headerContainer)
        tabLayout = headerFactory.createTabLayout(headerContainer)
        if (IconStyleExperiment.isEnabled()) {
            val icon = TuxIconView(group.context)
            icon.id = R.id.l43
            icon.setIconRes(R.raw.icon_block)
            icon.setTintColorRes(R.attr.a02)
            icon.contentDescription = group.context.getString(2131823347)
            PaddingUtils.updatePadding(
                icon,
                DensityUtils.roundToPx(DimensionUtils.dpToPx(16)),
                DensityUtils.roundToPx(DimensionUtils.dpToPx(8)),
                DensityUtils.roundToPx(DimensionUtils.dpToPx(16)),
                DensityUtils.roundToPx(DimensionUtils.dpToPx(8)),
                16,
            )
            val params = RelativeLayout.LayoutParams(DensityUtils.roundToPx(DimensionUtils.dpToPx(52)), -2)
            params.addRule(15)
            ViewUtils.applyLayoutParams(icon, params)
            headerContainer.addView(icon, 0)
        } else {
            val image = TintableImageView(group.context, null, 6, 0)
            image.id = R.id.l43
            image.setEnableTint(false)
            image.setImageDrawable(
                DrawableTinter.tint(image.context.getDrawable(R.drawable.c62), image.context.getColor(R.color.a0m)),
            )
            image.contentDescription = group.context.getString(2131823347)
            PaddingUtils.updatePadding(
                image,
                DensityUtils.roundToPx(DimensionUtils.dpToPx(16)),
                DensityUtils.roundToPx(DimensionUtils.dpToPx(8)),
                DensityUtils.roundToPx(DimensionUtils.dpToPx(16)),
                DensityUtils.roundToPx(DimensionUtils.dpToPx(8)),
                16,
            )
            val params = RelativeLayout.LayoutParams(DensityUtils.roundToPx(DimensionUtils.dpToPx(52)), -2)
            params.addRule(15)
            IconViewUtils.configure(image)
            image.layoutParams = params
            headerContainer.addView(image, 0)
        }
        val tabMargin = group.context.resources.getDimensionPixelSize(R.dimen.h2)
        tabLayout.setHorizontalFadingEdgeEnabled(true)
        if (EffectDiscoveryButtonMovedToRightExperiment.isEnabled()) {
            val edgeMargin = group.context.resources.getDimensionPixelSize(R.dimen.gy)
            tabLayout.setTabEdgeExtraMargin(edgeMargin)
            tabLayout.setFadingEdgeLength(group.context.resources.getDimensionPixelSize(R.dimen.gq))
            if (IconStyleExperiment.isEnabled()) {
                tabLayout.setTabMarginByPixel(tabMargin)
                val icon = group.findViewById<TuxIconView>(R.id.l43)
                if (icon != null) {
                    val iconSize = group.context.resources.getDimensionPixelSize(R.dimen.gc)
                    val spec = IconSpec()
                    spec.iconRes = R.raw.icon_block
                    spec.width = iconSize
                    spec.height = iconSize
                    spec.tintColor = AttrResolver.resolveColor(R.attr.a02, group.context)
                    icon.setTuxIcon(spec)
                    icon.setPadding(0, 0, 0, 0)
                    val layoutParams = icon.layoutParams
                    val params: ViewGroup.MarginLayoutParams?
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        params = layoutParams
                        params.setMargins(0, 0, 0, 0)
                        params.height = -1
                        params.width = group.context.resources.getDimensionPixelSize(R.dimen.gd)
                    } else {
                        params = null
                    }
                    ViewUtils.applyLayoutParams(icon, params)
                }
            } else {
                applyTabMargin(tabMargin)
            }
        } else {
            tabLayout.setFadingEdgeLength(group.context.resources.getDimensionPixelSize(R.dimen.gp))
            applyTabMargin(tabMargin)
        }
        val header2 = group.findViewById<View>(R.id.n4y)
        if (header2 != null) {
            val headerParams = header2.layoutParams
            headerParams.height = header2.context.resources.getDimensionPixelSize(R.dimen.h0)
            ViewUtils.updateLayoutParams(header2, headerParams)
        }
        val hiddenView = group.findViewById<View>(R.id.y4s)
        if (hiddenView != null) {
            ViewUtils.setVisibility(8, hiddenView)
        }
    }

    fun visibilityChanges(): Observable2<Boolean> {
        return SubjectStream(visibilitySubject)
    }

    open fun createClickArea(group: ViewGroup): PanelClickArea {
        return PanelClickArea(group.findViewById(R.id.xbt), false)
    }

    abstract fun createPanelContent(root: ViewGroup): StickerPanelContent

    fun setContentVisibility(visible: Boolean) {
        val view = contentView
        if (view is ViewGroup) {
            val tabArea = view.findViewById<View>(R.id.n5_)
            if (tabArea != null) {
                VisibilityUtils.setVisible(tabArea, visible)
            }
            val listArea = view.findViewById<View>(R.id.n6j)
            if (listArea != null) {
                VisibilityUtils.setVisible(listArea, visible)
            }
        }
    }

    fun applyTabMargin(marginRight: Int) {
        tabLayout.setTabMarginByPixel(marginRight)
        val iconView = rootView.findViewById<AppCompatImageView>(R.id.l43)
        if (iconView != null) {
            iconView.setPadding(0, 0, 0, 0)
            val params = iconView.layoutParams as ViewGroup.MarginLayoutParams
            val margin = rootView.context.resources.getDimensionPixelSize(R.dimen.gu)
            params.setMargins(margin * 2, margin, marginRight, margin)
            params.height = rootView.context.resources.getDimensionPixelSize(R.dimen.gc)
            params.width = rootView.context.resources.getDimensionPixelSize(R.dimen.gc)
            ViewUtils.assignLayoutParams(iconView, params)
        }
    }

    override fun getSearchPanel(): SearchPanel? {
        return searchContainer
    }

    override fun getPanelView(): ViewGroup {
        return rootView
    }

    override fun resetLayout() {
        ViewUtils.setVisibility(8, rootView.findViewById(R.id.n2e))
        contentView.layoutParams.height = -2
    }

    override fun setLoading(isLoading: Boolean) {
        ensureInitialized()
        presenter.setLoading(isLoading)
    }

    override fun onPageSelected(index: Int) {
        ensureInitialized()
        presenter.onPageSelected(index)
    }

    override fun stickerEvents(): Observable2<IStickerEvent> {
        return SubjectStream(stickerEventSubject)
    }

    override fun tryRestoreSearchView(): Boolean {
        val view = searchView ?: return true
        val parentView = contentView
        if (parentView is ViewGroup) {
            val originTransition = parentView.layoutTransition
            parentView.layoutTransition = null
            VisibilityUtils.setVisible(view, true)
            parentView.layoutTransition = originTransition
            return false
        }
        return true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun destroy() {
        subscriptions.dispose()
        CoroutineScopeFactory.cancel(scope, null)
    }

    override fun setDispatchEnabled(enabled: Boolean) {
        listeners.setDispatchEnabled(enabled)
    }

    override fun hide() {
        viewConfig.uiConfig.visibilityCallback?.invoke(false)
        if (animated) {
            animator.hideAnimated()
            return
        }
        animator.hideImmediately()
    }

    override fun resetSearch() {
        searchContainer?.reset()
    }

    override fun getBackButton(): View? {
        return backView
    }

    override fun isShowing(): Boolean {
        val state = animator.state
        return state == PanelAnimationState.SHOWING || state == PanelAnimationState.SHOWN
    }

    override fun panelStateChanges(): Observable2<PanelVisibilityState> {
        return animator.stateChanges()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy()
        }
    }

    override fun prepare() {
        if (!prepared) {
            prepared = true
            stickerEventSubject.onNext(StickerSelectEvent(rootView))
        }
    }

    override fun tabIndexChanges(): Observable2<Int> {
        return SubjectStream(tabIndexSubject)
    }

    override fun show() {
        viewConfig.uiConfig.visibilityCallback?.invoke(true)
        showTime = System.currentTimeMillis()
        dataSource.dataManager.setPanelShowTime(showTime)
        ensureInitialized()
        val waitForLayout = viewConfig.uiConfig.waitForLayout
        if (animated) {
            if (!waitForLayout) {
                animator.showAnimated()
                return
            }
            if (!animator.ready) {
                animator.showAnimated()
                return
            }
        }
        animator.showImmediately()
    }

    // Inserts the view right below the sticker list and hides the tabs and the list.
    override fun attachSearchView(view: View): Boolean {
        val contentGroup = contentView as? ViewGroup ?: return false
        val anchor = contentGroup.findViewById<View>(R.id.n6j) ?: return false
        val originTransition = contentGroup.layoutTransition
        contentGroup.layoutTransition = null
        if (view.parent !== contentGroup) {
            val oldParent = view.parent
            if (oldParent is ViewGroup) {
                ViewUtils.removeChild(view, oldParent)
            }
            val index = contentGroup.indexOfChild(anchor) + 1
            val layoutParams = view.layoutParams
            val height = if (layoutParams != null && layoutParams.height > 0) layoutParams.height else -2
            contentGroup.addView(
                view, index,
                if (contentGroup is LinearLayout) LinearLayout.LayoutParams(-1, height) else ViewGroup.LayoutParams(-1, height),
            )
        }
        VisibilityUtils.setVisible(view, true)
        setContentVisibility(false)
        contentGroup.layoutTransition = originTransition
        searchView = view
        return true
    }

    override fun updateSlideOffset(slideOffset: Float) {
        if (!::rootView.isInitialized) {
            return
        }
        applySlideAlpha(rootView.findViewById(R.id.x9h), slideOffset)
        val backButton = rootView.findViewById<View>(R.id.dio) ?: return
        val buttonParent = backButton.parent
        applySlideAlpha(buttonParent as? View, slideOffset)
    }

    override fun onEffectSelected(effect: Effect) {
        ensureInitialized()
        presenter.onEffectSelected(effect)
    }

    override fun clearSearchView() {
        val detachView = searchView ?: return
        val parentView = contentView
        if (parentView is ViewGroup) {
            val focused = detachView.findFocus()
            if (focused != null) {
                KeyboardUtils.hideKeyboard(focused, focused.context)
                focused.clearFocus()
            }
            val originTransition = parentView.layoutTransition
            parentView.layoutTransition = null
            VisibilityUtils.setVisible(detachView, false)
            parentView.layoutTransition = originTransition
        }
    }

    class SkeletonDataViewModel(
        owner: LifecycleOwner,
        dataManager: StickerDataManager,
        selectController: StickerSelectController,
        delegate: StickerPanelDelegate,
        options: StickerPanelOptions,
    ) : StickerListViewModel(owner, dataManager, selectController, delegate, options) {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(source, event)
        }
    }
}

/*
 * Hosts a record MV scene inside the host's container and ties it to the edit tab's state. mode is
 * read once at construction and picks where the scene, tab view, repository and player view come
 * from: LazyFactory holders when it is negative, otherwise nullable fields filled on the first
 * successful lookup. onCreate subscribes to the edit tab API, whose unit event hides the scene.
 * showTab adds the scene once, sizing its container from screen, bar and scroll heights, then
 * binds the tab views; it shows the scene on every call. Alpha readings of the tab view feed two
 * states, and one of them is gated by feature checks.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import com.bytedance.als.LiveEvent
import com.bytedance.als.MutableLiveState
import com.bytedance.als.extensions.runOnLifecycle
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

import online.lihon.tiktok.R

class MvTabScene(
    private val host: SceneHost,
    private val diContainer: DiContainer,
    private val parentDiContainer: DiContainer,
    private val heightProvider: () -> Int,
) : BaseComponent(), MvTabApi, DiContainerOwner {
    // A negative mode resolves dependencies through lazy holders, otherwise they are cached on first access.
    private var mode = FeatureFlags52.currentMode
    val editTabStateApi: EditTabApi by DiProvider.provide(getDiContainer(), EditTabApi::class.java, null)
    private val topBarApi: TopBarApi by DiProvider.provide(getDiContainer(), TopBarApi::class.java, null)
    private val lazyTabView = if (mode < 0) {
        LazyFactory.create {
            RecordMvScene(getDiContainer(), true)
        }
    } else {
        null
    }

    private val bannerApi: BannerApi by DiProvider.provide(getDiContainer(), BannerApi::class.java, null)
    /**
     * Resolved from the MV scene's own container, so reading it creates the scene if needed. It
     * yields null when unwrap returns null.
     */
    private var lazyTabApi = if (mode < 0) {
        LazyFactory.create {
            val container = getTabView().unwrap()
            if (container != null) {
                container.resolve(null, TemplateTabView::class.java)
            } else {
                null
            }
        }
    } else {
        null
    }
    private var lazyBottomApi = if (mode < 0) {
        LazyFactory.create {
            parentDiContainer.resolve(null, TemplateRepository::class.java)
        }
    } else {
        null
    }
    private var lazyStateApi = if (mode < 0) {
        LazyFactory.create { getDiContainer().resolve(null, TemplatePlayerView::class.java) }
    } else {
        null
    }
    /**
     * alphaState always takes the latest reading. alphaLiveState takes it only while
     * isFeatureEnabled is true and is null otherwise.
     */
    private val alphaState = MutableLiveState<Float?>(null)
    private val alphaLiveState = MutableLiveState<Float?>(null)
    private val sceneEvent = EventLiveData2<Unit>()
    private var tabScene: RecordMvScene? = null

    private var bottomApi: TemplateRepository? = null
    private var tabApi: TemplateTabView? = null
    private var stateApi: TemplatePlayerView? = null
    private var alphaHelper: ViewAlphaReader? = null
    private var containerView: ViewGroup? = null
    private var anchorView: View? = null
    private var footerView: View? = null
    /**
     * Two spacings converted to pixels. showTab adds them into the container height and passes the
     * sum to updateAlpha.
     */
    private val tabBounds = BindInfo2(
        DensityUtils.toPx(DimensionUtils.toPx(4)),
        DensityUtils.toPx(DimensionUtils.toPx(32)),
    )

    companion object

    /**
     * showTab calls this right after host.add, so the scene's refresh layout, tab views and
     * observers are found and bound only once it is attached.
     */
    private fun bindTabViews() {
        val refreshLayout = host.findViewById<RefreshLayout>(R.id.h7g)
        refreshLayout?.let {
            getTabApi()?.bindRefreshLayout(it)
        }
        getTabApi()?.setupTabs()
        val nestedScrollView = host.findViewById<View>(R.id.b6p)
        val tabLayout = host.findViewById<View>(R.id.b6m)
        // The scroll view and tab layout are passed only as a pair; if either is missing, bindTabs
        // gets null.
        val pair = if (nestedScrollView != null && tabLayout != null) {
            nestedScrollView to tabLayout
        } else {
            null
        }

        getTabApi()?.bindTabs(TabType6.EDITOR_TAB, pair, tabBounds)
        getTabApi()?.setBackEnabled(true)
        getTabApi()?.getSceneEvent()?.observe(this) { _ ->
            hideTabIfShowing()
        }
        getStateApi()?.getFrameState()?.observe(this) { _ ->
        }
    }

    private fun observeViewModel() {
        editTabStateApi.getLoadingLive().observe(this) { _ ->

        }
        editTabStateApi.addScrollListener(object : ScrollListener6 {
            override fun onScrollStart() = Unit
            override fun onScrolled(translationY: Float) = Unit
            override fun onScrollEnd() {}
        })

        // The edit tab's unit event, which EditorTabListComponent posts from scrollToTopNow, hides
        // the scene.
        editTabStateApi.getUnitEventScene().observe(this) {
            hideTabIfShowing()
        }
        editTabStateApi.getScrollableLive()
            .observe(this) { _ ->

            }
        editTabStateApi.getCanScrollUpState().observe(this) { _ ->

        }
        editTabStateApi.getCanScrollDown().observe(this) { _ ->

        }
    }

    private fun isFeatureEnabled(): Boolean {
        // True only when MvFeatureGate is on and at least one of the other two gates is on.
        return (CacheGate.isEnabled() || ExperimentGate27.isEnabled()) && MvFeatureGate.isEnabled()
    }

    private fun getStateApi(): TemplatePlayerView? {
        // In cached mode a null lookup leaves the field null, so the next call resolves again.
        // getTabApi and getBottomApi work the same way.
        if (mode >= 0) {
            return stateApi ?: getDiContainer().resolve(null, TemplatePlayerView::class.java).also {
                stateApi = it
            }
        }
        return lazyStateApi?.getValue()
    }

    override fun getAlphaState(): ValueHolder3<Float?>? {
        return alphaLiveState
    }

    /**
     * Adds the container's top to the tab view's top, and to its bottom plus its bottom margin.
     * Container top 100, tab top 20, bottom 80 and margin 8 give (120, 188). Returns null before
     * showTab sets containerView, when there is no tab view, or when its params have no margins.
     */
    override fun computeTabBounds(): Pair<Int, Int>? {
        val view = containerView ?: return null
        val top = view.top
        val tabTop = top + (getTabApi()?.asView()?.top ?: return null)
        val tabBottom = top + (getTabApi()?.asView()?.bottom ?: return null)
        val tabView = getTabApi()?.asView()
        val lp = tabView?.layoutParams
        val bottom = if (lp is ViewGroup.MarginLayoutParams) {
            tabBottom + lp.bottomMargin
        } else {
            return null
        }
        return tabTop to bottom
    }

    fun getTabView(): RecordMvScene {
        if (mode >= 0) {
            return tabScene ?: RecordMvScene(getDiContainer(), true).also {
                tabScene = it
            }
        }
        // Non-null because lazyTabView is created exactly when mode < 0, and this class never
        // reassigns mode.
        return lazyTabView!!.getValue()
    }

    fun getAlphaLiveState(): MutableLiveState<Float?> {
        return alphaLiveState
    }

    fun getAlphaStateLive(): MutableLiveState<Float?> {
        return alphaState
    }

    fun hideTabIfShowing() {
        if (host.isShowing(getTabView())) {
            host.hide(getTabView())
            getTabView().hide()

        }
    }

    fun getUnitEvent(): EventLiveData2<Unit> = sceneEvent

    fun getBottomOffset(): Int? {
        return computeTabBounds()?.second
    }

    /**
     * The reader is made for the first tab view seen and reused afterwards. Nothing is published
     * when there is no tab view or the reader gives no alpha.
     */
    fun updateAlpha(i: Int) {
        val view = getTabApi()?.asView() ?: return
        val helper = alphaHelper ?: ViewAlphaReader(view).also { alphaHelper = it }
        val floatValue = helper.alpha() ?: return
        alphaState.setValue(floatValue)
        alphaLiveState.setValue(if (isFeatureEnabled()) floatValue else null)
        getTabApi()?.onAlphaChanged(floatValue, i)
    }
    override fun onTabVisibilityChanged(visible: Boolean) {
        getTabApi()?.setVisible(visible)
    }

    fun getTabApi(): TemplateTabView? {
        if (mode >= 0) {
            // Resolving goes through getTabView, so this call also creates the MV scene if it does
            // not exist yet.
            return tabApi ?: getTabView().unwrap()?.resolve(null, TemplateTabView::class.java)
                .also { tabApi = it }
        }
        return lazyTabApi?.getValue()
    }

    fun getBottomApi(): TemplateRepository? {
        if (mode >= 0) {
            return bottomApi ?: parentDiContainer.resolve(null, TemplateRepository::class.java)
                .also { bottomApi = it }
        }
        return lazyBottomApi?.getValue()
    }

    override fun getCoverState(): ValueHolder3<SessionState5?>? {
        return getBottomApi()?.getSearchState()?.resultLiveData
    }

    override fun getApiComponent(): ApiComponent {
        return asApiComponent()
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    fun showTab() {
        // Setup runs only while the scene is not added, so repeated calls just show it again
        // without binding observers a second time.
        if (!host.isAdded(getTabView())) {
            val tabMargin = tabBounds.top + tabBounds.bottom
            val context = host.getSceneContext() ?: ServiceLocator.context
            val topBarHeight = topBarApi.getTopBarHeight()
            val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
            val navBarHeight = ScreenUtils.getNavigationBarHeight(context)
            // The scroll position must hold a value here, since a null fails the cast to Number.
            val pos = (editTabStateApi.getScrollPositionLive().getValue() as Number).toInt()
            // With screen height 2400, top bar 150, status bar 80, navigation bar 120, scroll
            // position 300 and tabMargin 100, the container height is 1850.
            val adjustedHeight = ScreenUtils5.screenHeight() - topBarHeight - statusBarHeight - navBarHeight - pos + tabMargin

            containerView = host.findViewById<View>(R.id.h7t) as? ViewGroup

            // The height is set before the scene is added, and computeTabBounds later reads
            // containerView.
            containerView?.layoutParams?.height = adjustedHeight
            host.add(R.id.h7t, getTabView(), "RecordMVScene")
            bindTabViews()
            if (ExperimentFlags.enabledFlag.getValue() as Boolean) {
                runOnLifecycle(this) { updateAlpha(tabMargin) }
            }
            bannerApi.getBannerState().observe(this) { _ ->


            }
        }

        host.show(getTabView())
        getTabView().show()
    }


    override fun getSceneEvent(): LiveEvent<Unit?> {
        return sceneEvent
    }

    override fun dismiss() {
        getTabApi()?.dismiss()
    }

    override fun getScrollState(): ValueHolder3<Float?> {
        return alphaState
    }

    override fun isMvTabActive(): Boolean {
        // False unless the player view's frame state holds a value whose first element is true.
        return getStateApi()?.getFrameState()?.getValue()?.first == true
    }

    override fun onCreate() {
        super.onCreate()
        observeViewModel()
    }

    fun asApiComponent(): MvTabApi {
        return this
    }
}

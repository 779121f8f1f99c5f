/*
 * Drives the on-this-day bottom bar through component state rather than a child scene. Visibility
 * and layout are written with setState. onCreate marks the bar visible and then computes its
 * layout. The show and hide callbacks change visibility only on a real transition, and only then
 * notify the shuffle guide. The guide providers build ComposeEditState and ComposeEditEvents from
 * the view model and config each time they run.
 */
package app.ui

import be.StateComponent

/**
 * State-driven on-this-day bottom bar component.
 *
 * Keeps the bar visibility and layout in its state and implements
 * [PreviewController] for external visibility control.
 */
class OnThisDayBottomBarPresenter(
    private val sceneHost: ParentScene,
    override val diContainer: DiContainer,
    private val bottomBarViewModel: BottomBarViewModel
) : StateComponent<PreviewController, ComposeStickerScene, ComposeEditState, ComposeEditEvents>(sceneHost), PreviewController, DiContainerOwner {

    /**
     * A negative value at construction creates the lazies below; later getter calls dereference
     * them with !!.
     */
    var injectionMode: Int = DiConfig.injectionMode
    private val config: BottomBarConfig by lazy { observeBarConfig() }
    private var cachedGuideApi: OnThisDayHostApi? = null
    private var cachedGuideState: OnThisDayPanelApi? = null
    /**
     * Exists only in negative injection mode, and the container is queried once, on first use.
     */
    private var panelApiLazy: Lazy<OnThisDayPanelApi?>? =
        if (injectionMode < 0) lazy { diContainer.get(OnThisDayPanelApi::class.java, null) } else null
    private var hostApiLazy: Lazy<OnThisDayHostApi?>? =
        if (injectionMode < 0) lazy { diContainer.get(OnThisDayHostApi::class.java, null) } else null
    private val shuffleGuideApi: ShuffleGuideApi? by DiProvider.provide(
        diContainer,
        ShuffleGuideApi::class.java,
        null
    )

    /**
     * A bar that is already hidden leaves the state unchanged, and the guide is not notified
     * again.
     */
    override fun onSceneHidden() {
        if (currentState().barVisible) {
            setState { copy(barVisible = false) }
            val guide = shuffleGuideApi
            if (guide != null) {
                guide.notifyHidden()
            }
        }
    }

    override fun onSceneShown() {
        if (!currentState().barVisible) {
            setState { copy(barVisible = true) }
            val guide = shuffleGuideApi
            if (guide != null) {
                guide.notifyShown()
            }
        }
    }

    /**
     * Sets the bar visible directly, without a guide notification, and then computes the initial
     * layout.
     */
    override fun onCreate() {
        super.onCreate()
        setState { copy(barVisible = true) }
        updateBarState()
    }

    /**
     * The bar's show and page-selection events need no work here.
     */
    override fun onBottomBarShow() {}

    override fun onPageSelected() {}

    fun getBottomBarConfig(): BottomBarConfig = config

    fun getHostApi(): OnThisDayHostApi? {
        if (injectionMode < 0) {
            return hostApiLazy!!.value
        }
        var api = cachedGuideApi
        if (api == null) {
            api = diContainer.get(OnThisDayHostApi::class.java, null)
            cachedGuideApi = api
        }
        return api
    }

    fun getPanelApi(): OnThisDayPanelApi? {
        if (injectionMode < 0) {
            return panelApiLazy!!.value
        }
        var api = cachedGuideState
        if (api == null) {
            api = diContainer.get(OnThisDayPanelApi::class.java, null)
            cachedGuideState = api
        }
        return api
    }

    /**
     * The lambda reads the view model's mode each time it is invoked, not when the provider is
     * created.
     */
    override fun getGuideApiProvider(): () -> ComposeEditState = {
        ComposeEditState(bottomBarViewModel.mode)
    }

    override fun getGuideStateProvider(): () -> ComposeEditEvents = {
        ComposeEditEvents(getBottomBarConfig(), bottomBarViewModel)
    }

    /**
     * Builds the bottom bar layout based on the authorized/unauthorized state
     * and publish button visibility.
     */
    override fun updateBarState() {
        // Same mapping as the scene-based component: authorized uses ratio 1f at full height and
        // 0.5f otherwise; unauthorized uses HIDDEN.
        val stateType = if (bottomBarViewModel.isAlbumAuthorized()) {
            BarTransition.ALBUM_AUTHORIZE
        } else {
            BarTransition.PAGE_REFRESH
        }

        val isPublishShown = bottomBarViewModel.isPublishShown()
        val isFullHeight = bottomBarViewModel.isFullHeight()

        val layoutSpec = when (stateType) {
            BarTransition.ALBUM_AUTHORIZE -> {
                val ratio = if (isFullHeight) 1f else 0.5f
                BarLayout(ratio, ratio, true, isPublishShown)
            }
            else -> BarLayout.HIDDEN
        }

        // A spec that is not visible leaves both the state's layout and the view model's shown
        // flag unchanged.
        if (!layoutSpec.visible) return

        // The layout is stored in state for the UI to observe rather than applied to a view
        // directly.
        setState { copy(barLayout = layoutSpec) }
        bottomBarViewModel.setShown(layoutSpec.shown)
    }
}

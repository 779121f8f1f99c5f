/*
 * Hosts the old-style bottom bar as a child scene of the parent and pushes state, bindings, avatar
 * and publish-button animation into it. onCreate must run first: it finds or creates the child
 * scene, fills it and applies the layout. Later calls reach the bar through bottomBarComponent.
 * onSceneShown and onSceneHidden animate its view and tell the shuffle guide. onPageSelected may
 * load the publish-button animation. A negative injectionMode makes the state and host/panel API
 * getters use lazy delegates built at construction; any other value makes them fill nullable
 * caches on first call.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * On-this-day bottom bar component that hosts the old-style bottom bar scene.
 *
 *  - Lifecycle: reuses or creates a [BottomBarOldComponent] attached to the parent scene.
 *  - Visibility: shows or hides the bar view and notifies the shuffle guide.
 *  - Publish button animation: loaded when the page is selected in celebration mode.
 *  - Layout: full or half ratio depending on album authorization and height.
 */
class OnThisDayBottomBarComponent(
    override val diContainer: DiContainer,
    private val sceneManager: ParentScene,
    private val sceneIndex: Int,
    private val bottomBarViewModel: BottomBarViewModel
) : BaseComponent(), PreviewController, DiContainerOwner {

    /**
     * Read only at construction to decide which lazies exist. The getters dereference those lazies
     * with !!, so a negative value later requires a negative value at construction.
     */
    var injectionMode: Int = DiConfig.injectionMode
    var bottomBarComponent: BottomBarOldComponent? = null
    /**
     * Computed by observeBarConfig on first access and shared by every binding built in
     * createBarBindings.
     */
    private val config: BottomBarConfig by lazy { observeBarConfig() }
    private var cachedBottomBarState: BottomBarState? = null
    private var cachedGuideApi: OnThisDayHostApi? = null
    private var cachedGuideState: OnThisDayPanelApi? = null
    /**
     * Null unless injectionMode was negative at construction; the DI lookup runs once, on the
     * first getPanelApi call.
     */
    private var panelApiLazy: Lazy<OnThisDayPanelApi?>? =
        if (injectionMode < 0) lazy { diContainer.get(OnThisDayPanelApi::class.java, null) } else null
    private var hostApiLazy: Lazy<OnThisDayHostApi?>? =
        if (injectionMode < 0) lazy { diContainer.get(OnThisDayHostApi::class.java, null) } else null
    /**
     * Resolved through DiProvider; it may be null, so the visibility callbacks skip the guide
     * notification in that case.
     */
    private val shuffleGuideApi: ShuffleGuideApi? by DiProvider.provide(
        diContainer,
        ShuffleGuideApi::class.java,
        null
    )
    /**
     * When this holds a composition, onCreate pushes it into the bar and refreshes the bar's UI.
     */
    var lottie: AnimationComposition? = null

    // Used instead of the cached state when the container injects lazily.
    private var bottomBarStateLazy: Lazy<BottomBarState>? =
        if (injectionMode < 0) lazy { BottomBarStateFactory.create(buildBottomBarState()) } else null

    override fun onPageSelected() {
        loadPublishBtnLottie()
    }

    override fun onCreate() {
        super.onCreate()
        // The lookup by tag reuses a child scene already attached to the parent, so a recreated
        // component does not add a second bar. The tag must match the one used in the add call
        // below.
        val existingComponent = sceneManager.findSceneByTag("OnThisDayBottomBarOldComponent") as BottomBarOldComponent?
        val savedComponent = if (existingComponent == null) {
            // A new scene gets its initial state through its Bundle arguments, under the key it is
            // expected to read.
            val state = getBottomBarState()
            BottomBarOldComponent().apply {
                val bundle = Bundle()
                ViewUtils.putArg(bundle, "on_this_day_bottom_bar_old_config", state)
                mArguments = bundle
            }
        } else {
            existingComponent
        }
        bottomBarComponent = savedComponent

        // Mode and bindings are set on new and reused scenes alike, so a reused scene is rebound
        // to this instance's view model and config.
        val state = getBottomBarState()
        val bindings = createBarBindings()
        val lottieComposition = savedComponent.lottie
        savedComponent.mode = state
        savedComponent.bindings = bindings
        savedComponent.lottie = lottieComposition
        // Only a scene whose view already exists, usually a reused one, can be rebound and
        // refreshed right away.
        if (savedComponent.mView != null) {
            savedComponent.bindViews()
            savedComponent.setupListeners()
            savedComponent.refreshUi()
            val avatar: UrlModel? = savedComponent.avatarUrl
            if (avatar != null) {
                savedComponent.setAvatar(avatar)
            }
        }
        // The avatar always follows the currently signed-in account; with no user, null is passed.
        val user = ServiceLocator.get().accountService.currentUser
        savedComponent.setAvatar(user?.avatarThumb)
        val refreshedLottie = lottie
        if (refreshedLottie != null) {
            savedComponent.lottie = refreshedLottie
            savedComponent.refreshUi()
        }
        // Only a newly created scene is attached at sceneIndex, and it is attached after it has
        // been filled.
        if (existingComponent == null) {
            sceneManager.add(sceneIndex, savedComponent, "OnThisDayBottomBarOldComponent")
        }
        updateBarState()
    }

    override fun onSceneShown() {
        val bar = bottomBarComponent
        if (bar != null) {
            val view: View? = bar.currentView()
            // A visibility of 0 means VISIBLE, so the show animation and the guide notice happen
            // only when the view is not already shown. Repeated calls therefore do nothing.
            if (view != null && view.visibility != 0) {
                bar.detachViews()
                bar.animator = VisibilityAnimator.start(null, view)
                val guide = shuffleGuideApi
                if (guide != null) {
                    guide.notifyShown()
                }
            }
        }
    }

    /**
     * Mirrors onSceneShown: a visibility of 8 means GONE, so the hide animation and notice run
     * only once per transition.
     */
    override fun onSceneHidden() {
        val bar = bottomBarComponent
        if (bar != null) {
            val view: View? = bar.currentView()
            if (view != null && view.visibility != 8) {
                bar.detachViews()
                bar.animator = VisibilityAnimator.start(view, null)
                val guide = shuffleGuideApi
                if (guide != null) {
                    guide.notifyHidden()
                }
            }
        }
    }

    override fun getApiComponent(): ApiComponent {
        asPreviewController()
        return this
    }

    fun asPreviewController(): PreviewController = this

    /**
     * Only the STYLE2 bar refreshes the view model's background; other styles ignore the show
     * event.
     */
    override fun onBottomBarShow() {
        if (getBottomBarState().style == BarStyle.STYLE2) {
            bottomBarViewModel.refreshBackground()
        }
    }

    /**
     * Creates the bindings handed to the bottom bar scene.
     */
    private fun createBarBindings(): BottomBarBindings {
        return BottomBarBindings(
            StateBinding(bottomBarViewModel),
            ConfigBinding(config),
            ModeBinding(config),
            ActionBinding(bottomBarViewModel)
        )
    }

    /**
     * Builds a fresh snapshot from the view model and global flags on every call, so
     * loadPublishBtnLottie always sees current values.
     */
    fun buildBottomBarState(): BottomBarUiState {
        return BottomBarUiState(
            bottomBarViewModel.mode,
            bottomBarViewModel.styleId(),
            PreviewConfig.isKdpVariant(),
            EditPageEligibility.isEligible(),
            CelebrationTypes.isMatched(bottomBarViewModel.styleId()),
            PreviewFlags.isEnabled(),
            CelebrationTypes.isPublishShown()
        )
    }

    /**
     * Unlike buildBottomBarState, the first state built here is kept for this instance. Later
     * view-model changes do not reach it.
     */
    private fun getBottomBarState(): BottomBarState {
        if (injectionMode < 0) {
            return bottomBarStateLazy!!.value
        }
        var state = cachedBottomBarState
        if (state == null) {
            state = BottomBarStateFactory.create(buildBottomBarState())
            cachedBottomBarState = state
        }
        return state
    }

    /**
     * Updates bottombar layout based on authorization + expansion state.
     */
    override fun updateBarState() {
        // Authorized with full height gives BarLayout(1f, 1f, true, publishShown); authorized
        // without it gives ratio 0.5f. Unauthorized gives HIDDEN.
        val stateType = if (bottomBarViewModel.isAlbumAuthorized()) {
            BarTransition.ALBUM_AUTHORIZE
        } else {
            BarTransition.PAGE_REFRESH
        }
        val isPublishShown = bottomBarViewModel.isPublishShown()
        val isFullHeight = bottomBarViewModel.isFullHeight()
        val layoutSpec = if (stateType == BarTransition.ALBUM_AUTHORIZE) {
            val ratio = if (isFullHeight) 1f else 0.5f
            BarLayout(ratio, ratio, true, isPublishShown)
        } else {
            BarLayout.HIDDEN
        }
        // When the spec is not visible, neither the bar nor the view model's shown flag is
        // touched.
        if (!layoutSpec.visible) return

        // Before onCreate the bar is null; the view model's shown flag is still updated.
        val bar = bottomBarComponent
        if (bar != null) {
            bar.dimmed = layoutSpec.dimmed
            bar.offset = layoutSpec.offset
            bar.applyLayout()
        }
        bottomBarViewModel.setShown(layoutSpec.shown)
    }

    /**
     * All three conditions must hold: celebration mode, style id 2 and the publish button shown.
     * Otherwise nothing loads.
     */
    private fun loadPublishBtnLottie() {
        val state = buildBottomBarState()
        if (state.mode != BottomBarMode.CELEBRATION) return
        if (state.styleId != 2) return
        if (!state.showPublish) return

        val lottieUrl = CelebrationTypes.config().postBtnLottie
        Logger.i(AlbumLogTag.TAG, "OnThisDayBottomBarOldComponent", "start init publish btn anim")
        // The start time goes to the loaded listener together with this component.
        val start = System.currentTimeMillis()
        AnimationCompositionFactory.fromUrl(sceneManager.requireSceneContext(), lottieUrl).apply {
            addListener(PublishBtnAnimLoadedListener(start, this@OnThisDayBottomBarComponent))
            addFailureListener(PublishBtnAnimFailureListener)
        }
    }

    /**
     * A null lookup result is not cached, so in cache mode every call repeats the container lookup
     * until it returns an API.
     */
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

    /**
     * Same pattern as getHostApi: a lazy in negative injection mode, otherwise a cache that stores
     * only non-null results.
     */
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

    companion object
}

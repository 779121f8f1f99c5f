/*
 * Owns a BottomTabScene and drives it from the shoot-mode component: it loads the tab list from
 * ShootModeSwitchApiComponent, tracks the selected ShootModeType, and keeps TabRepository's index
 * and id flows in step when a tab is chosen. Dependencies are injected lazily from the
 * DiContainer, but selectedTab and bottomTabScene are built during construction, so every property
 * their initializers read must be declared above them. toggleVisibility adds, shows or hides the
 * scene through the host with an optional 250 ms fade, and observeDependencies turns ready
 * StageResultB and CameraApiComponent instances into enabled and visible state.
 */
package app.ui

import camera.CameraApiComponent
import com.bytedance.als.BackHandler2
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import kotlinx.coroutines.flow.update
import online.lihon.tiktok.R

class ShootBottomTabComponent(
    host: SceneHost,
    viewId: Int,
    diContainer: DiContainer
) : BaseEditPresenter<TabItemAlt, BottomTabArgs, BottomTabState>(), DiContainerOwner,
    TabItemAlt {

    private val fragmentManager = host

    private val containerId = viewId

    private val diContainer: DiContainer = diContainer

    /**
     * Must stay declared before selectedTab, whose initializer reads the repository's current
     * entry during construction.
     */
    private val tabRepository: TabRepository by DiProvider.inject(
        getDiContainer(),
        TabRepository::class.java,
        null
    )

    /**
     * Kept outside state so currentMode can answer directly; selectTab, setCurrentMode and
     * selectMode all write it.
     */
    private var selectedTab: ShootModeType? = this.tabRepository.entriesFlow.value.mode

    private var tabListCache: List<ShootTabItem>? = null

    /**
     * While negative, currentTabs serves tabs from lazyTabs; otherwise it serves them from
     * tabListCache.
     */
    private var tabMode = FeatureFlags52.tabMode

    /**
     * Set only when tabMode was negative at construction, which the !! in currentTabs relies on.
     */
    private var lazyTabs: Lazy<List<ShootTabItem>>? = if (tabMode < 0) {
        lazy {
            shootModeApi.loadTabs()
        }
    } else {
        null
    }

    val shortVideoContext: ShortVideoContext by DiProvider.inject(
        getDiContainer(),
        ShortVideoContext::class.java,
        null
    )

    /**
     * Looks up title_text in the scene's view on first read, so reading titleTextView before the
     * scene has a view throws from requireView.
     */
    private val titleTextViewLazy = lazy {
        bottomTabScene.requireView().findViewById<TuxTextView>(R.id.title_text)
    }

    val titleTextView: TuxTextView
        get() = titleTextViewLazy.value

    val shootModeApi: ShootModeSwitchApiComponent by DiProvider.inject(
        getDiContainer(),
        ShootModeSwitchApiComponent::class.java,
        null
    )

    val planCUiApiComponent: PlanCUIApiComponent by DiProvider.inject(
        getDiContainer(),
        PlanCUIApiComponent::class.java,
        null
    )

    /**
     * Built during construction with the current tab list, so shootModeApi and planCUiApiComponent
     * must be declared above it; the scene is registered as a child immediately.
     */
    private val bottomTabScene = BottomTabScene(currentTabs(), this.planCUiApiComponent.visibleState()).also {
        addChildScene(it)
    }

    private val bottomPanelLazy = lazy {
        UiUtils()
    }

    val uiUtils: UiUtils
        get() = bottomPanelLazy.value

    override fun onTabSelectionChanged(tab: ShootTabItem, selected: Boolean) {
        // Forwards each selection change as a tab-and-flag pair through selectionRelay.
        selectionRelay.onNext(tab to selected)
    }

    // Switches the shoot mode and mirrors the selection into the repository's index and id flows.
    fun selectTab(tab: ShootTabItem, index: Int) {
        shootModeApi.switchMode(tab.modeConfig().modeType(), index)
        selectedTab = tab.modeType()
        val repository = tabRepository
        val mode = tab.modeType()
        // The position comes from matching the mode in the repository's tab group, not from the
        // index argument; for entries with modes A, B, C, a B tab gives 1 whatever index was
        // passed.
        val selectedIndex = repository.source.config.tabGroup.entries.indexOfFirst {
            it.mode == mode
        }
        repository.selectedIndex.update { selectedIndex }
        repository.selectedTabId.update {
            ListProtector.get(repository.source.config.tabGroup.entries, selectedIndex).id
        }
    }

    override fun currentMode(): ShootModeType? {
        return selectedTab
    }

    override fun toggleVisibility(visible: Boolean, animate: Boolean) {
        // Shown only when visibility is asked for and the reveal gate is off; for example, visible
        // true with reveal enabled gives false and takes the hide path.
        val shouldShow = if (visible) {
            !RevealStoryGate.isRevealEnabled()
        } else {
            false
        }
        Logger11.info(
            LogTags.SHOOT,
            "ShootBottomTabComponent toggleVisibility: $shouldShow animate: $animate"
        )
        if (shouldShow) {
            // The first show adds the scene into containerId under a fixed tag; later shows only
            // unhide it.
            if (!fragmentManager.isAdded(bottomTabScene)) {
                val lazyTabs = fragmentManager
                val key = "ShootBottomTabComponent" as String

                lazyTabs.add(containerId, bottomTabScene, key)
            } else {
                fragmentManager.show(bottomTabScene)
            }

            if (animate) {
                // requireView throws before the scene has a view; runCatching turns that into
                // null, so the fade is skipped.
                val rawView = runCatching { bottomTabScene.requireView() }.getOrNull()
                if (rawView != null) {
                    // Cancelling stops any running fade-out, and so keeps its hide end action from
                    // running, before fading in from 0 to 1.
                    rawView.animate().cancel()
                    ViewHelper.setAlpha(rawView, 0.0f)
                    rawView.animate()
                        .alpha(1.0f)
                        .setDuration(250)
                        .start()
                }
            }
        } else if (fragmentManager.isAdded(bottomTabScene)) {
            if (animate) {
                val rawView = runCatching { bottomTabScene.requireView() }.getOrNull()
                if (rawView != null) {
                    rawView.animate().cancel()
                    rawView.animate()
                        .alpha(0.0f)
                        .setDuration(250)
                        .withEndAction {
                            // The hide waits for the fade to finish; a later cancel keeps it from
                            // running.
                            fragmentManager.hide(bottomTabScene)
                        }
                        .start()
                } else {
                    // No view yet, so the scene is hidden at once without a fade.
                    fragmentManager.hide(bottomTabScene)
                }
            } else {
                fragmentManager.hide(bottomTabScene)
            }
        }
    }

    override fun containsMode(mode: ShootModeType): Boolean {
        // Compares against the list from currentTabs, which loads the tabs if they have not been
        // loaded yet.
        val modes = currentTabs().map { it.modeType() }
        return modes.contains(mode)
    }

    override fun setCurrentMode(mode: ShootModeType) {
        selectedTab = mode
    }

    override fun argsFactory(): () -> BottomTabArgs = {
        BottomTabArgs()
    }

    /**
     * swipeCallback routes a BackHandler2's values into swipeEnabled state; tabEnabledCallback
     * toggles scrolling and UI switching together, as setTabEnabled does.
     */
    override fun stateFactory(): () -> BottomTabState = {
        BottomTabState(
            tabs = currentTabs(),
            selectedTab = selectedTab,
            visible = false,
            enabled = true,
            swipeCallback = ::observeSwipeEnabled,
            tabEnabledCallback = { param ->
                val scrollEnabled = bottomTabScene.tabHost
                scrollEnabled?.setScrollEnabled(param)

                bottomTabScene.tabHost?.setUISwitchEnabled(param)
            }
        )
    }

    override fun setTabEnabled(enabled: Boolean) {
        val tabHost = bottomTabScene.tabHost
        tabHost?.setScrollEnabled(enabled)
        bottomTabScene.tabHost?.setUISwitchEnabled(enabled)
    }

    override fun setBottomSelectedTextColor(selectedColor: Int, textColor: Int) {
        setState {
            it.copy(
                selectedTextColor = selectedColor,
                textColor = textColor
            )
        }
    }

    override fun selectMode(mode: ShootModeType, index: Int) {
        setState {
            it.copy(
                selectedTab = mode,
                index = index
            )
        }
        // The field is updated after state, so currentMode reports the mode just requested.
        selectedTab = mode
    }

    override fun getDiContainer(): DiContainer = diContainer

    private val selectionRelay = TabSelectionRelay.create<Pair<ShootTabItem, Boolean>>()

    private fun currentTabs(): List<ShootTabItem> {
        if (tabMode < 0) {
            // lazyTabs was created when tabMode was negative at construction, so it is non-null
            // here.
            return lazyTabs!!.value
        }
        // Later calls reuse the first loaded list, so loadTabs runs at most once on this path; the
        // list is kept as a mutable copy.
        tabListCache?.let { return it }
        val tabs = shootModeApi.loadTabs()
        val newTabList = tabs.toMutableList()
        tabListCache = newTabList
        return newTabList
    }

    override fun onCreate() {
        super.onCreate()
        observeDependencies()
    }

    private fun observeDependencies() {
        // Each wait is registered only for a dependency the container holds, and its callback runs
        // once that instance is ready.
        if (getDiContainer().has(StageResultB::class.java)) {
            whenReadyOrThrowInternal(
                getDiContainer(),
                StageResultB::class.java
            ) { params ->
                setState {
                    // Tabs stay enabled only for a result of 0; any other value disables every
                    // child of the scene's tab container.
                    it.copy(enabled = params.result == 0)
                }
            }
        }

        if (getDiContainer().has(CameraApiComponent::class.java)) {
            whenReadyOrThrowInternal(
                getDiContainer(),
                CameraApiComponent::class.java
            ) { cameraApi ->
                cameraApi.rightAction?.let {
                    // Visibility follows the reveal gate only when the camera component has a
                    // rightAction.
                    setState { state ->
                        state.copy(visible = !RevealStoryGate.isRevealEnabled())
                    }
                }
            }
        }
    }

    /**
     * Passed as swipeCallback in the state; every value the holder emits is copied into
     * swipeEnabled state.
     */
    fun observeSwipeEnabled(subscription: BackHandler2<Boolean>) {
        subscription.observe(this) { enabled ->
            setState {
                it.copy(swipeEnabled = enabled)
            }
        }
    }

    companion object
}

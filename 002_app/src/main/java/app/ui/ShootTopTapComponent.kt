/*
 * Drives the top tab bar of the shooting screen through a ShootTabViewModel child, created at
 * construction from the tabs of the repository's selected group. After onCreate, a main-dispatcher
 * coroutine republishes the tab list whenever the selected group changes. If the story service
 * allows it, a swipe listener is also registered that leads to handleSwipe. Selections made here
 * go to the controller's changeTab and are written back to the repository's selected tab index,
 * while the view is added, shown or hidden in the parent scene on demand.
 */
package app.ui

import android.view.MotionEvent
import camera.CameraApiComponent
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import X._1H1c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs

class ShootTopTapComponent(
    private val fragmentManager: ParentScene,
    private val containerId: Int,
    override val diContainer: DiContainer
) : BaseEditPresenter<TabItem9, TopTabState, TopTabViewModel>(), DiContainerOwner, TabItem9 {

    val shortVideoContext: ShortVideoContext by DiInjection.inject(diContainer, ShortVideoContext::class.java, null)

    val planCUiApiComponent: ShortVideoComponentApi by DiInjection.inject(diContainer, ShortVideoComponentApi::class.java, null)

    val cameraApiComponent: CameraApiComponent by DiInjection.inject(diContainer, CameraApiComponent::class.java, null)

    val gestureApiComponent: CameraGestureController by DiInjection.inject(diContainer, CameraGestureController::class.java, null)

    val shootModeApi: ComponentMarker2 by DiInjection.inject(diContainer, ComponentMarker2::class.java, null)

    val tabRepository: SocialRecordPolicy by DiInjection.inject(diContainer, SocialRecordPolicy::class.java, null)

    internal val tabListState = MutableLiveState<List<TabItem4>>()

    /**
     * Copied once, on the first containsTab call, so tabs that register with the controller later
     * are not seen.
     */
    private val tabs: List<TabItem4> by lazy { ArrayList(shootModeApi.getTabItems()) }

    private val tabSelectionEvents: _1H1c<Pair<TabItem4, Boolean>> = _1H1c.LJLZ()

    private val tabView: ShootTabViewModel

    private var currentTab: ContentType2

    /**
     * tabView has no initializer, so it must be assigned here; currentTab starts as STORY whatever
     * the repository's initial tab is.
     */
    init {
        // Types with no item in the shared store are dropped from the list.
        val tabItems = tabRepository.selectedGroup.value.tabs.mapNotNull { entry ->
            ShootModeStore.tabItems[entry.type]
        }
        val view = ShootTabViewModel(
            tabItems,
            tabListState,
            planCUiApiComponent.topTabEnabledState(),
            tabSelectionEvents
        )
        addChild(view)
        tabView = view
        currentTab = ContentType2.STORY
    }

    private fun createSwipeListener(): GestureListener {
        return TopTabSwipeListener(this)
    }

    private fun setupObservers() {
        if (ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.isTopTabSwipeEnabled()) {
            gestureApiComponent.registerGestureListener(createSwipeListener(), 4, 200)
        }
        CoroutineScope(Dispatchers.Main).launch {
            observeShootModeTabs()
        }
    }

    override fun onTabSelected(tab: TabItem4, isReselected: Boolean) {
        tabSelectionEvents.onNext(Pair(tab, isReselected))
    }

    override fun createTabStateProvider(): () -> TopTabState {
        return { TopTabState() }
    }

    override fun currentTab(): ContentType2 {
        return currentTab
    }

    override fun createTabEventProvider(): () -> TopTabViewModel {
        return { TopTabViewModel(this) }
    }

    override fun updateCurrentTab(tab: ContentType2) {
        currentTab = tab
    }

    override fun containsTab(type: ContentType2): Boolean {
        return tabs.map { it.type }.contains(type)
    }

    override fun selectTab(index: ContentType2, position: Int) {
        // Updates the rendered state and the local currentTab but, unlike selectTabAt, does not
        // call the controller.
        setState { copy(selectedTab = index, selectedIndex = position) }
        currentTab = index
    }

    override fun setTabSwitchEnabled(enabled: Boolean) {
        val view = tabView
        // Scrolling and UI switching both follow the flag, and nothing happens while the view has
        // no tab host.
        val host: TabHost? = view.tabHost
        host?.setScrollEnabled(enabled)
        val host1: TabHost? = view.tabHost
        host1?.setUISwitchEnabled(enabled)
    }

    override fun onCreate() {
        super.onCreate()
        setupObservers()
    }

    override fun toggleVisibility(visible: Boolean) {
        Logger11.info(
            LogTags.RECORD,
            "ShootTopTapComponent top tap toggleVisibility: $visible"
        )
        // The view is added under the container on the first show and only shown or hidden
        // afterwards; hiding it before it was ever added does nothing.
        if (visible) {
            if (fragmentManager.isAdded(tabView)) {
                fragmentManager.show(tabView)
            } else {
                fragmentManager.add(containerId, tabView, "ShootTopTapComponent")
            }
        } else {
            if (fragmentManager.isAdded(tabView)) {
                fragmentManager.hide(tabView)
            }
        }
    }

    fun selectTabAt(tab: TabItem4, position: Int) {
        // The controller is told first, so its listeners and holders update before the local and
        // repository state.
        shootModeApi.changeTab(tab.type, position)
        currentTab = tab.type
        val repository = tabRepository
        val type = tab.type
        val group = ListProtector.get(
            repository.dataSource.response.data.groups,
            repository.selectedGroupIndex.value
        )
        // This gives -1 when the selected group has no tab of this type, and that -1 is written to
        // selectedTabIndex as is.
        val index = group.tabs.indexOfFirst { it.type == type }
        repository.selectedTabIndex.update { index }
    }

    // A mostly horizontal swipe switches to the neighbouring tab.
    fun handleSwipe(start: MotionEvent, end: MotionEvent): Boolean {
        // For example, start (300,100) and end (100,150) move 200 to the left against 50
        // vertically, so the adjacent-tab switch is called with true. A move with equal horizontal
        // and vertical size, or a purely vertical one, returns false.
        if (start.x > end.x && abs(end.x - start.x) > abs(end.y - start.y)) {
            tabView.switchToAdjacentTab(true)
            return true
        }
        if (end.x > start.x && abs(start.x - end.x) > abs(end.y - start.y)) {
            tabView.switchToAdjacentTab(false)
            return true
        }
        return false
    }

    companion object
}

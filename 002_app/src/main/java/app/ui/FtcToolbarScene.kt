package app.ui

import Y.AObjectS241S0100000_36_I1
import android.view.GestureDetector
import android.view.View
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

class FtcToolbarScene(
    private val sceneManager: SceneHost,
    override val diContainer: DiContainer,
    val containerId: Int,
    itemList: List<ToolbarItem3>,
    initialItem: ToolbarItem3? = null,
    onDismiss: Function0<Unit>? = null,
    initialIndex: Int = Int.MAX_VALUE,
    itemsAdapter: ToolItemStore = DefaultToolItemStore()
) : BaseComponent(), ToolbarApi, DiContainerOwner {
    val shortVideoContext: ShortVideoContext = diContainer.get(ShortVideoContext::class.java, null)
    val recyclerComponent: ShortVideoComponentApi = diContainer.get(ShortVideoComponentApi::class.java, null)
    val speedApiComponent: FTCSpeedApiComponent by DiInjection.inject(diContainer, FTCSpeedApiComponent::class.java, null)

    override val apiComponent: ToolbarApi
        get() = this

    private val itemsAdapter: ToolItemStore
    private var toolbarComponent: ToolItemScene? = null
    private var visibilityStateHolder: EventLiveData2<Boolean>? = null
    private val itemList: List<ToolbarItem3>
    private val initialItem: ToolbarItem3?
    private val onDismiss: Function0<Unit>?

    // A negative value switches the toolbar and its visibility state to lazy holders.
    var stateFlag: Int = FeatureFlags52.lazyMode

    private val lazyVisibilityState = if (stateFlag < 0) LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(68)) else null

    private val lazyToolbar = if (stateFlag < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 226)) else null

    private val lazySheetScene = LazyFactory.create(AwS539S0100000_36_I1(this, 225))

    private val sheetScene: ToolItemSheetScene
        get() = lazySheetScene.value as ToolItemSheetScene

    override val itemCount: Int
        get() = this.itemsAdapter.itemCount

    init {
        this.itemsAdapter = itemsAdapter
        this.itemList = itemList
        this.initialItem = initialItem
        this.onDismiss = onDismiss
        this.itemsAdapter.setCurrentIndex(initialIndex)
    }

    override fun onCreate() {
        super.onCreate()
        this.onDismiss?.invoke()
        this.itemsAdapter.setItems(itemList)
        this.itemsAdapter.setDefaultItem(this.initialItem)
        this.sceneManager.add(
            this.containerId,
            toolbar,
            "FTCToolbarScene"
        )
        with(toolbar) {
            val function0 = AwS539S0100000_36_I1(this@FtcToolbarScene, 224)
            val gestureDetector = GestureDetector(this.sceneContext, ToolbarGestureListener(this))
            recyclerView.isClickable = true
            recyclerView.addOnItemTouchListener(ToolbarTouchListener(gestureDetector, this, function0))
        }
        this.recyclerComponent.toolbarStateEvent().observe(this, AObjectS241S0100000_36_I1(this, 49))
        this.recyclerComponent.recordStateEvent().observe(this, AObjectS241S0100000_36_I1(this, 50))
    }

    override fun onStart() {
        super.onStart()
        if (LegacyFlag.enabled) {
            itemsAdapter.items?.find { item: ToolbarItem3 ->
                item.type == 3
            }?.also { item: ToolbarItem3 ->
                itemsAdapter.selectItem(item)
            }
        }
    }

    override fun selectItem(item: ToolbarItem3) {
        this.itemsAdapter.selectItem(item)
    }

    override fun deselectItem(item: ToolbarItem3) {
        this.itemsAdapter.deselectItem(item)
    }

    override fun getViewAt(pos: Int): View? {
        return this.toolbar.getItemView(pos)
    }

    override fun appendItems(itemList: List<ToolbarItem3>) {
        val newList =
            ArrayList<ToolbarItem3>(this.itemsAdapter.items)
        newList.addAll(itemList)
        this.itemsAdapter.setItems(newList)
    }

    override fun removeItems(itemList: List<ToolbarItem3>) {
        val newList =
            ArrayList<ToolbarItem3>(this.itemsAdapter.items)
        for (item in itemList) {
            newList.remove(item)
        }
        this.itemsAdapter.setItems(newList)
    }

    override fun removeItem(item: ToolbarItem3) {
        this.itemsAdapter.removeItem(item)
    }

    override fun getItemAt(pos: Int): ToolbarItem3? {
        return this.toolbar.findItemById(pos)
    }

    override fun setCurrentIndex(idx: Int) {
        this.itemsAdapter.setCurrentIndex(idx)
    }

    override fun setItems(itemList: List<ToolbarItem3>) {
        this.itemsAdapter.setItems(itemList)
    }

    override fun setToolbarVisible(show: Boolean) {
        val navigationScene = NavigationSceneFinder.find(sceneManager) ?: return
        if (show) {
            if (toolbar.isVisible) {
                sceneManager.hide(toolbar)
            }
            if (!SceneNavigationUtils.containsScene(sheetScene, navigationScene)) {
                val sheet = sheetScene
                val pushOptions = PushOptionsBuilder()
                pushOptions.translucent = true
                pushOptions.animation = SheetSceneAnimation()
                navigationScene.push(sheet, pushOptions.build())
            }
        } else if (!toolbar.isVisible) {
            sceneManager.show(this.toolbar)
        }
    }

    val toolbar: ToolItemScene
        get() {
            if (stateFlag < 0) {
                return lazyToolbar!!.value as ToolItemScene
            }
            var scene = toolbarComponent
            if (scene == null) {
                scene = ToolItemScene(itemsAdapter, visibilityState)
                toolbarComponent = scene
            }
            return scene
        }

    val visibilityState: EventLiveData2<Boolean>
        get() {
            if (stateFlag < 0) {
                return lazyVisibilityState!!.value as EventLiveData2<Boolean>
            }
            var state = visibilityStateHolder
            if (state == null) {
                state = EventLiveData2<Boolean>()
                visibilityStateHolder = state
            }
            return state
        }
}

/*
 * An abstract record-screen toolbar component that adds its toolbar scene to a host, loads its
 * panel items and subscribes to record, beauty, permission, adapter and camera events. Its
 * dependencies come from the container through property delegates, and each optional one is
 * reached with safe calls. onCreate must run before the observers exist, because it registers the
 * scene and items first and calls registerObservers last. State changes are pushed into event live
 * data holders, which are private except for the unit event.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import beauty.BeautyPanelHost
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import java.util.HashMap
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import observer.IndexedObserver
import panel.core.StickerApiComponent

abstract class AbstractRecordScene<T : ToolbarApiComponent>(
    val toolbarManager: SceneHost,
    override val diContainer: DiContainer,
    val toolbarSceneId: Int,
    val panelManager: ItemStore3,
    val panelItems: List<ToolbarItem3>,
    val initialSelectEnabled: Boolean
) : BaseComponent<T>(), DiContainerOwner, ToolbarApiComponent {

    /**
     * Read once at construction, so panelDataLazy is fixed by this value before any later change.
     */
    var featureFlag = FeatureFlags52.lazyInitMode

    /* late initialized */
    var lazyPanelData: EventLiveData2<Boolean>? = null
        private set

    private val sceneEvent = EventLiveData2<FadeHolder>()
    private val recordEvents = EventLiveData2<Pair<PanelState20, Boolean>>()
    private val visibilityEvent = EventLiveData2<Pair<Boolean, Boolean>>()
    private val stringCache = HashMap<Int, String>()
    override val readyLiveData: LiveData<Boolean> = MutableLiveData()

    private val unitEvent = EventLiveData2<Unit>()

    open fun getUnitEvent(): EventLiveData2<Unit> {
        return unitEvent
    }

    /**
     * Returns the field directly, so a subclass that overrides getUnitEvent does not change what
     * this property returns.
     */
    override val toolbarEvent: LiveEvent<Unit>
        get() = unitEvent

    // A negative mode creates the panel data through a lazy initializer.
    private val panelDataLazy = if (featureFlag < 0) lazy { EventLiveData2<Boolean>() } else null

    val shortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)
    val planCUIApiComponent by DiProvider.inject(diContainer, ShortVideoComponentApi::class.java, null)
    private val stickerApiComponent by DiProvider.inject(diContainer, StickerApiComponent::class.java, null)
    val recordAdapterApi by DiProvider.inject(diContainer, RecordAdapterApi::class.java, null)
    /**
     * Unlike the three delegates above, these optional lookups are treated as nullable, and the
     * lazy beauty filter config is looked up by its named key.
     */
    private val beautyApi by DiProvider.injectOptional(diContainer, BeautyPanelHost::class.java, null)
    private val cameraApiComponent by DiProvider.injectOptional(diContainer, CameraApiComponent::class.java, null)
    private val lazyBeautyFilterLogic by DiProvider.injectOptional(diContainer, CaptureConfig2::class.java, "lazyBeautyFilter")
    val permissionUIApiComponent by DiProvider.injectOptional(diContainer, ChooseMusicState::class.java, null)

    /**
     * This is also true when items is empty or the current item is null. For example, with items
     * [A, B] and current C it is true, and with current B it is false.
     */
    private val hasNoCurrentItem: Boolean
        get() = panelManager.items.all { it != panelManager.getCurrentItem() }

    /**
     * Null when the adapter data has no value yet.
     */
    private val recordAdapterItem: RecordAdapter?
        get() = recordAdapterApi.getAdapterData().getValue() as RecordAdapter?

    private val sceneHolderLazy = lazy(AwS539S0100000_36_I1(this, 692))

    /**
     * Built on first access, which onCreate triggers through scene.
     */
    private val sceneHolder: ToolbarScene
        get() = sceneHolderLazy.value as ToolbarScene

    val scene: ToolbarSceneHost
        get() = sceneHolder

    open fun getRecordMode(): RecordMode {
        return RecordMode.RECORD_PHOTO
    }

    override fun onCreate() {
        super.onCreate()
        // Uses the scene before items and observers so that handlers find the toolbar already
        // attached.
        toolbarManager.add(toolbarSceneId, scene.getToolbarScene(), "ToolbarScene")
        panelManager.setItems(panelItems, true)
        registerObservers()
    }

    override fun onStart() {
        super.onStart()
        // Because hasNoCurrentItem is false, the current item equals a non-null list element, so
        // requireNotNull cannot fail here.
        if (RecordSettings.isEnabled() && PermissionUtils3.hasPermission("android.permission.RECORD_AUDIO") && !hasNoCurrentItem) {
            panelManager.updateItem(requireNotNull(panelManager.getCurrentItem()), true)
        }
    }

    open fun registerObservers() {
        planCUIApiComponent.getStateEvent().observe(this, IndexedObserver(this, 161))
        // Only one beauty path is wired. It either waits for BeautyPanelHost to be ready or
        // observes beautyApi directly.
        if (CaptureConfigs.isEnabled(lazyBeautyFilterLogic)) {
            whenReady(this, BeautyPanelHost::class.java, AwS570S0100000_36_I1(this, 492))
        } else {
            beautyApi?.getBeautyEvent()?.observe(this, IndexedObserver(this, 162))
        }
        permissionUIApiComponent?.getPermissionState()?.observe(this, IndexedObserver(this, 163))
        permissionUIApiComponent?.getPermissionResult()?.observe(this, IndexedObserver(this, 164))
        recordAdapterApi.getAdapterData().observe(this, IndexedObserver(this, 165))
        cameraApiComponent?.getZoomEvent()?.observe(this, IndexedObserver(this, 166))
        cameraApiComponent?.getEffectEvent()?.observe(this, IndexedObserver(this, 167))
        cameraApiComponent?.getGestureEvent()?.observe(this, IndexedObserver(this, 168))
    }

    override fun selectToolbarItem(toolbarItem: ToolbarItem3) {
        panelManager.selectItem(toolbarItem, true)
    }

    override fun updateToolbarVisibility(visible: Boolean) {
        // The toolbar is shown only when visible is true and the active state is not true. A null
        // session, a null state or false all count as inactive. With visible true and active true,
        // it is hidden.
        if (visible) {
            val audioSession: AudioSession2? = recordAdapterApi.getAudioSessionData().getValue() as AudioSession2?
            val captionUtterances: CaptionUtterances<Boolean>? = audioSession?.getActiveState()
            if (captionUtterances == null || captionUtterances.getValue() != true) {
                toolbarManager.show(scene.getToolbarScene())
                visibilityEvent.setValue(Pair(false, false))
                return
            }
        }
        toolbarManager.hide(scene.getToolbarScene())
    }

    override fun createView(key: ItemKey2<*>): View {
        return scene.getViewByKey(key)
    }

    override fun postSceneEvent(holder: FadeHolder) {
        sceneEvent.setValue(holder)
    }

    /**
     * Each id is resolved at most once, and later calls return the stored string.
     */
    fun getCachedString(i: Int): String {
        return stringCache.getOrPut(i) {
            StringResolver2.getString(i)
        }
    }

    override fun postRecordEvent(state: PanelState20, enabled: Boolean) {
        recordEvents.setValue(Pair(state, enabled))
    }

    fun getPanelData(): EventLiveData2<Boolean> {
        // With a non-negative flag, the holder is created on the first call and kept in
        // lazyPanelData. With a negative flag, the lazy holder is used and lazyPanelData stays
        // null.
        return if (featureFlag >= 0) {
            lazyPanelData ?: EventLiveData2<Boolean>().also { lazyPanelData = it }
        } else {
            panelDataLazy!!.value
        }
    }

    /**
     * Does nothing in the base class, and subclasses may override it.
     */
    override fun onPanelStateChanged(enabled: Boolean) {
    }

    override fun getPanelType(): Int {
        return -1
    }
}

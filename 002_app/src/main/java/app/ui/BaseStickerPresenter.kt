package app.ui

import app.util.ListComparator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS0S0000002_21_I1
import kotlin.jvm.internal.AwS109S0110000_36_I1
import kotlin.jvm.internal.AwS19S0010000_21_I1
import kotlin.jvm.internal.AwS21S0001000_21_I1
import kotlin.jvm.internal.AwS34S0010000_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS97S0110000_23_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseStickerPresenter<T : StickerModel>(
    @JvmField val context: Context,
    @JvmField val initialModel: BaseStickerModel,
    @JvmField val initialConfig: StickerCallbacks3,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val serviceLocator: AbilityProvider4
) : StickerItem7<T> {
    @JvmField var configStoreCache: StateHolder<StickerCallbacks3>? = null
    @JvmField var stickerStoreCache: StateHolder<BaseStickerModel>? = null
    @JvmField var timeRangeHelperCache: DeferredRunner? = null
    @JvmField var listenerHolderCache: StickerGestureHandler2? = null
    @JvmField var controller: PreviewHost3? = null
    @JvmField var timeRange: Pair<Float, Float>? = null
    @JvmField var isActive = false
    @JvmField var savedValue = 0f

    // A negative mode means the stores and helpers come from the lazy holders below
    @JvmField val lazyInitMode: Int = LazyInitMode.value

    @JvmField val lazyStickerStore: LazyValue<StateHolder<BaseStickerModel>>? =
        if (lazyInitMode < 0) LazyFactory.create<StateHolder<BaseStickerModel>>(AwS539S0100000_36_I1(this, 1301)) else null
    @JvmField val lazyListenerHolder: LazyValue<StickerGestureHandler2>? =
        if (lazyInitMode < 0) LazyFactory.create<StickerGestureHandler2>(AwS539S0100000_36_I1(this, 1303)) else null
    @JvmField val lazyConfigStore: LazyValue<StateHolder<StickerCallbacks3>>? =
        if (lazyInitMode < 0) LazyFactory.create<StateHolder<StickerCallbacks3>>(AwS539S0100000_36_I1(this, 1308)) else null
    @JvmField val lazyTimeRangeHelper: LazyValue<DeferredRunner>? =
        if (lazyInitMode < 0) LazyFactory.create<DeferredRunner>(AwS539S0100000_36_I1(this, 1302)) else null

    final override val stickerController: PreviewHost3?
        get() = currentController()

    /**
     * 是否可移动
     */
    override fun isMovable(): Boolean {
        return configStore.value.isMovable
    }

    /**
     * 是否可选中
     */
    final override fun isSelectable(): Boolean {
        return configStore.value.isSelectable
    }

    /**
     * 是否可拖动
     */
    override fun isDraggable(): Boolean {
        return configStore.value.isDraggable
    }

    /**
     * 是否可缩放
     */
    override fun isResizable(): Boolean {
        return configStore.value.isResizable
    }

    /**
     * 是否可旋转
     */
    final override fun isRotatable(): Boolean {
        return configStore.value.isRotatable
    }

    /**
     * 贴纸属性
     */
    override fun getConfig(): StickerCallbacks3 {
        return configStore.value
    }

    /**
     * 是否可删除
     */
    final override fun isDeletable(): Boolean {
        return configStore.value.isDeletable
    }

    /**
     * 是否可翻转
     */
    final override fun isFlipped(): Boolean {
        return configStore.value.isFlippable
    }

    override fun isLocked(): Boolean {
        return configStore.value.isLocked
    }

    /**
     * 是否可镜像
     */
    final override fun isMirrored(): Boolean {
        return configStore.value.isMirrored
    }

    final override fun resetStickerState() {
        stickerStore.dispatch(AFwS187S0000000_21_I1.`get$arr$`(462), true)
    }

    final override fun getStickerModel(): BaseStickerModel {
        return stickerStore.value
    }

    open val timeRangeHelper: DeferredRunner?
        get() {
            if (lazyInitMode < 0) return lazyTimeRangeHelper!!.getValue()
            var helper = timeRangeHelperCache
            if (helper == null) {
                helper = if (configStore.value.isFlippable && currentController() !is NodeEnableController) {
                    serviceLocator.resolve(StickerLifecycleBinder::class).createBinding()
                } else {
                    null
                }
                timeRangeHelperCache = helper
            }
            return helper
        }

    open val currentLifecycleOwner: LifecycleOwner
        get() = lifecycleOwner

    open val stickerConfig: StickerCallbacks3
        get() = initialConfig

    fun currentController(): PreviewHost3? {
        return controller
    }

    open fun registerTimeListeners() {
        if (!configStore.value.isFlippable) return
        if (controller != null && currentController() is NodeEnableController) {
            val onStart = AwS539S0100000_36_I1(this, 1304)
            val onEnd = AwS539S0100000_36_I1(this, 1305)
            addListener(GestureListenerAdapter(onStart, onEnd))
            return
        }
        val onStart = AwS539S0100000_36_I1(this, 1306)
        val onEnd = AwS539S0100000_36_I1(this, 1307)
        addListener(GestureListenerAdapter(onStart, onEnd))
        applyTimeRangeVisibility(true)
    }

    open fun createEventDispatcher(): StickerGestureHandler2 {
        return StickerGestureHandler2(stickerStore, serviceLocator)
    }

    open fun observeStates() {
        for (key in StateKeys.listOf(
            StateSelector.INSTANCE,
            StateKey2.INSTANCE,
            StateKey3.INSTANCE,
            StateKey4.INSTANCE,
            StateKey5.INSTANCE,
            StateKey6.INSTANCE,
            StateKey7.INSTANCE,
            StateKey8.INSTANCE,
            StateKey9.INSTANCE,
            StateKey10.INSTANCE,
            StateKey11.INSTANCE,
            StateKey12.INSTANCE,
            StateKey13.INSTANCE,
            StateKey14.INSTANCE,
            StateKey15.INSTANCE,
            StateKey16.INSTANCE,
            StateKey17.INSTANCE,
            StateKey18.INSTANCE,
            StateKey19.INSTANCE,
            StateKey20.INSTANCE,
            StateKey21.INSTANCE,
            AlphaProperty.INSTANCE,
            StateKey23.INSTANCE,
            StateKey24.INSTANCE
        )) {
            val state = stickerStore.liveState(key)
            state.LJIIIZ(currentLifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 888))
        }
        val state = stickerStore.liveState(StateKey25.INSTANCE)
        state.LJIIIZ(currentLifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 889))
    }

    val isEditingPaused: Boolean
        get() = serviceLocator.resolve(EditorContext::class).editService().layoutStateHolder().value.isEditingPaused

    fun restoreTrimRange() {
        if (!isActive && !isEditingPaused) {
            val range = timeRange
            if (range != null) {
                stickerStore.dispatch(AwS555S0100000_21_I1(range, 587), true)
            }
            timeRange = null
        }
    }

    /**
     * 保存原始的startTime和endTime
     */
    fun saveTrimRange() {
        if (timeRange == null && !isEditingPaused) {
            val session = serviceLocator.resolve(EditService2::class).getEditorSession()
            val size: Int = session?.getDuration() ?: 0
            val startTime = stickerStore.value.startTime
            val endTime = stickerStore.value.endTime
            timeRange = Pair(startTime, endTime)
            stickerStore.dispatch(AwS21S0001000_21_I1(size, 29), true)
        }
    }

    final override fun getStickerId(): Int {
        return stickerStore.value.id
    }

    final override fun getStickerType(): StickerType? {
        return stickerStore.value.type
    }

    open fun addListener(listener: GestureListener) {
        listenerHolder.gestureListeners.add(listener)
        val list = listenerHolder.gestureListeners
        if (list.size > 1) {
            ListSorter.sortWith(list, ListComparator(1))
        }
    }

    /**
     * 设置贴片不可缩放
     */
    final override fun setResizable(resizable: Boolean) {
        configStore.dispatch(AwS34S0010000_36_I1(resizable, 62), true)
    }

    /**
     * 设置贴片不可拖拽
     */
    final override fun setDraggable(draggable: Boolean) {
        configStore.dispatch(AwS34S0010000_36_I1(draggable, 60), true)
    }

    override fun addModelUpdate(model: StickerModel) {
        currentController()!!.refreshLayout()
        currentController()!!.refreshContent()
    }

    /**
     * 设置贴片不可选中
     */
    final override fun setSelectable(selectable: Boolean) {
        configStore.dispatch(AwS34S0010000_36_I1(selectable, 61), true)
    }

    /**
     * 设置贴片不可删除
     */
    final override fun setDeletable(deletable: Boolean) {
        configStore.dispatch(AwS34S0010000_36_I1(deletable, 63), true)
    }

    /**
     * 设置贴片不可旋转
     */
    final override fun setRotatable(rotatable: Boolean) {
        configStore.dispatch(AwS34S0010000_36_I1(rotatable, 59), true)
    }

    /**
     * 镜像
     */
    final override fun setMirrored(mirrored: Boolean) {
        isActive = mirrored
        if (currentController() is NodeEnableController) {
            if (mirrored) {
                saveTrimRange()
                return
            }
            restoreTrimRange()
            return
        }
        if (mirrored) {
            applyTimeRangeVisibility(false)
            return
        }
        applyTimeRangeVisibility(true)
    }

    /**
     * 翻转
     */
    final override fun setFlipped(flipped: Boolean) {
        configStore.dispatch(AwS34S0010000_36_I1(flipped, 64), true)
    }

    open fun addCallback(callback: StickerCallback4) {
        if (listenerHolder.stickerHandlers.contains(callback)) {
            return
        }
        listenerHolder.stickerHandlers.add(callback)
    }

    open fun runAction(action: AwS432S0200000_36_I1) {
        action.invoke()
    }

    fun attachView(container: FrameLayout) {
        val view = getStickerView() ?: return
        controller = StickerPreviewHost(context, stickerStore, view, container, currentLifecycleOwner)
        observeStates()
        registerTimeListeners()
    }

    fun updateVisibility(currentTime: Int) {
        val helper = timeRangeHelper
        var visible = false
        if (helper == null || !helper.overlaps(stickerStore.value.startTime, stickerStore.value.endTime)) {
            val start = stickerStore.value.startTime.toInt()
            if (currentTime <= stickerStore.value.endTime.toInt() && start <= currentTime) {
                visible = true
            }
        } else {
            visible = true
        }
        stickerStore.dispatch(AwS19S0010000_21_I1(visible, 54), true)
        setVisible(visible)
        listenerHolder.forEachGestureListener(AwS109S0110000_36_I1(this, visible, 17))
    }

    open fun removeListener(listener: GestureListener) {
        listenerHolder.gestureListeners.remove(listener)
    }

    open fun removeCallback(callback: StickerCallback4) {
        if (!listenerHolder.stickerHandlers.contains(callback)) {
            return
        }
        listenerHolder.stickerHandlers.remove(callback)
    }

    fun applyTimeRangeVisibility(animate: Boolean) {
        if (animate) {
            timeRangeHelper?.attach(stickerStore.value, AwS570S0100000_36_I1(this, 890))
            return
        }
        timeRangeHelper?.paused = false
        setVisible(true)
    }

    fun notifyModelChanged(model: BaseStickerModel) {
        stickerStore.dispatch(AwS570S0100000_36_I1(model, 891), true)
    }

    override fun release(destroyView: Boolean) {
        timeRangeHelper?.release()
        if (destroyView) {
            currentController()!!.destroy()
        }
        listenerHolder.gestureListeners.clear()
    }

    override fun setVisible(visible: Boolean) {
        listenerHolder.forEachGestureListener(AwS97S0110000_23_I1(this, visible, 17))
    }

    final override fun applyModelVisibility(model: BaseStickerModel, isEffect: Boolean) {
        if (isEffect) {
            timeRangeHelper?.attach(model, AwS570S0100000_36_I1(this, 896))
            return
        }
        timeRangeHelper?.paused = false
        setVisible(true)
    }

    final override suspend fun awaitStickerModel(forceRelayout: Boolean): StickerModel =
        suspendCoroutine { continuation ->
            val view = getStickerView()
            if (currentController() !is NodeEnableController && !forceRelayout && view != null
                && view.left == stickerStore.value.left
                && view.top == stickerStore.value.top
                && view.measuredWidth == stickerStore.value.width && view.measuredWidth > 0
                && view.measuredHeight == stickerStore.value.height
                && view.measuredHeight > 0
            ) {
                val model: T = snapshotModel()
                continuation.resume(model)
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    continuation.resume(snapshotModel())
                }
            }
        }

    override fun onModelChanged(model: StickerModel, updated: Boolean) {
        addModelUpdate(model)
    }

    /**
     * 透明度变化
     */
    override fun onAlphaChanged(state: HighlightState2, alpha: Float) {
        setAlpha(alpha)
    }

    /**
     * 缩放变化
     */
    override fun onScaleChanged(scale: Float, rotation: Float, type: RangeChangeType) {
        stickerStore.dispatch(
            AwS0S0000002_21_I1(scale, rotation, 3),
            true
        )
    }

    override fun getDefaultScale(): Float {
        return 1.0f
    }

    final override fun onReady() {
        // 准备就绪
    }

    override fun getDefaultZ(): Int? {
        return null
    }

    open val stickerStore: StateHolder<BaseStickerModel>
        get() {
            if (lazyInitMode < 0) return lazyStickerStore!!.getValue()
            var store = stickerStoreCache
            if (store == null) {
                store = StickerModelStateFactory.create(initialModel)
                stickerStoreCache = store
            }
            return store
        }

    open val listenerHolder: StickerGestureHandler2
        get() {
            if (lazyInitMode < 0) return lazyListenerHolder!!.getValue()
            var holder = listenerHolderCache
            if (holder == null) {
                holder = createEventDispatcher()
                listenerHolderCache = holder
            }
            return holder
        }

    open val configStore: StateHolder<StickerCallbacks3>
        get() {
            if (lazyInitMode < 0) return lazyConfigStore!!.getValue()
            var store = configStoreCache
            if (store == null) {
                store = StickerModelStateFactory.create(stickerConfig)
                configStoreCache = store
            }
            return store
        }

    open fun onAfterCreate() {}

    abstract fun renderModel(model: BaseStickerModel)

    abstract fun getStickerView(): View?
}

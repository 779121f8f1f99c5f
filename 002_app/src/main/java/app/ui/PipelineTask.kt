package app.ui

import Y.AComparatorS35S0000000_35_I1
import Y.AComparatorS371S0200000_35_I1
import Y.AObserverS223S0100000_35_I1
import Y.ARunnableS55S0300000_38_I1
import android.graphics.Bitmap
import android.util.Size
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.als.ui.state.LiveState
import com.bytedance.ies.nle.editor_jni.NLEEditorListener
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.PairIntInt
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS217S0000000_38_I1
import kotlin.jvm.internal.AwS229S0300000_38_I1
import kotlin.jvm.internal.AwS36S0010000_38_I1
import kotlin.jvm.internal.AwS38S0001000_38_I1
import kotlin.jvm.internal.AwS403S0200000_38_I1
import kotlin.jvm.internal.AwS434S0200000_38_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import kotlin.math.abs
import online.lihon.tiktok.R
import surface.SurfaceSizeHelper

/** Presenter for the editor preview: lays out the canvas and preview surface and keeps track listeners in sync with the editor. */
class PipelineTask(
    parentScene: ParentScene,
    @JvmField val diContainer: DiContainer,
) : BasePanelPresenter2<PreviewPanelApi2, AnimationViewHolder, RenderConfig3, PreviewOverlay>(parentScene, diContainer), PreviewPanelApi2 {
    companion object {
        const val TABLET_MIN_WIDTH_DP = 600
        const val MAX_VIEW_DEPTH = 8
    }

    @JvmField
    val trackHelper = TrackUiHelper(parentScene, getHostContext(), getDiContainer())
    private val consoleBarApi: ConsoleBarApiComponent? by DiProvider.inject(getDiContainer(), ConsoleBarApiComponent::class.java, null)
    private val reuseSurfaceApi: ReuseSurfaceApiComponent? by DiProvider.injectOptional(getDiContainer(), ReuseSurfaceApiComponent::class.java, null)
    private val epStateApi: EditorProStateApi? by DiProvider.injectOptional(getDiContainer(), EditorProStateApi::class.java, null)

    @JvmField
    var scene: AnimationViewHolder? = null
    @JvmField
    var canvasReadyCallback: ((Boolean) -> Unit)? = null
    @JvmField
    var layoutListenerAdded: Boolean = false
    @JvmField
    var editorListener: NLEEditorListener? = null

    override fun createPlayerFactory(): () -> RenderConfig3 = AFwS144S0000000_23_I1.`get$arr$`(556)
    override fun createOverlayFactory(): () -> PreviewOverlay = AwS538S0100000_35_I1(this, 807)
    override fun createSceneFactory(): () -> AnimationViewHolder = AwS541S0100000_38_I1(this, 330)

    override fun getDiContainer(): DiContainer = diContainer
    override fun onCreate() {
        super.onCreate()
        PreviewServiceLocator.getService()?.init(this)
        observeEditorState()
    }

    override fun onResume() {
        super.onResume()
        editorListener?.let { listener ->
            editorContext?.addEditorListener(listener)
        }
    }

    override fun onPause() {
        super.onPause()
        editorListener?.let { listener ->
            editorContext?.removeEditorListener(listener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PreviewServiceLocator.getService()?.onDestroy()
    }


    override fun setSceneVisible(visible: Boolean, onComplete: () -> Unit) {
        if (visible) {
            modify(AFwS217S0000000_38_I1.`get$arr$`(85))
            scene?.mView?.let { view ->
                ViewReadyUtils.awaitLayout(view, AwS541S0100000_38_I1(onComplete, 329))
            }
        } else {
            runOnPlayerReady(AwS434S0200000_38_I1(this, onComplete, 31))
        }
    }

    override fun setLoading(loading: Boolean) {
        modify(AFwS217S0000000_38_I1.`get$arr$`(81))
        if (loading) hideOverlay()
    }

    override fun setTrackSelected(trackIds: Array<out TrackKey>, selected: Boolean) {
        val trackSelected = getRenderConfig().trackSelected
        val updated = LinkedHashMap<TrackKey, Boolean>(trackSelected)
        for (id in trackIds) {
            updated[id] = selected
        }
        modify(AwS572S0100000_38_I1(updated, 242))
        if (selected) {
            val slot = editorContext?.getSelectedSlot()
            val context = editorContext
            val track = if (context != null) EditPageUtils.getModel(context).getTrackBySlot(slot) else null
            for (item in sortTrackItems(trackHelper.getTrackItems(), slot, track)) {
                item.setSelectedSlot(editorContext?.getSelectedSlot())
                item.setPlayTime((consoleBarApi!!.getPlayTimeState().LIZJ() as Number).toLong() * 1000)
                item.setModel(editorContext?.let { EditPageUtils.getModel(it) })
            }
        }
    }

    override fun setTrackVisibility(trackIds: Array<out TrackKey>, visible: Boolean) {
        val trackVisibility = getRenderConfig().trackVisibility
        val updated = LinkedHashMap<TrackKey, Boolean>(trackVisibility)
        for (id in trackIds) {
            updated[id] = visible
        }
        modify(AwS572S0100000_38_I1(updated, 241))
    }

    override fun setEditFlags(canAdd: Boolean?, canEdit: Boolean?, controller2: Boolean?, canSplit: Boolean?) {
        modify(EditFlagsReducer(canSplit, this, canAdd, canEdit, controller2))
    }

    override fun setMuted(muted: Boolean) {
        modify(AwS36S0010000_38_I1(muted, 8))
    }

    override fun setProgress(progress: Int) {
        modify(AwS38S0001000_38_I1(progress, 4))
    }

    override fun updateElementTransform(transform: ElementTransform?) {
        val centerAlignment = computeCenterAlignment(transform)
        val edgeAlignment = computeEdgeAlignment(transform)
        modify(AwS229S0300000_38_I1(transform, centerAlignment, edgeAlignment, 14))
    }

    fun applyCanvasSize(size: Size?) {
        if (size == null) return
        if (size.width > 0 && size.height > 0) {
            val context = editorContext
            if (context != null) {
                val ratio = EditPageUtils.getModel(context).canvasRatio
                if (ratio != null && !(ratio <= 0f)) {
                    val frame = CanvasSizeCalculator.fitSize(ratio, size.width, size.height)
                    modify(AwS229S0300000_38_I1(size, frame, ratio, 13))
                    updateCanvasLayout(size)
                    return
                }
            }
            modify(AwS572S0100000_38_I1(size, 239))
        }
    }

    private fun updateCanvasLayout(size: Size) {
        val container = scene?.mView ?: return
        val canvas = measureCanvasSize(container) ?: return
        if (!FeatureGate48.isEnabled()) return
        applyPreviewLayout(container, canvas)
    }

    private fun isTabletLayout(view: View?, previewContainer: PreviewContainerView?): Boolean {
        val config = view?.resources?.configuration ?: return false
        val previewView = previewContainer ?: return false
        return FeatureGate48.isEnabled() && config.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP && previewView.height > 0
    }

    fun applyPreviewLayout(container: View?, canvasSize: Size) {
        if (!isTabletLayout(container, findPreviewView(container))) return
        val context = editorContext ?: return
        val initSize = context.getMediaSession()?.mediaRuntimeApi?.initSize ?: PairIntInt(0, 0)
        if (initSize.first <= 0 || initSize.second <= 0 || canvasSize.height <= 0) return
        val sv = getPreviewSurfaceView() ?: return
        SurfaceSizeHelper.applyVideoSize(initSize.first, initSize.second, sv)
        sv.requestLayout()
        val params = sv.layoutParams as? ViewGroup.MarginLayoutParams
        if (!isLayoutUpToDate(sv, params)) {
            // Lay out again once the surface has taken its new size
            addLayoutListener(sv, container, canvasSize)
            return
        }
        val surfaceWidth = sv.width
        if (surfaceWidth <= 0) return
        SurfaceLayoutUtils.updateSurfaceLayout(context, initSize.first, initSize.second, surfaceWidth, canvasSize.height, sv, getRotation())
        refreshSurfaces(container, sv)
        container?.postOnAnimation(ARunnableS55S0300000_38_I1(this, container, sv, 10))
    }

    private fun measureCanvasSize(view: View?): Size? {
        val rootView = findPreviewView(view)?.rootView ?: (view?.rootView ?: return null)
        val canvasView = rootView.findViewById<View>(R.id.gpq) ?: return null
        val w = canvasView.width
        val height = canvasView.height
        if (w <= 0 || height <= 0) return null
        return Size(w, height)
    }

    /** Walks up at most [MAX_VIEW_DEPTH] levels of parents looking for the preview container. */
    private fun findPreviewView(view: View?): PreviewContainerView? {
        var depth = 0
        var current = view
        while (current != null && depth < MAX_VIEW_DEPTH) {
            if (current is PreviewContainerView) return current
            current = current.parent as? View
            depth++
        }
        return null
    }

    fun refreshSurfaces(container: View?, surfaceView: SurfaceView) {
        val context = editorContext ?: return
        val player = context.player
        player.refreshFrame(null)
        surfaceView.invalidate()
        container?.invalidate()
    }

    fun sortTrackItems(list: List<TrackItem>, slot: NLETrackSlot?, track: NLETrack?): List<TrackItem> {
        return ListUtils2.sortWith(AComparatorS371S0200000_35_I1(track, slot, 0), list)
    }

    private fun addLayoutListener(surfaceView: SurfaceView, container: View?, canvasSize: Size) {
        if (layoutListenerAdded) return
        layoutListenerAdded = true
        ViewUtils.addGlobalLayoutListener(surfaceView.viewTreeObserver, SurfaceLayoutListener(surfaceView, this, container, canvasSize))
    }

    private fun isLayoutUpToDate(surfaceView: SurfaceView, params: ViewGroup.MarginLayoutParams?): Boolean {
        if (params == null) return true
        return surfaceView.width == params.width && surfaceView.height == params.height &&
                surfaceView.left == params.leftMargin && surfaceView.top == params.topMargin
    }

    private fun computeCenterAlignment(params: ElementTransform?): CenterAlignment {
        if (params == null) return CenterAlignment(false, false)
        val previewSize = getRenderConfig().previewSize ?: return CenterAlignment(false, false)
        val centeredX = abs(params.centerX - previewSize.width / 2) <= DensityUtils.round(DimensionUtils.dp(1))
        val centeredY = abs(params.centerY - previewSize.height / 2) <= DensityUtils.round(DimensionUtils.dp(1))
        return CenterAlignment(centeredX, centeredY)
    }

    private fun computeEdgeAlignment(params: ElementTransform?): EdgeAlignment {
        if (params == null) return EdgeAlignment(false, false, false, false)
        if (params.rotation.toInt() % 90 != 0) return EdgeAlignment(false, false, false, false)
        val previewSize = getRenderConfig().previewSize ?: return EdgeAlignment(false, false, false, false)
        val canvasSize = getRenderConfig().canvasSize ?: return EdgeAlignment(false, false, false, false)
        val deltaX = (previewSize.width - canvasSize.width) / 2
        val deltaY = (previewSize.height - canvasSize.height) / 2
        val right = canvasSize.width + deltaX
        val bottom = canvasSize.height + deltaY
        val nyWidth: Float
        val nyHeight: Float
        // An odd number of quarter turns swaps the element's width and height
        if (params.rotation.toInt() / 90 % 2 == 0) {
            nyWidth = params.width
            nyHeight = params.height
        } else {
            nyWidth = params.height
            nyHeight = params.width
        }
        val nx = params.centerX - nyWidth / 2
        val ny = params.centerY - nyHeight / 2
        val nRight = nyWidth + nx
        val nBottom = nyHeight + ny
        return EdgeAlignment(abs(nx - deltaX) <= DensityUtils.round(DimensionUtils.dp(1)),
            abs(ny - deltaY) <= DensityUtils.round(DimensionUtils.dp(1)),
            abs(nRight - right) <= DensityUtils.round(DimensionUtils.dp(1)),
            abs(nBottom - bottom) <= DensityUtils.round(DimensionUtils.dp(1)))
    }

    private fun observeEditorState() {
        editorContext?.let { context ->
            context.getLiveDataHub().getLiveData("selected_nle_track_slot")?.observe(this, AObserverS223S0100000_35_I1(this, 58))
        }
        consoleBarApi?.getPlayTimeState()?.LJIIIZ(this, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 325))
        if (EpStateSetting.isEnabled()) epStateApi?.getEditorReadyState()?.observe(this, AObserverS223S0100000_35_I1(this, 59))
        else registerEditorListener()
    }

    fun registerEditorListener() {
        val listener = PreviewEditorListener(this)
        editorListener = listener
        editorContext?.addEditorListener(listener)
    }

    override fun getPlayerCanvasSize(): LiveState<Size> = selectState(PlayerCanvasSizeSelector)
    override fun getCanvasSize(): LiveState<Size> = selectState(CanvasSizeSelector)
    override fun getCanvasSizeFlow(): LiveState<Size> = selectState(CanvasSizeFlowSelector)

    override fun resetCanvasSize() {
        val size = ObjectHolder<PairIntInt>()
        size.element = editorContext?.getMediaSession()?.mediaRuntimeApi?.initSize
            ?: PairIntInt(0, 0)
        if (size.element.first == 0 || size.element.second == 0) {
            val context = editorContext
            val ratio = if (context != null) EditPageUtils.getModel(context).canvasRatio else 0.5625f
            size.element = PairIntInt(ScreenUtils5.getScreenWidth(), (ScreenUtils5.getScreenWidth() / ratio).toInt())
        }
        modify(AwS572S0100000_38_I1(size, 243))
    }

    override fun addTrackListener(listener: TrackListener) {
        if (listener is TrackItem) {
            val trackSelected = getRenderConfig().trackSelected
            modify(AwS572S0100000_38_I1(MapUtils2.plus(trackSelected, Pair(listener.getTrackKey(), true)), 238))
        }
        val helper = trackHelper
        if (!(helper.listeners as ArrayList).contains(listener)) {
            (helper.listeners as ArrayList).add(listener)
            helper.listeners = ArrayList(ListUtils2.sortWith(AComparatorS35S0000000_35_I1(37), helper.listeners))
        }
    }

    override fun removeTrackListener(listener: TrackListener) {
        trackHelper.listeners.remove(listener)
    }

    override fun addSelectedSlot(slot: PreviewWidget) {
        val widgets = getRenderConfig().widgets
        if (widgets.contains(slot)) return
        modify(AwS403S0200000_38_I1(widgets, slot, 44))
    }

    override fun removeSelectedSlot(slot: PreviewWidget) {
        val widgets = getRenderConfig().widgets
        if (widgets.contains(slot)) modify(AwS403S0200000_38_I1(widgets, slot, 45))
    }

    override fun getPreviewSurfaceView(): SurfaceView? = reuseSurfaceApi?.getSurfaceView()

    fun getDisplayBitmap(): Bitmap? {
        val useScaledImage: Boolean = DisplayImageConfig.useScaledImage.value
        if (!useScaledImage) {
            return editorContext?.getMediaSession()?.mediaRuntimeApi?.currDisplayImage
        }
        val canvasSize = getRenderConfig().canvasSize
        // Half the canvas width, or a quarter of the screen width when the canvas is not measured yet
        val imageWidth = canvasSize?.width?.div(2)?.takeIf { it > 0 } ?: (ScreenUtils5.getScreenWidth() / 4)
        return editorContext?.getMediaSession()?.mediaRuntimeApi?.getCurrDisplayImage(imageWidth)
    }

    override fun captureBitmap(result: (Bitmap?) -> Unit) {
        CoroutineLauncher.launch(ScopeFactory.create(AppDispatchers.main), null, null, CaptureBitmapCoroutine(this, result, null), 3)
    }

    override fun getRotation(): Int = getRenderConfig().rotation

    override fun hideOverlay() { modify(AFwS217S0000000_38_I1.`get$arr$`(83)) }

    override fun setPreviewVisible(visible: Boolean) { modify(AwS36S0010000_38_I1(visible, 9)) }

    override fun setCanvasReadyCallback(callback: (Boolean) -> Unit) {
        canvasReadyCallback = callback
    }

    override fun setSurfaceReadyCallback(callback: (Boolean) -> Unit) {
        canvasReadyCallback = callback
    }

    fun notifyCanvasReady(ready: Boolean) {
        canvasReadyCallback?.invoke(ready)
    }

    override fun runOnPlayerReady(block: () -> Unit) {
        CoroutineLauncher.launch(ScopeFactory.create(AppDispatchers.main), null, null, PlayerReadyCoroutine(this, block, null), 3)
    }

    override fun clearSelection() { modify(AFwS217S0000000_38_I1.`get$arr$`(82)) }

    override fun clearOverlay() { modify(AFwS217S0000000_38_I1.`get$arr$`(84)) }

    override fun setLockEnabled(locked: Boolean) { modify(AwS36S0010000_38_I1(locked, 10)) }
}

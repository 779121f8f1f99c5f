/*
 * Lets a CanvasPanel's control area be adjusted by sliding. Most RangeController calls are
 * delegated to panelView, and bindPanelListeners wires the panel's drag, height, level and preview
 * listeners. It also shows a one-time guide overlay on the preview layout. showSlideGuide adds the
 * overlay, registers slideGuideItem in panelView.listeners and posts a delayed hide on
 * mainHandler. dismissSlideGuide undoes those steps, and onDestroy clears any pending handler
 * work.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import app.lambda.LambdaAnimatorListener
import app.lambda.LambdaEventHandler
import app.lambda.LambdaObserver
import app.lambda.LambdaRunnable

import com.bytedance.als.MutableLiveValue
import com.bytedance.bpea.transmit.delegate.BPEAHandler

import kotlin.jvm.internal.AwS21S0010000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

@Suppress("UNCHECKED_CAST")
class SlideAdjustPanel(
    override val diContainer: DiContainer,
    private val sceneHost: ParentScene,
    private val panelView: CanvasPanel,
    private val initialHeight: Int,
    private val maxHeight: Int
) : BaseComponent2(diContainer),
    RangeController,
    DiContainerOwner,
    EditScope {

    override val type = PanelType6.CANVAS_ADJUST

    /**
     * Starts from the stored control view height. PanelHeightListener writes each new height here,
     * and indexEvent exposes it to observers.
     */
    val heightLive = MutableLiveValue(EditorProPrefs.getControlViewHeight())
    override val indexEvent: LiveValue<Int>
        get() = heightLive

    fun asRootPanel(): RangeController = this

    override val speedInfo: EditScope get() = this

    /**
     * The two lazyInject APIs are used without null checks. The nullable injectLazy APIs are
     * checked with ?. at every use.
     */
    val previewPanelApi: EditorPreviewApi by lazyInject(diContainer, EditorPreviewApi::class.java, null)
    private val trackApi: EditorSubtitleApi by lazyInject(diContainer, EditorSubtitleApi::class.java, null)
    private val epLoaderApi: EditorProLoaderApi? by injectLazy(diContainer, EditorProLoaderApi::class.java, null)
    private val epStateApi: CaptionResult? by injectLazy(diContainer, CaptionResult::class.java, null)
    val stickerApi: EditorProStickerEngineApi? by injectLazy(diContainer, EditorProStickerEngineApi::class.java, null)
    val generatingApi: MaskResult? by injectLazy(diContainer, MaskResult::class.java, null)
    private val epPanelApi: MusicResult2? by injectLazy(diContainer, MusicResult2::class.java, null)

    /**
     * Each value is created on first access, and the getters below cast it to its expected type.
     */
    private val bottomPanelObserverLazy = lazy(AwS526S0100000_23_I1(this, 1222))
    private val slideGuideItemLazy = lazy(AwS526S0100000_23_I1(this, 1224))
    private val controlHeightCallbackLazy = lazy(AwS526S0100000_23_I1(this, 1223))

    private val slideGuideItem: SlideGuideItem
        get() = slideGuideItemLazy.value as SlideGuideItem
    private val bottomPanelObserver: Observer<Boolean>
        get() = bottomPanelObserverLazy.value as Observer<Boolean>
    val controlHeightCallback: ControlHeightCallback
        get() = controlHeightCallbackLazy.value as ControlHeightCallback

    var controlHeightIndex: Int = 0
    var lastPanelHeight: Int = 0

    override val currentIndex: Int
        get() = controlHeightIndex

    override val canScrollPanel: Boolean
        get() = false

    /**
     * The canvas size is observed only while this component is at least STARTED. The guide flag is
     * also marked here, so hasShownSlideGuide becomes true on entry even if showSlideGuide never
     * runs.
     */
    override fun onEnterPanel(extra: List<String>?, data: ClipListData?): Boolean {
        previewPanelApi.canvasSize?.observeInState(this, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 925))
        EditorProPrefs.markFlagShown("has_show_slide_adjust_guide")
        return true
    }

    override fun onProcess(info: TextListData, extra: List<String>?): Boolean = false

    override fun isPanelCollapsible(): Boolean = false

    /**
     * Set by showSlideGuide and not cleared by dismissSlideGuide.
     */
    var guideShown = false

    /**
     * Carries the delayed guide hide, which is cancelled in dismissSlideGuide and onDestroy.
     */
    private val mainHandler: Handler = BPEAHandler(Looper.getMainLooper())
    var guideView: SlideGuideView? = null

    /**
     * Reads the same preference key that onEnterPanel and showSlideGuide write.
     */
    override val hasShownSlideGuide: Boolean
        get() = EditorProPrefs.isFlagShown("has_show_slide_adjust_guide")

    /**
     * Uses the shared controlHeightCallback, whereas selectItem wraps the caller's callback in a
     * ControlHeightActionCallback.
     */
    override fun setSelectedItem(value: ControlHeightState) {
        panelView.setControlHeight(
            value.value,
            controlHeightCallback
        )
    }

    override val itemCount: Int
        get() = panelView.controlAreaHeight

    override fun selectItem(value: ControlHeightState, callback: () -> Unit) {
        panelView.setControlHeight(value.value, ControlHeightActionCallback(this, callback))
    }

    override fun scrollToIndex(
        index: Int,
        forceInvoke: Boolean,
        callback: () -> Unit
    ) {
        panelView.scrollToIndex(index, forceInvoke, callback)
    }

    override fun finishDrag() {
        panelView.finishDrag()
    }

    /**
     * Does not change the panel's own drag state. It only scrolls the track, and does nothing when
     * the track view is not a FrameScroller.
     */
    override fun setDragEnabled(enabled: Boolean) {
        (trackApi.trackView() as? FrameScroller)?.scrollSelectTrackToFirst(enabled)
    }

    override fun resetSelection() {
        (trackApi.trackView() as? FrameScroller)?.scrollToSelectSlotTrack()
    }

    /**
     * Clearing guideView first makes repeated calls no-ops. removeCallbacksAndMessages(null) drops
     * the pending hide runnable along with any other queued work. Without animation, the view is
     * detached at once; otherwise it fades out over 300 ms, with the listener receiving the view.
     */
    override fun dismissSlideGuide(animated: Boolean) {
        val view = guideView
        if (view != null) {
            guideView = null
            (panelView.listeners as ArrayList<SlideGuideItem>).remove(slideGuideItem)
            mainHandler.removeCallbacksAndMessages(null)
            if (!animated) {
                view.animate().cancel()
                val previewLayout = panelView.previewLayout
                if (previewLayout is ViewGroup) {
                    ViewUtils.removeFromParent(view, previewLayout)
                }
                return
            }
            view.animate()
                .alpha(0f)
                .setDuration(300L)
                .setListener(LambdaAnimatorListener(this, view, 4))
                .start()
        }
    }

    /**
     * Sorted index 0 maps to MIN, and every other index, including negative ones, maps to MAX.
     */
    override fun controlHeightState(): ControlHeightState {
        if (panelView.curSortedControlHeightIndex == 0) {
            return ControlHeightState.MIN
        }
        return ControlHeightState.MAX
    }

    fun bindPanelListeners() {
        val cp = panelView
        cp.setGrabberViewStateChangeListener(PanelStateListener(cp, this))
        cp.setControlHeightChangeListener(PanelHeightListener(cp, this))
        cp.setGrabberLevelChangeListener(GrabberLevelListener)
        cp.setPreviewHeightChangeListener(PreviewHeightListener(this))

        // Bottom panel visibility comes from epPanelApi when it is injected, otherwise from the
        // scene state key. Nothing is observed if editorScene() or the chosen source is null.
        editorScene()?.let {
            val panelApi = epPanelApi
            val bottomObs = if (panelApi != null) {
                panelApi.bottomPanelShowing()
            } else {
                it.sceneState().liveDataOf("is_bottom_panel_showing")
            }
            bottomObs?.observe(this, bottomPanelObserver)
        }
    }

    fun showSlideGuide(selectedViewHeight: Int) {
        guideShown = true

        // The width is selectedViewHeight less 12 dp on each side. For example, at 3 px per dp
        // that is 600 − 72 = 528 px, which is also the text's maxWidth.
        val leftRightPadding = DimenUtils5.dpToPx(12f) * 2
        val centerTextMaxWidth = selectedViewHeight - leftRightPadding

        val ctx = sceneHost.requireSceneContext()
        val guideView = SlideGuideView(ctx)
        val contentWidth = centerTextMaxWidth

        val layoutParams = FrameLayout.LayoutParams(
            contentWidth,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        layoutParams.bottomMargin = DimenUtils5.dpToPx(12f)
        ViewHelper.prepareView(guideView)
        guideView.layoutParams = layoutParams

        guideView.textView.let { tv ->
            tv.gravity = Gravity.CENTER
            tv.maxWidth = centerTextMaxWidth
            tv.setTuxFont(52)
            tv.text = ContextHelper.getContext(this).getString(2131835933)
        }

        guideView.guideIcon.layoutParams.let { lp ->
            lp.width = DimenUtils5.dpToPx(20f)
            lp.height = DimenUtils5.dpToPx(20f)
        }

        ViewHelper.prepareView(guideView)
        // Starts fully transparent so the 300 ms animation fades it in.
        guideView.alpha = 0f

        (panelView.previewLayout as? ViewGroup)?.addView(guideView)
        guideView.animate()
            .alpha(1f)
            .setDuration(300)
            .start()
        this.guideView = guideView

        EditorProPrefs.markFlagShown("has_show_slide_adjust_guide")

        (panelView.listeners as ArrayList<SlideGuideItem>).add(slideGuideItem)
        // Hide the guide again after three seconds.
        ViewUtils.postDelayed(3000L, mainHandler, LambdaRunnable(this, 127))
    }

    override fun shouldDeferOnLoad(extra: List<String>?): Boolean = false

    override val apiComponent: ApiComponent get() = asRootPanel()

    override fun onCreate() {
        super.onCreate()
        epStateApi?.stateFlag()?.observe(this, LambdaObserver(this, 272))
        epStateApi?.stateEvent()?.observe(this, LambdaEventHandler(this, 300))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending guide hide from running after destruction.
        mainHandler.removeCallbacksAndMessages(null)
    }

    private val guideListener = GuideListener(this)

    fun getCurrentSlideParam(): ClipListData? {
        // Returns null when the loader API is absent or its state holds no value.
        return epLoaderApi?.loaderState()?.value?.clipListData
    }

    /**
     * Compares raw screen coordinates with the view's on-screen box, using measured size, and
     * counts the edges as inside. For a view at (100, 200) measuring 50×40, a touch at (150, 240)
     * counts as inside.
     */
    fun isTouchInsideView(ev: MotionEvent, view: View?): Boolean {
        if (view == null) return false
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        return x >= loc[0] && x <= loc[0] + view.measuredWidth && y >= loc[1] && y <= loc[1] + view.measuredHeight
    }

    fun updateTrackGuide(show: Boolean) {
        trackApi.updateTrack(AwS21S0010000_23_I1(show, 45))
    }
}

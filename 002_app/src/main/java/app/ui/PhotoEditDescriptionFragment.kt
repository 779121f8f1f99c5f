/*
 * Drives a two-state photo description panel that switches between a collapsed preview and a full
 * description. onActivityCreated may inflate an extra layout into the container from
 * rootViewProvider, then finds the child views, routes their clicks to currentActions() and sizes
 * the panels from the bottom inset. It then subscribes to fields of the scene state, and each
 * subscription feeds bindDescription, updatePanelVisibility or updateDotIndicator. onDestroyView
 * cancels the animator, resets the panels, detaches the extra layout and clears its references, so
 * the next onActivityCreated inflates that layout again.
 */
package app.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.click.TrackedClickListener
import clickguard.ClickGuardWrapper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import inset.DmConfig
import kotlin.text.Regex
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * 照片编辑描述面板 Fragment。
 *
 * 提供照片编辑描述的双状态面板（折叠/展开），包含描述预览、轮播点指示器、滑动提示等 UI。
 */
public class PhotoEditDescriptionFragment(
    /** 根视图容器提供者 */
    private val rootViewProvider: () -> ViewGroup?
) : BaseFragment2<PhotoEditDescriptionSceneStates, PhotoEditDescriptionSceneActions>() {

    /**
     * The provider always returns null here, so no extra layout is inflated and rootView and
     * bottomPanelView stay null; the panel height step in onActivityCreated is then skipped.
     */
    constructor() : this(rootViewProvider = { null })

    /**
     * Lives in the extra layout added to the provider's container, not in this fragment's own
     * view.
     */
    private var bottomPanelView: View? = null
    private var rootView: View? = null
    private var descriptionView: View? = null
    private var swipeHintView: View? = null
    private var collapsedPanelView: View? = null
    private var headerText: TuxTextView? = null
    private var titleText: TuxTextView? = null
    private var descriptionText: TuxTextView? = null
    private var previewView: View? = null
    private var dotIndicatorContainer: View? = null
    private var previewController: PreviewController6? = null
    private var dotIndicator: DotIndicatorV3? = null

    private var panelAnimator: ValueAnimator? = null
    /**
     * Becomes true once the swipe hint text is switched off; the bottomModeAnimated binding
     * re-applies it with the new animation flag.
     */
    private var panelVisible: Boolean = false
    private var sceneVisible: Boolean = false
    private var lastSceneShown: Boolean? = null
    private var isDotIndicatorShown: Boolean = false
    /**
     * Null means no visibility has been applied yet, so the first updateDotIndicator call always
     * shows or hides the container.
     */
    private var dotIndicatorShownState: Boolean? = null
    /**
     * Last count passed to setCount; null forces the next visible update to call it.
     */
    private var lastImageCount: Int? = null

    // ========== View 初始化 ==========

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewGroup {
        val view = ViewUtils.inflate(inflater, R.layout.ext, container, false) as ViewGroup
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Guard so a repeated onActivityCreated does not add a second copy of the extra layout
        // while rootView is still held.
        if (rootView == null) {
            val container = rootViewProvider()
            if (container != null) {
                // Inflates with an inflater built from the scene context rather than the
                // fragment's inflater.
                val themed = ViewUtils.layoutInflaterFrom(requireSceneContext())
                val inflated = ViewUtils.inflate(themed, R.layout.exu, container, false)
                container.addView(inflated)
                rootView = inflated
                bottomPanelView = inflated.findViewById(R.id.r60)
            }
        }

        descriptionView = requireViewById(R.id.r6b)
        swipeHintView = requireViewById(R.id.r5x)
        collapsedPanelView = requireViewById(R.id.r6f)
        headerText = requireViewById(R.id.r6h)
        titleText = requireViewById(R.id.r6i)
        descriptionText = requireViewById(R.id.r6e)
        previewView = requireViewById(R.id.r69)
        dotIndicatorContainer = requireViewById(R.id.r5z)
        dotIndicator = requireViewById<DotIndicatorV3>(R.id.r5y)
        dotIndicator?.setBackgroundStyle(DotIndicatorStyle.BLUR)
        dotIndicator?.setLifecycleOwner(this)
        dotIndicator?.let { v ->
            val listener = View.OnClickListener { currentActions().onDotIndicatorClick() }
            // 开关打开时先包一层 ClickGuardWrapper，再统一包一层 TrackedClickListener
            val guarded = if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
            val tracked = TrackedClickListener(guarded)
            if (OfflineModeProvider.instance.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(v)
            }
            v.setOnClickListener(tracked)
        }

        collapsedPanelView?.let { v ->
            ViewUtils.bindClickListener(View.OnClickListener { currentActions().onDescriptionPreviewClick() }, v)
        }
        swipeHintView?.let { v ->
            ViewUtils.bindClickListener(View.OnClickListener { currentActions().onSwipeHintClick() }, v)
        }
        // Text changes go straight to the action; dismiss reasons are forwarded with 0L and 0 as
        // the extra arguments.
        previewController = previewView?.let { v ->
            PreviewController6(
                v,
                currentActions().onInputTextChanged,
                { reason: Int -> currentActions().onInputPanelDismiss(reason, 0L, 0) },
                { },
            )
        }

        // Example with made-up values: an inset of 120 and an insetOffset of 20 give descMargin
        // 100, so the description sits 100 plus descriptionBottomMargin above the bottom, and the
        // bottom panel is 120 plus panelExtraHeight tall.
        val inset = getBottomInset()
        val descMargin = inset - PhotoEditDescriptionLayout.insetOffset
        bottomPanelView?.let { panel ->
            val params = panel.layoutParams?.apply { height = inset + PhotoEditDescriptionLayout.panelExtraHeight }
            ViewUtils.setLayoutParams(panel, params)
        }
        applyBottomMargin(PhotoEditDescriptionLayout.descriptionBottomMargin + descMargin, descriptionView)
        applyBottomMargin(0, bottomPanelView)
        applyBottomMargin(descMargin + PhotoEditDescriptionLayout.collapsedBottomMargin, collapsedPanelView)
        // Applies the placeholder already in the state; the descPlaceholder observer below keeps
        // it current afterwards.
        previewController?.setPlaceholder(flowState().value.descPlaceholder)

        // These observers only run while the lifecycle is at least STARTED.
        observeState(flowState(), PhotoEditDescriptionSceneStates::uiState, Lifecycle.State.STARTED) { uiState ->
            bindDescription(uiState, flowState().value.descPlaceholder)
        }

        observeState(
            flowState(), PhotoEditDescriptionSceneStates::dotIndicatorProgress, Lifecycle.State.STARTED
        ) { progress ->
            progress?.let { (index, offset) -> dotIndicator?.setProgress(index, offset) }
        }

        // Re-applies the current panelVisible with the new animation flag and does not change
        // visibility itself.
        bindState(flowState(), PhotoEditDescriptionSceneStates::bottomModeAnimated) { animated ->
            updatePanelVisibility(panelVisible, animated)
        }
        observeState(
            flowState(), PhotoEditDescriptionSceneStates::showSwipeHintText, Lifecycle.State.STARTED
        ) { showSwipeHint ->
            if (!showSwipeHint) {
                // Turning the hint text off forces the panel visible without animation, then
                // reports that the nudge has finished.
                panelVisible = true
                sceneVisible = false
                updatePanelVisibility(true, false)
                currentActions().onSwipeHintNudgeFinished()
            }
        }
        // Both indicator observers read the other field from the current state, so the indicator
        // always reflects both values.
        observeState(flowState(), PhotoEditDescriptionSceneStates::imageCount, Lifecycle.State.STARTED) {
            updateDotIndicator(it, flowState().value.dotIndicatorVisible)
        }
        observeState(
            flowState(), PhotoEditDescriptionSceneStates::dotIndicatorVisible, Lifecycle.State.STARTED
        ) { visible ->
            updateDotIndicator(flowState().value.imageCount, visible)
        }
        observeState(flowState(), PhotoEditDescriptionSceneStates::descPlaceholder, Lifecycle.State.STARTED) { text ->
            previewController?.setPlaceholder(text)
            bindDescription(flowState().value.uiState, text)
        }
    }

    override fun onDestroyView() {
        // Cancelled first so no running animation keeps working on views that are about to be
        // detached.
        panelAnimator?.cancel()
        dotIndicatorContainer = null
        dotIndicator = null
        lastImageCount = null
        dotIndicatorShownState = null
        // Panels are reset before the extra layout is removed from its parent.
        listOf(bottomPanelView, descriptionView, collapsedPanelView).forEach { PanelAnimator.reset(it) }
        val parent = rootView?.parent
        if (parent is ViewGroup) {
            ViewUtils.removeView(rootView, parent)
        }
        rootView = null
        bottomPanelView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // 输入面板仍在显示时收起，并以类型 3 通知关闭
        previewController?.takeIf { it.isInputPanelShown }?.apply {
            hideInputPanel()
            onInputPanelDismiss.invoke(3)
        }
    }

    /**
     * Each span processor gets the previous processor's output and the same extras, in list order.
     * Runs of two or more newlines, including whitespace between them, collapse to one: "a\n
     * \n\nb" becomes "a\nb".
     */
    fun bindDescription(uiState: PhotoEditDescriptionUiState, fallback: CharSequence?) {
        var text = uiState.text
        val extras: List<AVTextExtraStruct> = uiState.textExtras
        for (processor in SpanProcessors.processors) {
            text = processor.process(text, extras)
        }
        val processed = b0.LJLJJL(text.replace(Regex("(\\n\\s*){2,}"), "\n"), '\n')
        // Blank text shows the fallback in two lines with the a02 colour attribute; real text gets
        // three lines and the er attribute; an unresolved colour becomes 0.
        val hasText = !processed.isBlank()
        descriptionText?.apply {
            setText(if (hasText) processed else fallback)
        }
        descriptionText?.setMaxLines(if (hasText) 3 else 2)
        descriptionText?.apply {
            val color = AttrResolver.resolveColor(
                if (hasText) R.attr.er else R.attr.a02,
                requireSceneContext()
            )
            setTextColor(color ?: 0)
        }
    }

    /**
     * Only showing cancels panelAnimator; hiding leaves it running. The bottom panel and the
     * description use the DESCRIPTION state, while the collapsed preview uses COLLAPSED.
     */
    fun updatePanelVisibility(visible: Boolean, animate: Boolean) {
        if (visible) {
            panelAnimator?.cancel()
        }
        PanelAnimator.animate(bottomPanelView, PanelState18.DESCRIPTION, visible, animate)
        PanelAnimator.animate(descriptionView, PanelState18.DESCRIPTION, visible, animate)
        PanelAnimator.animate(collapsedPanelView, PanelState18.COLLAPSED, visible, animate)
        // The swipe hint only takes clicks and focus while the panel is visible.
        swipeHintView?.apply { isClickable = visible; isFocusable = visible }
    }

    fun updateDotIndicator(imageCount: Int, visible: Boolean) {
        // Returns with no effect after onDestroyView has cleared the indicator.
        val indicator = dotIndicator ?: return
        // A single image hides the container even when visible is true; the hide runs only if the
        // container was not already marked hidden.
        if (!visible || imageCount <= 1) {
            if (dotIndicatorShownState != false) {
                dotIndicatorShownState = false
                dotIndicatorContainer?.let { ViewVisibility3.hide(it) }
            }
            return
        }
        // Count changes alone reach setCount, so 3 followed by 3 again skips it.
        if (lastImageCount == null || lastImageCount != imageCount) {
            lastImageCount = imageCount
            indicator.setCount(imageCount)
        }
        if (dotIndicatorShownState != true) {
            dotIndicatorShownState = true
            dotIndicatorContainer?.let { ViewVisibility3.show(it) }
        }
    }

    companion object {
        /**
         * With a layout config and the flag on, the inset is bar height plus extra height; in
         * every other case it comes from ExposureCounter.
         */
        fun getBottomInset(): Int =
            DmConfig.layoutConfig?.let { config ->
                if (FeatureFlags61.isEnabled()) config.getBarHeight() + LayoutConfig4.getExtraHeight()
                else ExposureCounter.getBottomHeight()
            } ?: ExposureCounter.getBottomHeight()

        /**
         * Only FrameLayout params are changed; null views, other param types and an unchanged
         * margin make it a no-op.
         */
        fun applyBottomMargin(value: Int, view: View?) {
            if (view == null) return
            val params = view.layoutParams as? FrameLayout.LayoutParams ?: return
            if (params.bottomMargin == value) return
            // ORs in Gravity.BOTTOM (80) so the margin is measured from the bottom edge.
            params.gravity = params.gravity or 80
            params.bottomMargin = value
            ViewUtils.setLayoutParams(view, params)
        }
    }
}

/*
 * Shows a hint frame for stickers whose model asks for one, and clears it on drags, scaling,
 * releases, loss of focus, a reset signal or a tap. All state goes through one
 * StateHolder<StickerLayoutState>. The handler writes layout and visibility into it, and the
 * StickerHintView built in createHintView observes it to hide or re-layout itself. onStickerShown
 * ensures the hint view exists, posts the hint geometry, then calls scheduleDismiss. dismissHint
 * only acts while the state reports showing. onDown records that flag so onSingleTapConfirmed can
 * consume the tap. Depending on FeatureFlags52.lazyInitMode, the store and view come from lazy
 * slots or are cached on first access.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import online.lihon.tiktok.R

/**
 * Shows a hint frame around a sticker when it is shown and hides it again on taps,
 * drags, scaling, releases or when the focused sticker loses focus.
 */
class StickerTouchHandler(
    val context: Context,
    val stickerArea: FrameLayout,
    val containerLayer: FrameLayout,
    val lifecycleOwner: LifecycleOwner,
    val listener: EditService2,
    ownerParams: AbilityProvider4
) : BaseTouchView(), GestureListener {

    // --- Sticker models via AbilityProvider4 ---
    val lazyStickerModels: Slot4<List<StickerItem7>> =
        LazyFactory.create { ownerParams.stickerItems() }

    // --- Layout config via AbilityProvider4 ---
    val lazyLayoutConfig: Slot4<ScreenConfig> =
        LazyFactory.create { ownerParams.screenConfig() }

    // --- Overlay instance via AbilityProvider4 ---
    val lazyOverlay: Slot4<*> =
        LazyFactory.create { ownerParams.hintOverlay() }

    // Negative values build the state store and hint view through lazy holders instead of on first access.
    val lazyFlag: Int = FeatureFlags52.lazyInitMode
    /**
     * Non-null only when lazyFlag is negative. getStateStore dereferences it with !! in that case.
     */
    val lazyStateStore: Slot4<StateHolder<StickerLayoutState>>? =
        if (lazyFlag < 0) LazyFactory.create { StateHolder(StickerLayoutState(0)) } else null
    @JvmField
    var stateStore: StateHolder<StickerLayoutState>? = null

    // --- Touch helper via AbilityProvider4 ---
    val lazyTouchHelper: Slot4<*> =
        LazyFactory.create { ownerParams.touchHelper() }

    // --- Animator via AbilityProvider4 ---
    val lazyAnimator: Slot4<DeferredRunner?> =
        LazyFactory.create { ownerParams.deferredRunner() }

    // --- Lazy hint view (flag-gated) ---
    val lazyHintView: Slot4<StickerHintView>? =
        if (lazyFlag < 0) LazyFactory.create { createHintView() } else null
    @JvmField
    var hintView: StickerHintView? = null

    // --- State tracking ---
    var lastStickerIndex = -1
    /**
     * Holds the job from the latest scheduleDismiss so a newer call or dismissHint can cancel it.
     */
    var scheduledJob: CoroutineJob? = null
    var pendingRect: RectF? = null
    /**
     * Captured in onDown so a tap is judged by whether the hint was showing when the finger went
     * down, not after.
     */
    var selectableOnDown: Boolean = false

    // --- Touch handler priority ---
    override fun getPriority(): Int = 100

    init {
        // Each emission of the reset selector while the owner is at least STARTED dismisses the
        // hint with animation.
        getStateStore().select(ResetSelector.INSTANCE).observe(lifecycleOwner, Lifecycle.State.STARTED) {
            dismissHint(true)
        }
    }

    // --- StickerCallback implementation ---

    override fun onStickerShown(index: Int, type: StickerType, x: Float, y: Float, rect: RectF, offsetY: Float) {
        // Stickers with no model, or whose model reports no hint, are ignored and leave the
        // tracked index untouched.
        val model = StickerLookup.find(index, lazyStickerModels.value)
        if (model == null || !model.showsHint()) return

        // Creates the hint view first so its observers exist before the state below changes.
        getHintView()

        lastStickerIndex = index
        pendingRect = null

        val stickerModel = StickerLookup.find(index, lazyStickerModels.value)?.baseModel()
        // A missing base model means no scaling, using a factor of 1.0.
        val scale = stickerModel?.scale ?: 1.0f

        showStickerHint(rect, type, 1.0f, scale, offsetY, null)
        scheduleDismiss(type, 3000L)
    }

    override fun onStickerRemoved(index: Int) {}

    override fun onStickerDragged(x: Float, index: Int, rect: RectF) {
        dismissHint(true)
    }

    override fun onStickerScaled(index: Int, x: Float, y: Float, rect: RectF) {
        dismissHint(true)
    }

    override fun onStickerAdded(index: Int) {}

    override fun onTapIndexChanged(index: Int) {}

    override fun onLayoutReset() {}

    /**
     * Only the sticker whose hint was last shown can dismiss it by losing focus.
     */
    override fun onStickerFocusChanged(index: Int, hasFocus: Boolean) {
        if (!hasFocus && index == lastStickerIndex) {
            dismissHint(true)
        }
    }

    override fun onStickerReleased(index: Int) {
        dismissHint(true)
    }

    override fun onIndexChanged(index: Int) {}

    override fun onModeChanged(index: Int, type: StickerType) {}

    override fun onStickerTouched(index: Int, type: StickerType, x: Float, y: Float) {}

    override fun onRotateStart() {}
    override fun onScaleStart() {}
    override fun onPanStart() {}
    override fun onPanEnd() {}

    // --- Touch handler implementation ---

    override fun onGestureStart() {}

    override fun onGestureEnd() {}

    override fun onRawTouch(event: MotionEvent?) {}

    /**
     * Returns whether this instance is a ConsumingTouchHandler.
     */
    override fun onDown(event: MotionEvent): Boolean {
        selectableOnDown = getStateStore().state.showing
        return (this as Any) is ConsumingTouchHandler
    }

    /**
     * Dismisses without animation and consumes the tap only if the hint was showing at the
     * matching onDown.
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        if (selectableOnDown) {
            dismissHint(false)
        }
        return selectableOnDown
    }

    // --- Hint timing ---

    fun scheduleDismiss(type: StickerType, delayMillis: Long) {
        // Cancels any earlier deferred run, then defers a state update that sets the sticker type.
        lazyAnimator.value?.cancel()
        lazyAnimator.value?.schedule {
            getStateStore().update({ it.copy(type = type) }, true)
        }
        // Only one delayed task is kept, because a new call cancels the previous job before
        // launching DelayedHintTask with the given delay.
        scheduledJob?.cancel(null)
        scheduledJob = CoroutineLauncher.launch(
            CoroutineScopeFactory.createScope(),
            null,
            null,
            DelayedHintTask(delayMillis, this, type, null),
            3
        )
    }

    fun dismissHint(animate: Boolean) {
        // When the hint is not showing, jobs and the deferred runner are left alone.
        if (!getStateStore().state.showing) return

        scheduledJob?.cancel(null)
        pendingRect = null
        lazyAnimator.value?.cancel()
        getStateStore().update({ it.copy(showing = false, animate = animate) }, true)
    }

    /**
     * Unlike dismissHint, this runs whatever the showing flag says, leaves scheduledJob running
     * and does not set animate.
     */
    fun clearHint(animate: Boolean) {
        pendingRect = null
        lazyAnimator.value?.cancel()
        getStateStore().update({ it.copy(showing = false) }, true)
    }

    // --- View getters ---

    fun getStateStore(): StateHolder<StickerLayoutState> {
        if (lazyFlag < 0) {
            return lazyStateStore!!.value
        }
        // With the flag zero or positive, the first call creates the store with
        // StickerLayoutState(0) and caches it, so the handler and the hint view share it.
        return stateStore ?: StateHolder<StickerLayoutState>(StickerLayoutState(0)).also { stateStore = it }
    }

    fun getHintView(): StickerHintView {
        if (lazyFlag < 0) {
            return lazyHintView!!.value
        }
        // With the flag zero or positive, the view is built once and then reused from the hintView
        // field.
        return hintView ?: createHintView().also { hintView = it }
    }

    /**
     * Builds the hint view, binds it to the shared state store and adds it to the container layer.
     */
    fun createHintView(): StickerHintView {
        val view = StickerHintView(context, listener)
        // Gives the view this handler's own store, so every update made here reaches its
        // observers.
        view.stateSource = getStateStore()
        view.owner = lifecycleOwner

        view.stateSource.select(HintVisibleSelector.INSTANCE).observe(view.owner, Lifecycle.State.STARTED) {
            // Only a false value changes visibility, setting it to GONE.
            if (it == false) view.visibility = View.GONE
        }

        view.stateSource.select(LayoutChangeSelector.INSTANCE).observe(view.owner, Lifecycle.State.STARTED) {
            if (it == true) view.requestLayout()
        }

        view.stateSource.select(TapIndexSelector.INSTANCE).observe(view.owner, Lifecycle.State.STARTED) {
            view.requestLayout()
        }

        view.stateSource.select(DragStateSelector.INSTANCE).observe(view.owner, Lifecycle.State.STARTED) {
            view.requestLayout()
        }

        view.stateSource.select(ScaleSelector.INSTANCE).observe(view.owner, Lifecycle.State.STARTED) {
            view.requestLayout()
        }

        view.stateSource.select(ModeSelector.INSTANCE).observe(view.owner, Lifecycle.State.STARTED) {
            view.requestLayout()
        }

        view.stateSource.select(FocusSelector.INSTANCE).observe(view.owner, Lifecycle.State.STARTED) {
            view.requestLayout()
        }

        view.stateSource.select(ModelSelector.INSTANCE).observe(view.owner, Lifecycle.State.STARTED) {
            view.requestLayout()
        }

        // The view fills the container layer because -1 is MATCH_PARENT.
        containerLayer.addView(view, FrameLayout.LayoutParams(-1, -1))
        return view
    }

    // --- Content-based hint size resolver ---

    fun isTextHintEligible(type: StickerType): Boolean {
        // A null session or text config counts as not eligible.
        return type == StickerType.TEXT &&
            listener.currentSession()?.textConfig()?.clipToBounds == true
    }

    // --- showStickerHint ---

    fun showStickerHint(rect: RectF, type: StickerType, alpha: Float, scale: Float, offsetY: Float, text: String?) {
        getHintView()
        // Bounds hold the sticker area's insets within the container: left, top, right gap and
        // bottom gap. Screen-offset example: container at y=100 with height 1000, sticker area at
        // y=250 with height 600. That gives top = 250-100 = 150 and bottom = 1000+100-250-600 =
        // 250.
        val containerBounds: Rect = if (lazyLayoutConfig.value.useScreenOffset) {
            val stickerLocation = IntArray(2)
            stickerArea.getLocationOnScreen(stickerLocation)
            val containerLocation = IntArray(2)
            containerLayer.getLocationOnScreen(containerLocation)
            Rect(
                stickerArea.left,
                stickerLocation[1] - containerLocation[1],
                containerLayer.right - stickerArea.right,
                containerLayer.height + containerLocation[1] - stickerLocation[1] - stickerArea.height
            )
        } else {
            // Without screen offsets, both views' own layout edges are used, which assumes they
            // share a parent.
            Rect(
                stickerArea.left,
                stickerArea.top,
                containerLayer.right - stickerArea.right,
                containerLayer.bottom - stickerArea.bottom
            )
        }

        // Each edge of the rect is shifted by the sticker area's left/top offset and pushed
        // outward by 8dp. Example with left 20 and padding p: left 100 becomes 80-p and right 300
        // becomes 280+p. This mutates the caller's RectF.
        if ((StickerFlags.sizedHintEnabled.value as Boolean) || isTextHintEligible(type)) {
            val padding = DpConverter.dpToPx(8.0f)
            rect.left -= stickerArea.left + padding
            rect.right += padding - stickerArea.left
            rect.top -= stickerArea.top + padding
            rect.bottom += padding - stickerArea.top

            // When donation sizing is gated off, the base size is a dimension resource in dp. If
            // reading it throws, 200 is used.
            val baseSize = if (type == StickerType.DONATION) {
                if (DonationFeatureGate.isEnabled()) {
                    HintSizeResolver.baseSize(StickerType.DONATION)
                } else {
                    try {
                        context.resources.getDimension(R.dimen.v9) / context.resources.displayMetrics.density
                    } catch (_: Throwable) { 200.0f }
                }
            } else {
                HintSizeResolver.baseSize(type)
            }

            // Example: base 100 with scale 1.5 gives 100*1.5+8 = 158.
            val totalHintSize = baseSize * scale + 8.0f
            getStateStore().update(TextHintState(
                containerBounds,
                type,
                rect,
                offsetY,
                totalHintSize,
                text,
                alpha
            ), true)
        } else {
            // Same shift as the sized branch, but with 10dp of slop and no size value.
            val hitSlop = DensityUtils3.dpToPx(10.0f)
            rect.left -= stickerArea.left + hitSlop
            rect.right += DensityUtils3.dpToPx(10.0f) - stickerArea.left
            rect.top -= stickerArea.top + DensityUtils3.dpToPx(10.0f)
            rect.bottom += DensityUtils3.dpToPx(10.0f) - stickerArea.top
            getStateStore().update(PlainHintState(
                containerBounds,
                type,
                rect,
                offsetY,
                text,
                alpha
            ), true)
        }
    }
}

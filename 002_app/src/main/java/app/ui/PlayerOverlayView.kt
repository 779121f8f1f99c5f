/*
 * Builds the overlay laid over a player, with loading, error and retry groups, primary and
 * secondary buttons, a bottom bar, a seek bar, a net speed label and a mask. Construction inflates
 * the layout, looks up each child, hides the three groups, and wires the click, seek and touch
 * listeners. Showing and hiding the mask runs through OverlayAnimator on the root layout.
 * notifyStateIfChanged reports the mask's visibility and the root's alpha to an optional listener.
 * applyVisibilityMode decides which of the secondary button, bottom bar and loading group shows,
 * and refreshVisibility picks the mode from the loading flag and the global PlayerStatus.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.DelayedRunnable
import app.callbacks.MaskAction
import app.callbacks.MaskCancelAction
import app.callbacks.TouchListener
import app.listeners.OverlayClickListener
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class PlayerOverlayView constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    companion object {
        const val darkCardColors = 0
    }

    @JvmField
    val loadingGroup: ConstraintGroup
    @JvmField
    val errorGroup: ConstraintGroup
    @JvmField
    val retryGroup: ConstraintGroup
    @JvmField
    val retryMask: View
    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val primaryButton: StateImageView
    @JvmField
    val bottomBar: BottomBar
    @JvmField
    val secondaryButton: StateImageView
    @JvmField
    val speedText: TuxTextView
    @JvmField
    val maskView: View
    /**
     * These hold the last mask visibility and root alpha sent to the listener, and stay null until
     * the first notification.
     */
    @JvmField
    var lastVisibility: Int? = null
    @JvmField
    var lastAlpha: Float? = null
    var onPlayerActionBarListener: PlayerActionBarListener? = null
    var customSliding: Boolean = false
    var loading: Boolean = false
    var needShowMask: Boolean = false
    var inFeedScene: Boolean = false

    init {
        val inflater = layoutInflater(context)
        inflate(inflater, R.layout.ikg, this, true)
        loadingGroup = findViewById(R.id.rgq)
        errorGroup = findViewById(R.id.video_error)
        retryGroup = findViewById(R.id.video_retry)
        val clickTarget1 = findViewById<View>(R.id.rgy)
        val seekBar = findViewById<PlayerSeekBar>(R.id.wp2)
        val clickTarget2 = findViewById<View>(R.id.j55)
        retryMask = findViewById(R.id.video_retry_mask)
        rootLayout = findViewById(R.id.f16)
        primaryButton = findViewById(R.id.wp7)
        bottomBar = findViewById(R.id.z41)
        secondaryButton = findViewById(R.id.rg2)
        speedText = findViewById(R.id.rh2)
        maskView = findViewById(R.id.a2y)
        // Each group is bound to its views and then set to 8 (View.GONE), so loading, error and
        // retry content all start hidden.
        loadingGroup.setReferencedIds(intArrayOf(R.id.rh1, R.id.rh2))
        setGroupVisibility(loadingGroup, 8)
        errorGroup.setReferencedIds(intArrayOf(R.id.video_error_mask, R.id.rhf, R.id.rhg))
        setGroupVisibility(errorGroup, 8)
        retryGroup.setReferencedIds(intArrayOf(R.id.video_retry_mask, R.id.rhh, R.id.rhi))
        setGroupVisibility(retryGroup, 8)
        bindClickListener(OverlayClickListener(this, 4), clickTarget1)
        bindSeekListener(seekBar, PlayerOverlaySeekListener(this))
        bindClickListener(OverlayClickListener(this, 5), clickTarget2)
        // Runs before any middle action is set, so at this point it only binds the primary
        // button's click listener.
        updateMiddleIcon()
        bindClickListener(OverlayClickListener(this, 6), retryMask)
        // A max of 10000 gives the seek bar 10000 steps of position.
        seekBar.max = 10000
        seekBar.setOnTouchListener(TouchListener(this, 2))
        rootLayout.setOnTouchListener(TouchListener(this, 3))
    }

    /**
     * A null lastVisibility forces the first call to notify. Later calls notify only when the mask
     * visibility or root alpha differs from the cached pair. Both values are cached even when no
     * listener is set.
     */
    fun notifyStateIfChanged() {
        val visibility = maskView.getVisibility()
        val alpha = rootLayout.getAlpha()
        val integer = lastVisibility
        if (integer == null || visibility != integer || lastAlpha != alpha) {
            lastVisibility = visibility
            lastAlpha = alpha
            val listener = onPlayerActionBarListener
            if (listener != null) {
                listener.onStateChanged(alpha, visibility)
            }
        }
    }

    /**
     * Negative speeds are clamped: -3 shows "0 KB/s", while 120 shows "120 KB/s".
     */
    fun setNetSpeed(value: Int) {
        val speed = StringBuilderUtils.builder()
            .append(if (value < 0) 0 else value)
            .append(" KB/s")
        speedText.setText(StringBuilderUtils.toStr(speed))
    }

    private var middleAction: MiddleActionItem? = null

    fun getMiddleAction(): MiddleActionItem? = middleAction

    /**
     * Each set refreshes the primary button at once.
     */
    fun setMiddleAction(action: MiddleActionItem?) {
        middleAction = action
        updateMiddleIcon()
    }

    /**
     * The click listener is rebound on every call. The drawable is replaced only when an action is
     * set, so setting null leaves the previous icon showing.
     */
    fun updateMiddleIcon() {
        var button = primaryButton
        bindClickListener(OverlayClickListener(this, 0), button)
        val action = middleAction
        if (action != null) {
            var drawableBuilder = action.icon
            var drawable = if (drawableBuilder != null) drawableBuilder.build(getContext()) else null
            primaryButton.setStateDrawable(drawable)
        }
    }

    fun hideMaskWithAnimation() {
        OverlayAnimator.animate(
            rootLayout,
            MaskAction(this, 2),
            MaskCancelAction(this, 8)
        )
    }

    /**
     * needShowMask is set to true before the animation starts.
     */
    fun scheduleMask() {
        needShowMask = true
        OverlayAnimator.animate(
            rootLayout,
            MaskAction(this, 1),
            MaskCancelAction(this, 10)
        )
    }

    /**
     * The runnable is stored on OverlayAnimator.pendingRunnable and then posted on the shared
     * handler after delay milliseconds.
     */
    fun hideAfterDelay(delay: Long) {
        val layout = rootLayout
        val listener = MaskAction(this, 0)
        val updateListener = MaskCancelAction(this, 9)
        val runnable = DelayedRunnable(layout, updateListener, listener, 12)
        OverlayAnimator.pendingRunnable = runnable
        val handlerLazy = OverlayAnimator.handlerLazy
        // Drops any previously scheduled run before posting the new one
        (handlerLazy.getValue() as Handler).removeCallbacksAndMessages(null)
        postOnHandler(delay, handlerLazy.getValue() as Handler, runnable)
    }

    /**
     * Mode 0 applies when not loading and the screen is not PREVIEW, the player is idle, or the
     * view is in a feed scene. Otherwise only the secondary button is hidden, and the bottom bar
     * and loading group keep their current state.
     */
    fun refreshVisibility() {
        if (!loading && (PlayerStatus.screenType !== PlayerScreenType.PREVIEW || PlayerStatus.mode === PlayerState.PLAYER_IDLE || inFeedScene)) {
            applyVisibilityMode(0)
        } else {
            setVisibility(secondaryButton, 8)
        }
    }

    /**
     * Shows at most one of three parts, using 0 for VISIBLE and 8 for GONE. Mode 0 shows the
     * secondary button, 1 the bottom bar, 2 the loading group, and any other value hides all
     * three.
     */
    fun applyVisibilityMode(mode: Int) {
        var intVal: Int
        var gone: Int
        var gone2: Int
        when (mode) {
            1 -> {
                intVal = 8
                gone = 0
                gone2 = 8
            }
            2 -> {
                intVal = 8
                gone = 8
                gone2 = 0
            }
            0 -> {
                intVal = 0
                gone = 8
                gone2 = 8
            }
            else -> {
                gone2 = 8
                intVal = gone2
                gone = intVal
            }
        }
        setVisibility(secondaryButton, intVal)
        setVisibilityBottom(bottomBar, gone)
        setGroupVisibility(loadingGroup, gone2)
    }
}

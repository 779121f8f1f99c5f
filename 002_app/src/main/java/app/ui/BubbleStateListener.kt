/*
 * Drives the long-press bubble's backdrop and reply transitions as the bubble state changes. On
 * enter it lays a tinted screenshot over the capture container and, when the parent fragment is a
 * sheet dialog, adds a scrim to the dialog window, then fades both in together with any emoji
 * badges. On dismiss it fades out the bubble's shadow or fallback view and the screenshot, unless
 * the action is a reply. On action it clears the controller state, shows any pending toast and
 * flies a text badge from the anchor rect to the reply target. On hide it refreshes the scope and
 * re-posts a pending attach while the anchor is still attached.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import kotlin.jvm.internal.AwS260S0300000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import listeners.BubbleRunnable

class BubbleStateListener(val controller: HandlerBackPressDummy) : BubbleStateCallback {
    public override fun onEnter() {
        val captureLayout = controller.screenshotHolder
        val sheetHost = controller.fragment.parentFragment
        val sheet = sheetHost as? TuxSheet
        // The dialog is looked up only when the parent fragment is a TuxSheet; otherwise
        // sheetDialog is null and no window scrim is added.
        val sheetDialog = sheet?.let { sheetHost as DialogFragment }?.dialog
        val viewGroup = captureLayout.container
        if (viewGroup != null) {
            val value = captureLayout.bitmap
            // The overlay is built only once per screenshot; if one already exists, it is simply
            // faded in again below.
            if (value != null && captureLayout.overlay == null) {
                val context = viewGroup.context
                // Falls back to the configuration's night flag when the dark mode check throws
                val isDark = runCatching { DarkModeChecker.isDarkMode(context) }
                    .getOrElse { (context.resources.configuration.uiMode and 48) == 32 }
                // Dark mode uses black (-16777216 is 0xFF000000) with alpha argument 230, and
                // light mode uses white (-1) with 242.
                val scrimColor = if (isDark) ColorMath.withAlpha(-16777216, 230) else ColorMath.withAlpha(-1, 242)
                val fader = captureLayout.fader
                fader.prepare()
                val dialogWindow = sheetDialog?.window
                // SCRIM is chosen only when the dialog, its window and a ViewGroup decor view all
                // exist; every other case yields NONE, which moves the tint onto the screenshot.
                val scrimMode = if (sheetDialog != null && dialogWindow != null) {
                    val decor = dialogWindow.decorView as? ViewGroup
                    if (decor != null) {
                        val parentView = decor
                        val context2 = parentView.context
                        val scrimView = View(context2)
                        // Both -1 values are MATCH_PARENT, so the scrim covers the whole decor
                        // view and sits above its existing children.
                        ViewUtils.setLayoutParams(scrimView, ViewGroup.LayoutParams(-1, -1))
                        scrimView.setBackgroundColor(scrimColor)
                        scrimView.isClickable = false
                        scrimView.isFocusable = false
                        // The value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO; the scrim is decorative
                        // and also passes touches through.
                        scrimView.importantForAccessibility = 2
                        ViewUtils.setAlphaValue(scrimView, 0f)
                        parentView.addView(scrimView)
                        fader.overlay = scrimView
                        fader.window = dialogWindow
                        // Records the window's dim amount before the scrim takes over, falling
                        // back to 0 when the window has no attributes.
                        fader.originalDim = dialogWindow.attributes?.dimAmount ?: 0f
                        // Holds null when the light status or navigation bar query throws.
                        fader.windowInsets = runCatching {
                            LightStatusBarHelper(dialogWindow, dialogWindow.decorView)
                                .let { WindowInsets3(it.impl.isLightStatusBar(), it.impl.isLightNavigationBar()) }
                        }.getOrNull()
                        // True for the white light-mode scrim and false for the black dark-mode
                        // one.
                        fader.isLight = ColorMath.luminance(scrimColor) > 0.5
                        // The fader starts fully transparent and its scrim is applied with false
                        // before the fade-in below.
                        fader.scrimAlpha = 0f
                        fader.overlay?.let { ViewUtils.setAlphaValue(it, 0f) }
                        fader.applyScrim(false)
                        ScrimMode.SCRIM
                    } else ScrimMode.NONE
                } else ScrimMode.NONE
                // FIT_XY stretches the screenshot to the container's full size regardless of its
                // aspect ratio; the view is made visible but starts at alpha 0.
                val imageView = ImageView(viewGroup.context).apply {
                    ViewUtils.setImageLayoutParams(this, ViewGroup.LayoutParams(-1, -1))
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageDrawable(BitmapDrawable(resources, value))
                    // Without a window scrim the screenshot carries the tint itself
                    if (scrimMode == ScrimMode.NONE) {
                        foreground = ColorDrawable(scrimColor)
                    }
                    importantForAccessibility = 2
                    ViewUtils.setVisibility(View.VISIBLE, this)
                    ViewUtils.setInitialAlpha(this, 0f)
                }
                viewGroup.addView(imageView)
                captureLayout.overlay = imageView
            }
        }
        val scrimFader = controller.screenshotHolder.fader
        // The window scrim animates only when the fader has a window, which is set above only on
        // the SCRIM path.
        if (scrimFader.window != null) {
            scrimFader.animateTo(1.0f, AwS541S0100000_38_I1(scrimFader, 524))
        }
        controller.screenshotHolder.overlay?.let { view ->
            view.animate().cancel()
            view.animate()
                .alpha(1f)
                .setStartDelay(0L)
                .setDuration(200L)
                .setInterpolator(InterpolatorFactory.standardInterpolator())
                .start()
        }
        controller.state?.session?.let { session ->
            session.emojiAnimators.forEach { emoji ->
                emoji.view.animate().cancel()
                // Each badge is reset before it animates, so it runs from its start state to full
                // alpha, scale 1 and zero translation over 200 ms.
                emoji.reset()
                emoji.view.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationX(0f)
                    .translationY(0f)
                    .setDuration(200L)
                    .setInterpolator(InterpolatorFactory.exitInterpolator())
                    .start()
            }
        }
    }

    public override fun onDismiss(action: Enum<*>) {
        // A reply leaves the bubble and screenshot in place; onAction then handles the reply
        // transition.
        if (action != BubbleAction.REPLY) {
            controller.state?.session?.clear()
            val config = AnimationConfigs.DISMISS
            controller.state?.let { state ->
                state.session?.let session@{ session ->
                    val root = session.bubbleView
                    val view = session.fallbackView
                    // The fade starts from the bubble view's current shadow scale, or else from
                    // the fallback view's alpha; with neither view present, no animator is
                    // created.
                    val start = when {
                        root != null -> root.shadowOpacityScale
                        view != null -> view.alpha
                        else -> return@session
                    }
                    // Cancelling first prevents an earlier fade from overwriting values while the
                    // new one runs.
                    session.animator?.cancel()
                    session.animator = ValueAnimator.ofFloat(start, 0f).apply {
                        // A negative configured delay is clamped to 0.
                        startDelay = config.startDelay.coerceAtLeast(0L)
                        duration = config.duration
                        interpolator = config.interpolator
                        addUpdateListener { anim ->
                            val f = anim.animatedValue as Float
                            root?.shadowOpacityScale = f
                            view?.alpha = f
                        }
                    }.also(ValueAnimator::start)
                }
            }
            // The screenshot fades out even when there is no session to animate.
            controller.screenshotHolder.animateOut(config)
        }
    }

    public override fun onShow() = Unit

    public override fun onAction(action: Enum<*>) {
        val state = controller.state
        // Captured before clearState() runs; the local state reference is still used below after
        // the controller drops it.
        val editableInput = state?.interactive == true
        controller.clearState()
        // The scope is reset only when the input was not interactive.
        if (!editableInput) {
            controller.scope.reset()
        }
        state?.let { current ->
            val sheet = controller
            val message = current.toastResId
            if (message != null) {
                // The toast resource is cleared before showing, so each message is shown at most
                // once; it is dropped without showing when the fragment has no view.
                current.toastResId = null
                val view = sheet.fragment.view
                if (view != null) {
                    ToastBuilder(sheet.fragment).apply {
                        setMessageRes(message)
                        setDuration(2000L)
                        show()
                    }
                }
            }
            val transition = current.replyHint
            if (transition != null) {
                val root = sheet.fragment.view as? FrameLayout
                val avatar = transition.text
                val from = transition.anchorRect
                val to = transition.targetRect
                // Without a FrameLayout root the reply transition is skipped, but the toast above
                // has already been handled.
                root ?: return@let
                val density = root.resources.displayMetrics.density
                // The badge is 25 dp square in pixels, for example 75 px at density 3.
                val badgeSize = (25f * density).toInt()
                // This empty view sits exactly on the target rect and serves as the transition's
                // end point.
                val chatView = View(root.context).apply {
                    ViewUtils.setLayoutParams(this, FrameLayout.LayoutParams(to.width(), to.height()))
                    ViewUtils.setLeftPosition(this, to.left)
                    ViewUtils.setTopPosition(this, to.top)
                }
                // The badge starts centred on the source rect and travels to the target view
                val ghostView = TextBadgeFactory.createBadge(root.context, badgeSize, avatar).apply {
                    importantForAccessibility = 2
                    ViewUtils.setTextLayoutParams(this, FrameLayout.LayoutParams(badgeSize, badgeSize))
                    ViewUtils2.prepareView(this)
                    // Centres the badge on the source rect; for example, left 100, width 80 and
                    // badge 50 give x = 100 + 15 = 115.
                    setX(from.left + (from.width() - badgeSize) / 2f)
                    ViewUtils2.prepareView(this)
                    setY(from.top + (from.height() - badgeSize) / 2f)
                }
                root.addView(chatView)
                root.addView(ghostView)
                TransitionHelper2.animateTransition(
                    start = ghostView,
                    end = chatView,
                    onComplete = AwS260S0300000_38_I1(root, ghostView, chatView, 13)
                )
            }
        }
    }

    public override fun onHide() {
        // The scope is refreshed only while the controller still holds state.
        if (controller.state != null) {
            controller.scope.refresh()
        }
        if (controller.pendingAttach) {
            val anchor = controller.anchorView
            // pendingAttach is cleared when there is no anchor or it is detached; otherwise it
            // stays set, and the posted runnable runs on the anchor's queue.
            if (anchor == null) {
                controller.pendingAttach = false
                return
            }
            if (anchor.parent != null) {
                HandlerHook.viewPost(anchor, BubbleRunnable(controller, anchor, 48))
            } else {
                controller.pendingAttach = false
            }
        }
    }
}

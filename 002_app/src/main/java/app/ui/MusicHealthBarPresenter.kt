/*
 * Shows the music health-bar effect in the host's container in one of two modes. The animated mode
 * gives the container to a ShockAnimationController and listens on MusicEffectRegistry for
 * downgrades; the static mode is run by a DividerTracker. start picks the mode from the registry's
 * current state, onCriticalDowngrade can switch a running animated effect to static,
 * refreshPosition forwards the host's divider x to whichever mode is live, and stop tears both
 * down. The flags active, registered and staticMode are shared by these paths and decide which of
 * them acts.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook

/** Drives the music health-bar effect: layer attach, state swaps and static animation. */
class MusicHealthBarPresenter(private val host: MusicHealthBarHost) :
    MusicEffectListener {

    private var staticMode = false
    private var registered = false
    private var active = false
    private val shockController = ShockAnimationController()
    private val dividerTracker = DividerTracker()

    fun start(onFinished: (() -> Unit)?) {
        if (MusicEffectRegistry.currentState is StaticDowngradeState) {
            // The animated controller is reset only when coming from animated mode, so repeated
            // static starts leave it alone.
            if (!staticMode) shockController.reset()
            staticMode = true
            startStatic(onFinished)
            return
        }
        staticMode = false
        val container = host.musicEffectContainer ?: return
        ViewUtils.setVisibility(View.VISIBLE, container)
        val attach = { attachLayerWhenReady(container, onFinished) }
        // With a measured container, the attach and onFinished run before start returns; otherwise
        // they are posted to the container to run later.
        if (container.width > 0) attach() else HandlerHook.viewPost(container, Runnable { attach() })
    }

    fun stop() {
        val wasActive = active
        active = false
        if (registered) {
            MusicEffectRegistry.listeners.remove(this)
            registered = false
        }
        staticMode = false
        dividerTracker.reset()
        shockController.reset()
        host.musicEffectContainer?.let { container ->
            if (container.childCount == 0) ViewUtils.setVisibility(View.GONE, container)
        }
        // host.onStop fires only if the effect had become active, so a second stop in a row does
        // not call it again.
        if (!wasActive) return
        host.onStop()
    }

    override fun onCriticalDowngrade() {
        // Only a running animated effect is swapped; the registry must already report a static
        // state and the host must agree.
        if (!active || staticMode) return
        if (MusicEffectRegistry.currentState !is StaticDowngradeState) return
        if (!host.canSwapToStatic()) return
        Logger13.logI(
            "MusicHealthBarPresenter",
            "swap music health-bar to static after critical downgrade",
        )
        shockController.reset()
        staticMode = true
        startStatic(null)
    }

    fun refreshPosition() {
        if (!active) return
        val dividerX = host.dividerX()
        // Static mode moves each divider holder that exists; animated mode passes the x on to the
        // controller.
        if (staticMode) {
            dividerTracker.bigHolder?.let { DividerTracker.moveDivider(it, dividerX) }
            dividerTracker.smallHolder?.let { DividerTracker.moveDivider(it, dividerX) }
        } else {
            shockController.setDividerX(dividerX)
        }
    }

    // Runs once the container has a width: marks the effect active, listens for downgrades
    // and hands the container to the alpha-player controller.
    private fun attachLayerWhenReady(container: FrameLayout, onFinished: (() -> Unit)?) {
        active = true
        if (!registered) {
            MusicEffectRegistry.listeners.add(this)
            registered = true
        }
        shockController.layout = container
        onFinished?.invoke()
    }

    fun startStatic(onFinished: (() -> Unit)?) {
        val container = host.musicEffectContainer ?: return
        ViewUtils.setVisibility(View.VISIBLE, container)
        val startAnim = {
            active = true
            dividerTracker.start(container, host.dividerX(), onFinished)
        }
        if (container.width > 0) startAnim() else HandlerHook.viewPost(container, Runnable { startAnim() })
    }
}

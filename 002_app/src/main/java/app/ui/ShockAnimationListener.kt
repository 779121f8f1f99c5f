/*
 * Bridges one alpha-player layer's events to its controller. The start event runs on the main
 * thread through the controller, is logged and is passed to onPlayed. End, cancel and error each
 * call onFinished, which for a big shock is flushPending. The two BooleanRef flags are created
 * with the layer, so the loop warning and the repeat log appear at most once per layer.
 */
package app.ui

/** Lifecycle callback for a single shock animation (sustained / big / small). */
class ShockAnimationListener(
    private val loop: Boolean,
    private val completedFlag: BooleanRef,
    private val tag: String,
    private val onFinished: (() -> Unit)?,
    private val controller: ShockAnimationController,
    private val animation: AnimationTarget2,
    private val onPlayed: (() -> Unit)?,
    private val loopedFlag: BooleanRef,
) : BaseAnimationListener2() {
    override fun onStart(event: AnimationEvent3?) {
        controller.runOnMainView {
            Logger13.logI("MusicHealthBarAlphaPlayer", "$tag played size=${animation.width}x${animation.height}")
            onPlayed?.invoke()
        }
    }

    override fun onTimeUpdate(event: AnimationTimeEvent) = Unit
    override fun onPause(event: AnimationEvent3?) = Unit
    override fun onResume(event: AnimationEvent3?) = Unit

    override fun onEnd(event: AnimationEvent3?) {
        // An end on a looping layer is logged once as a warning; onFinished runs either way.
        if (loop && !completedFlag.element) {
            completedFlag.element = true
            Logger13.logW("MusicHealthBarAlphaPlayer", "$tag completed while loop=true")
        }
        onFinished?.invoke()
    }

    override fun onRepeat(event: AnimationEvent3?) {
        if (loopedFlag.element) return
        loopedFlag.element = true
        Logger13.logI("MusicHealthBarAlphaPlayer", "$tag looping")
    }

    override fun onCancel(event: AnimationEvent3?) {
        onFinished?.invoke()
    }

    override fun onFrame(event: AnimationFrameEvent) = Unit
    override fun onLoad(event: AnimationEvent3?) = Unit

    override fun onError(event: AnimationErrorEvent?) {
        Logger13.logW("MusicHealthBarAlphaPlayer", "$tag play error code=${event?.code()} msg=${event?.message()}")
        onFinished?.invoke()
    }

    override fun onStop(event: AnimationEvent3?) = Unit
}

/*
 * Holds transition parameters: scale, offset, alpha, fade, mode and an end callback.
 */
package app.ui

class TransitionConfig2(
    val scale: Float = 1.0f,
    val offset: Float = 0.0f,
    val alpha: Float = 0.0f,
    val fade: Boolean = false,
    val mode: TransitionMode3 = TransitionMode3.NONE,
    val onEnd: () -> Unit = {}
)

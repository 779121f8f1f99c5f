/*
 * Evaluates NleCameraSettings.isEnabled() once, on first call, and caches the result.
 */
package app.ui

object CameraFlags2 {
    val enabledLazy: Lazy<Boolean> = lazy { NleCameraSettings.isEnabled() }

    fun isEnabled(): Boolean = enabledLazy.value
}

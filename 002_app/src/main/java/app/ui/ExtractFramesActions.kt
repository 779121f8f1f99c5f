/*
 * Groups the frame-extraction screen's callbacks into one value. Each callback defaults to a
 * no-op, so callers set only the ones they need.
 */
package app.ui

data class ExtractFramesActions(
    val onScreenShown: () -> Unit = {},
    val onRetryClick: () -> Unit = {},
    val onConfirmClick: () -> Unit = {},
    val onBackClick: () -> Unit = {},
    val onSurfaceAvailable: (SurfaceProvider?) -> Unit = {},
    val onScroll: (Float) -> Unit = {},
    val onTouchDown: () -> Unit = {},
    val onTouchUp: (Float) -> Unit = {},
)

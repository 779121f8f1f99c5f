package app.ui

/**
 * Callbacks handed to the full-screen controls view.
 */
class FullScreenCallbacks(
    val onStart: () -> Unit,
    val onPlay: () -> Unit,
    val onPause: () -> Unit,
    val onDismiss: () -> Unit,
    val onSeek: (Int) -> Unit,
    val onClose: () -> Unit,
    val onTouch: IntArray.(Float, Float, Float, Boolean) -> Unit
)

/*
 * Captures a frame, stores it in state as the background bitmap, and then switches to video mode.
 * If no frame comes back, the trace is closed early and both state and mode are left as they were.
 */
package app.ui

internal suspend fun RevealFakeDualCameraComponent.runTakeSecondPhoto() {
    MethodTrace.beginSection("RevealFakeDualCameraComponent@f872.takeSecondPhoto\$1")
    val frame = captureFrame(true)
    if (frame == null) {
        MethodTrace.endSection("RevealFakeDualCameraComponent@f872.takeSecondPhoto\$1")
        return
    }
    // Wrapping the frame in a new holder lets the fragment's backgroundBitmapReady subscription
    // see the change.
    setState { copy(backgroundBitmapReady = ValueHolder2(frame)) }
    switchToVideoMode()
    MethodTrace.endSection("RevealFakeDualCameraComponent@f872.takeSecondPhoto\$1")
}

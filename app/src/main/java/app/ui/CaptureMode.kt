package app.ui

/** What the capture page shows: the camera for scanning, or the request for camera access. */
enum class CaptureMode { DEFAULT, MODE_SCAN, MODE_PERMISSION }

/** A page that shows one mode at a time. */
interface ModeHost {
    fun switchMode(mode: CaptureMode)
}

class ModePresenter(@JvmField val host: ModeHost)

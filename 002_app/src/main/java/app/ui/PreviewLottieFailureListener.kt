package app.ui

import kotlin.jvm.internal.AwS517S0100000_14_I1

/**
 * Failure listener for the preview lottie.
 * Logs the error and hides the loading view, or defers that until the views exist.
 */
class PreviewLottieFailureListener<T>(
    @JvmField val scene: CelebrationPreviewScene
) : LottieResultListener {
    override fun onResult(error: Any?) {
        ScanLogHelper.logError(
            AlbumLogTag.DEFAULT, "CeleTempPreview",
            "play loading lottie, addFailureListener, e = $error", null
        )
        // A null lottieView means the views are not created yet, so the work is held in
        // pendingAction for onViewCreated to run.
        if (scene.lottieView == null) {
            scene.pendingAction = AwS517S0100000_14_I1(scene, 650)
        } else {
            scene.loadingView?.let { ViewFadeHelper2.fadeOut(it) }
        }
    }
}

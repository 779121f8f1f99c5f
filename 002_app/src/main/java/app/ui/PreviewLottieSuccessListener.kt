package app.ui

import kotlin.jvm.internal.AwS410S0200000_14_I1

/**
 * Success listener for lottie preview composition loading.
 * Either applies composition immediately or defers it until the view is initialized.
 */
class PreviewLottieSuccessListener<T>(
    @JvmField val scene: CelebrationPreviewScene
) : LottieResultListener {
    override fun onResult(result: Any?) {
        val composition = result as AnimationComposition?
        if (composition == null) {
            Logger11.logTagged(AlbumLogTag.DEFAULT, "CeleTempPreview", "play lottie, composition is null")
            scene.lottieView?.let { ViewFadeHelper2.fadeOut(it) }
            return
        }
        // Before the views exist, the composition is held in pendingAction, replacing any earlier
        // pending action.
        if (scene.lottieView == null) {
            scene.pendingAction = AwS410S0200000_14_I1(scene, composition, 93)
        } else {
            scene.applyComposition(composition)
        }
    }
}

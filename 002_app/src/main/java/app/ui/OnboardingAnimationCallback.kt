/*
 * Receives the outcome of fetching an onboarding animation file and, on success, sets up and plays
 * the view it was built with. OnboardingAnimationLoader creates one per load call.
 */
package app.ui

import android.animation.Animator
import X._01g8

class OnboardingAnimationCallback(
    val animationView: _01g8,
    val repeatForever: Boolean,
    val listener: Animator.AnimatorListener?,
    val isBoldLanding: Boolean
) : (Boolean, String) -> Unit {
    // Called with the result of loading the animation resource
    override fun invoke(isSuccess: Boolean, path: String) {
        if (!isSuccess || !path.isValid()) return
        // repeatForever maps to -1 and false maps to 0. The listener is added before playback is
        // started.
        animationView.repeatCount = if (repeatForever) -1 else 0
        listener?.let { animationView.addAnimatorListener(it) }
        if (TakoBotConfig.get().type == 3) {
            if (!OnboardingAnimationLoader.isEnglish()) {
                // Bold landings get only the font delegate, built with 600 instead of 400.
                if (!isBoldLanding) {
                    animationView.setTextDelegate(OnboardingTextDelegate(animationView))
                }
                animationView.setFontAssetDelegate(
                    FontDelegate(
                        if (isBoldLanding) 600 else 400
                    )
                )
            }
        }
        // Playback is started from the load callback, after the composition for path has been
        // applied.
        ColorHelper.loadComposition(animationView, path) { animationView.playAnimation() }
    }
}

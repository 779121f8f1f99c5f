/*
 * Runnable that applies a composition, repeat count and progress range to the host's animation
 * view. It is traced, and CrashGuard decides which failures are swallowed.
 */
package app.ui

import X._00QJ
import Y.AAListenerS277S0200000_41_I1
import android.animation.Animator
import java.util.concurrent.atomic.AtomicBoolean

class LottieAnimationTask(
  val lottieHost: AvatarStoryView,
  val composition: _00QJ,
  val repeatCount: Int,
  val minProgress: Float,
  val maxProgress: Float,
  val progressSource: ProgressState,
) : Runnable {

  override fun run() {
    Tracer.begin("AvatarStoryAnimator@f798.controlLottieAnimation\$1\$onResult\$1")
    try {
      controlLottieAnimation()
    } catch (e: Throwable) {
      // A rethrown Throwable skips Tracer.end, because there is no finally block.
      if (!CrashGuard.shouldSwallow(e)) {
        throw e
      }
    }
    Tracer.end("AvatarStoryAnimator@f798.controlLottieAnimation\$1\$onResult\$1")
  }

  fun controlLottieAnimation() {
    val deferLoad = lottieHost.deferLoad
    // Runs only if deferLoad's value is true or config() returns true; a null deferLoad falls back
    // to config().
    val shouldShow = deferLoad?.value() == true || lottieHost.config()
    if (!shouldShow) return

    lottieHost.lottieView()?.let { lottieView ->
      // The source's animator listener is attached only once per host
      if (!lottieHost.listenerAttached.get()) {
        val listener: Animator.AnimatorListener? = lottieHost.storyData?.lottieSource?.animatorListener
        lottieHost.lottieView()?.addAnimatorListener(AAListenerS277S0200000_41_I1(listener, lottieHost, 1))
        lottieHost.listenerAttached = AtomicBoolean(true)
      }
      lottieView.setComposition(composition)
      lottieView.setRepeatCount(repeatCount)
      lottieView.setMinAndMaxProgress(minProgress, maxProgress)

      val currentView = lottieHost.lottieView()
      // Playback starts only when the view is not already animating, so a rerun does not restart
      // it. Progress is then copied from progressSource in both cases.
      if (currentView != null && currentView.isAnimating.not()) {
        lottieView.playAnimation()
      }

      lottieView.progress = progressSource.progress
    }
  }
}

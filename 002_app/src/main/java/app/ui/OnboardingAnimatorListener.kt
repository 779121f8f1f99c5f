/*
 * Listens to the onboarding animation. When the animation ends it runs the state's onFinished
 * callback. On an error it hides the animation target and passes the view and state to the
 * fragment's onAnimationFailed.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.msg.OnboardingContentFragment

/**
 * 引导页动画监听器：动画结束时标记完成并执行回调；
 * 动画失败时隐藏动画视图，交由 OnboardingContentFragment 处理。
 */
class OnboardingAnimatorListener(
    private val state: OnboardingState,
    private val target: AnimationTarget2,
    private val fragment: OnboardingContentFragment,
    private val view: View
) : BaseAnimationListener2() {

    override fun onAnimationEnd(event: AnimationEvent3) {
        val current = this.state
        // isFinished is set before the callback runs, so a repeated end event returns here without
        // invoking it again.
        if (current.isFinished) return
        current.isFinished = true
        current.onFinished?.invoke()
    }

    override fun onAnimationError(event: AnimationErrorEvent) {
        ViewUtils.setVisibility(View.GONE, this.target)
        val onboardingContentFragment = this.fragment
        onboardingContentFragment.onAnimationFailed(this.view, this.state)
    }
}

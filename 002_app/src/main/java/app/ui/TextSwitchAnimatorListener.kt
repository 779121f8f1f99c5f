/*
 * Listens to a title switch animation on a ProductTitleScrollView. The title is refreshed when the
 * animation starts. On end or cancel the new text is set, and isSwitching is cleared once that
 * text equals detailData.
 */
package app.ui

import android.animation.Animator

class TextSwitchAnimatorListener(
    private val owner: ProductTitleScrollView,
    private val text: String
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        owner.updateTitle()
    }

    override fun onAnimationEnd(animation: Animator) {
        owner.titleView.text = text
        if (text == owner.detailData) {
            owner.isSwitching = false
        }
        owner.updateTitle()
    }

    override fun onAnimationCancel(animation: Animator) {
        owner.titleView.text = text
        if (text == owner.detailData) {
            owner.isSwitching = false
        }
        owner.updateTitle()
    }

    override fun onAnimationRepeat(animation: Animator) {}
}

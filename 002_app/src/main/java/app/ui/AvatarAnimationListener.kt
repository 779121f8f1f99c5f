/*
 * When an avatar animation ends, the owner's icon is shown only if its follow-status controller
 * reports followed; with no controller, or any other result, the icon is hidden.
 */
package app.ui

import android.graphics.drawable.Animatable

class AvatarAnimationListener(
    @JvmField val owner: AvatarItemView
) : BaseAnimatorListener() {

    override fun onAnimationEnd(drawable: Animatable?) {
        val controller = owner.followStatusController
        if (controller != null && controller.isFollowed() == true) {
            owner.showIcon()
        } else {
            owner.hideIcon()
        }
    }
}

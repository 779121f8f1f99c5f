/*
 * Queued popup with priority 100 that shows a guide bubble below the notification icon on a user's
 * detail page.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.profile.model.User

@PopupTag("user_detail_notification_setting_guide")
class NotificationGuidePopup(
    val anchorView: TuxIconView,
    val user: User,
    activity: LifecycleAwareHost
) : BasePopup(activity) {

    override val priority: Int get() = 100

    override fun show(popupContext: PopupContext, dismissable: Dismissable) {
        PopupBuilder3(anchorView.context).apply {
            params.anchor = anchorView
            setTextRes(2131850925)
            params.position = PopupPosition.BOTTOM
            // Closing and tapping both end the popup through dismissable, so it is told whichever
            // way the bubble goes away.
            setOnDismiss {
                dismissable.dismiss()
            }
            setOnClick {
                dismissable.dismiss()
            }
            // The bubble is set to last 5000 ms.
            params.durationMillis = 5000L
        }.create().also {
            DialogHelper.track(it, "100008")
        }.show()
    }
}

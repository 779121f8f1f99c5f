/*
 * Shows the story-reveal intro panel and reports that it was shown. showPopup finds a host
 * activity and builds a cancelable panel whose dismissal also dismisses this popup. It shows the
 * panel through the activity's fragment manager, then reports the show to the story reveal service
 * when one is registered.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService

@PopupName("story_reveal_friend_popup")
class StoryRevealFriendsPopup(private val fragment: Fragment?) : BasePopup3() {

    private val sourcePage: String? = "homepage_friends"

    override val context: PopupContext?
        get() = null

    override fun getPriority() = 10

    override fun showPopup(popupContext: PopupContext): Any? {
        // 优先使用弹窗上下文里的 activity，否则退回到宿主 fragment 的 activity
        val activity = popupContext.getActivity() ?: fragment?.activity ?: return null
        val fm       = activity.supportFragmentManager

        val builder = PanelBuilder().apply {
            // Without this, closing the panel would leave the popup itself undismissed.
            onDismiss  = { this@StoryRevealFriendsPopup.dismiss() }
            iconRes    = -1
            title      = activity.getString(R.string.bcg)
            cancelable = true
            setPrimaryButton(activity.getString(R.string.bce)) { onIntroConfirmed(activity) }
        }
        val dialog: DialogFragment = builder.build().dialog

        dialog.show(fm, "StoryRevealFriendsIntroPanel")

        pluggableSpi(IStoryRevealService::class.java)?.reportPopupShow(
            sourcePage ?: "",
            FeedEntranceType.FRIENDS_POPUP
        )
        return dialog
    }
}

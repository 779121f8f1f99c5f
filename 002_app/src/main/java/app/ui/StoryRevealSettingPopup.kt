/*
 * Queued popup with priority 5 that opens the story reveal notification settings through
 * IStoryRevealService on a HostActivity. The popup ends when the settings flow calls back.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService

@PopupTag("story_reveal_notification_setting_popup")
class StoryRevealSettingPopup(
    activity: LifecycleAwareHost,
    val revealType: RevealIconType
) : BasePopup(activity) {

    val pageName: String? = "notification_page"

    override val priority: Int get() = 5

    override fun show(popupContext: PopupContext, dismissable: Dismissable) {
        val host = popupContext.activity()
        if (host is HostActivity && host != null) {
            val opened = pluggableSpi(IStoryRevealService::class.java)
                ?.openSetting(host, pageName ?: "notification_page", revealType) {
                    dismissable.dismiss()
                }
            // Only an explicit false ends the popup at once; a null result, as when no service is
            // found, does not.
            if (opened == false) {
                dismissable.dismiss()
            }
        } else {
            // Any other host ends the popup straight away.
            dismissable.dismiss()
        }
    }
}

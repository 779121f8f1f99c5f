/*
 * Holds two static page definitions. Each is a GuidePopupEvent with a title resource and one
 * switch option group at position 1 with offValue 2.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

/**
 * `video_view_history` / `profile_view_history` 两个页面的配置。
 */
object ViewHistorySections {

    /**
     * Unlike the profile page, this group passes through OptionGroupFactory.group before it goes
     * into the list.
     */
    @JvmField
    val videoViewHistory = GuidePopupEvent(
        "video_view_history",
        ResText(2131860735),
        items = listOf(
            OptionGroupFactory.group(
                OptionGroup("video_view_history", "video_view_history", 4, 0).apply {
                    key = "video_view_history_item"
                    position = 1
                    offValue = 2
                    title = ResText(2131860737)
                    // The subtitle resource is chosen once, when the object is first initialized,
                    // so a later change in the service flag does not update it. A missing service
                    // picks the second resource.
                    subtitle = ResText(
                        if (pluggableSpi<IPrivacySettingsDepService>()?.useNewVideoViewHistoryDesc() == true)
                            2131850640
                        else
                            2131860736
                    )
                }
            )
        )
    )

    @JvmField
    val profileViewHistory = GuidePopupEvent(
        "profile_view_history",
        ResText(2131846859),
        items = listOf(
            OptionGroup("profile_view_history", "profile_view_history", 4, 0).apply {
                key = "profile_view_history_item"
                position = 1
                offValue = 2
                title = ResText(2131846860)
                subtitle = ResText(2131846862)
            }
        )
    )
}

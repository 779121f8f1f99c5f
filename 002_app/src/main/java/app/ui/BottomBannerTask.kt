/*
 * Popup task that logs a show event, fills the banner builder's config with texts, style and
 * listeners, shows the banner, and then increments a stored counter.
 */
package app.ui

import Y.ACListenerS151S0100000_24_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1

@PopupTaskKey("playlist_creation_onboarding_profile_bottom_banner_popup_task")
class BottomBannerTask(
    scope: ActivityScope,
    val bannerBuilder: BannerBuilder,
    val dismissPrefs: DismissPrefs,
) : BasePopup(scope) {
    override val priority: Int
        get() = 10

    override fun showBanner(context: PopupContext, result: Dismissable) {
        EventTracker2.logEvent("playlist_bottom_banner_show", EventParams3().apply {
            appendParam("enter_from", "personal_homepage")
        }.params)
        bannerBuilder.apply {
            config.title = context.activity.getString(2131841823)
            config.description = context.activity.getString(2131841821)
            config.actionText = context.activity.getString(2131841822)
            config.style = 0
            config.clickListener = ACListenerS151S0100000_24_I1(this@BottomBannerTask, 9)
            // The dismiss listener captures both this task and the Dismissable passed in, so
            // dismissal can act on that result.
            config.dismissListener = AwS389S0200000_24_I1(this@BottomBannerTask, result, 6)
            // All config fields are set before show(), so the banner is built with them.
            show()
        }
        // Count how many times the banner has been shown
        val shownCount = dismissPrefs.store.getInt("auto_dismiss_time_v1", 0)
        // The stored count starts at 0 when the key is absent, so the first showing stores 1.
        dismissPrefs.store.putInt("auto_dismiss_time_v1", shownCount + 1)
    }
}

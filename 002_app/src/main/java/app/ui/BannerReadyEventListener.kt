/*
 * Logs every JavaScript event it receives; the banner-ready event marks the helper ready and, if a
 * show was requested earlier, performs it.
 */
package app.ui

import kotlin.jvm.internal.AwS562S0100000_28_I1

class BannerReadyEventListener(
    val helper: BannerHelper
) : BattleStateListener {

    override fun onJsEvent(event: JsEvent) {
        Logger.i(
            "TopGuestBannerHelper",
            StringBuilder()
                .append("receive js event = ")
                .append(event.name)
                .toString()
        )

        if (event.name == "guest_point_ranking_banner_ready") {
            helper.isReady = true
            if (helper.pendingShow) {
                // Cleared first, so a second ready event does not show again.
                helper.pendingShow = false
                helper.callback.show(AwS562S0100000_28_I1(helper, 507))
            }
        }
    }
}

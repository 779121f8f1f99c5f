/*
 * Decides whether the league badge shows. It always shows in a league match; otherwise it shows
 * only when RankLabelSetting is enabled and the current user has opted in to ranking. The inputs
 * are logged at warn level.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object LeagueBadgeUtil {
    const val ZERO = 0

    @JvmStatic
    fun shouldShowLeagueBadge(): Boolean {
        val isLeagueMatch = ServiceLocator18.matchService().isLeagueMatch()
        val rankLabelSettingEnable = RankLabelSetting.enabled
        var rankOptIn: Boolean? = null
        // An anchor opts in when the room's giftRankSwitchStatus is 1, and a missing room gives
        // false. Other users opt in when classOptOut is false in their link user info; a missing
        // user or leagueScoreInfo gives null.
        rankOptIn = if (CurrentUserProvider2.isAnchor()) {
            val room =
                DataChannelGlobal.INSTANCE.get(RoomDataKey::class.java) as Room?
            room?.mRoomAuthStatus?.giftRankSwitchStatus == 1
        } else {
            ServiceLocator18.linkService()
                .linkUserInfo(CurrentUserProvider2.currentUserId())
                ?.leagueScoreInfo?.let { !it.classOptOut }
        }

        Logger13.w(
            "LeagueBadgeUtil",
            "isLeagueMatch = $isLeagueMatch; " +
                    "rankLabelSettingEnable = $rankLabelSettingEnable; " +
                    "currentUserIsAnchor() = ${CurrentUserProvider2.isAnchor()}; " +
                    "rankOptIn = $rankOptIn; " +
                    ServiceLocator18.matchService().matchType()
        )

        if (isLeagueMatch) {
            return true
        }
        // Comparing with true treats a null opt-in as not opted in.
        if (rankLabelSettingEnable && rankOptIn == true) {
            return true
        }
        return false
    }
}

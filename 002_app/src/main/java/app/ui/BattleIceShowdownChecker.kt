/*
 * Decides whether an ICE_SHOWDOWN battle effect applies to the current user. It passes only when
 * all of these hold: the battle state is MATCH_START; MatchRoomHelper reports the showdown
 * started, or the showdown info has setting type 2 and its start time has passed; neither the
 * smoke card nor the smoke debuff is EFFECTING on the channel; and some effect entry of that type
 * lists the user's id.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.ies.sdk.datachannel.DataChannel

object BattleIceShowdownChecker {
    @JvmStatic
    fun isIceShowdownActive(channel: DataChannel?): Boolean {
        val battleState = ServiceLocator18.getService().getBattleState(false)
        if (battleState != BattleState.MATCH_START) return false
        val data = ServiceLocator18.getService().getBattleInfo(false) ?: return false
        val matchInfo = MatchRoomHelper.isIceShowdownStarted(data)
        if (!matchInfo) {
            // MatchData is read through its field and other battle info through its getter; when
            // there is no showdown info, the result is false.
            val startTimeMs = (data as? MatchData)?.iceShowdown ?: data.getIceShowdownInfo() ?: return false
            if (startTimeMs.settingType != 2 || Clock2.currentTimeMs() <= startTimeMs.startTimeMs) return false
        }
        val isEffecting = channel?.get(BattleSmokeCardEffectChannel::class.java) == BattleEffectState.EFFECTING
        val isDebuffEffecting = channel?.get(BattleSmokeDebuffChannel::class.java) == BattleEffectState.EFFECTING
        if (isEffecting || isDebuffEffecting) return false
        val battleInfo = ServiceLocator18.getService().getBattleInfo(false)
        val battleEffectManager =
            (battleInfo as? MatchData)?.battleEffects
                ?: battleInfo?.getBattleEffectInfos() ?: return false
        val uid = CurrentUserHolder.getUserId().toString()
        return battleEffectManager.effectInfoList.any {
            it.type == "ICE_SHOWDOWN" && uid in it.uidList
        }
    }
}

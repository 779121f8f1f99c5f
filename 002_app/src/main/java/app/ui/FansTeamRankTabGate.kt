/*
 * Decides whether the fans-team ranking tab may show. The exclusive-tab setting must be on and the
 * current guide tag must be "fans_team_rank". The persisted user_set must also be smaller than
 * totalNum and must not contain the current user id.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRankingExclusiveTabSetting

object FansTeamRankTabGate {
    val limitSp by lazy {
        PersistentSet.create<Long>(
            "KEY_ALERT_ANCHOR_FANSTEAM_RANKING_SETTING",
            "user_set",
            Long::class.java,
            true,
            true
        )
    }

    /**
     * Read once on first access and kept for the object's lifetime.
     */
    val totalNum: Long by lazy {
        FansClubIndicator.instance().totalNum
    }

    fun canShowFansTeamRankTab(): Boolean {
        if(!LiveGiftRankingExclusiveTabSetting.isEnabled()) return false
        
        val guideType = GiftConfigHolder.current.guideTag
        if(guideType != "fans_team_rank") return false
        
        val logSet = limitSp.load()
        val uidVal = CurrentUserIdProvider.currentId()
        
        // With totalNum 3 and three stored ids, this returns false even for a user not in the set.
        return !(logSet.size >= totalNum || logSet.contains(uidVal))
    }
}

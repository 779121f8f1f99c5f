/*
 * Immutable view state for award cards, with null battle and channel ids, a -1 ranking index and
 * no card list by default.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE

data class AwardCardState(
    val battleId: Long? = null,
    val channelId: Long? = null,
    val mvpRankingIndex: Int = -1,
    val awardCardInfos: List<ItemInfo4FE>? = null
) : ViewState

/*
 * Click handler for a match item view. It first opens the item's detail screen, with a source
 * label chosen by clickType. It then logs "livesdk_match_item_effect_click" with base, link,
 * battle, role and item parameters. Both steps read itemHolder.itemInfo at click time. A clickType
 * with no label mapping, such as 5 or 6, opens nothing but is still logged.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattleDurationSetting
import com.bytedance.android.livesdk.userservice.UserService

class MatchItemClickListener(val itemHolder: DebuffItem, val clickType: Int, val actionHandler: CoHostWindowView): View.OnClickListener {

    override fun onClick(view: View) {
        Logger13.debug("MatchItemWindowClick",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("progress click id = ").append(itemHolder.itemInfo?.itemId ?: "null"))
        )
        // Types 1 and 2 share the "rival_card" label. Every check below compares the same fixed
        // clickType, so at most one of them opens a detail.
        if (clickType == 2) {
            actionHandler.openRivalItemDetail(itemHolder.itemInfo, "rival_card")
        }
        if (clickType == 1) {
            actionHandler.openRivalItemDetail(itemHolder.itemInfo, "rival_card")
        }
        if (clickType == 9) {
            actionHandler.openRivalItemDetail(itemHolder.itemInfo, "vault_gloves_card")
        }
        if (clickType == 11) {
            actionHandler.openRivalItemDetail(itemHolder.itemInfo, "music_card")
        }
        if (clickType == 3) {
            actionHandler.openRivalItemDetail(itemHolder.itemInfo, "extra_time_card")
        }
        if (clickType == 4) {
            actionHandler.openRivalItemDetail(itemHolder.itemInfo, "special_effect_card")
        }
        if (clickType == 7) {
            actionHandler.openRivalItemDetail(itemHolder.itemInfo, "top2_card")
        }
        if (clickType == 8) {
            actionHandler.openRivalItemDetail(itemHolder.itemInfo, "top3_card")
        }

        val tracker = EventTracker31
        val type = clickType
        val itemInfo = itemHolder.itemInfo
        val senderUid = itemInfo?.senderUid
        val isTeamMate = itemInfo?.isTeamMate
        // Opposite means the item is neither from a teammate nor from the own room; a null flag
        // counts as not true. For example, isTeamMate null and isSelfRoom false gives "1".
        val isOpposite = !BooleanExt.isTrue(isTeamMate) && !BooleanExt.isTrue(itemHolder.itemInfo?.isSelfRoom)
        val map = LinkedHashMap<String, String>()
        tracker.putBaseParams(map)
        EventTracker31.putLinkParams(map)
        map["pk_time"] = LiveInteractBattleDurationSetting.INSTANCE.value.toString()
        tracker.putBattleParams(map, false)
        map[EventTracker31.KEY_MATCH_STATUS] = EventTracker31.getMatchStatus().toString()
        map[EventTracker31.KEY_ROLE] = if (EventTracker31.isAnchor()) "anchor" else "user"
        // With no battle info, the nullable chain's toString() logs the text "null" for pk_id and
        // channel_id.
        map["pk_id"] = ServiceLocator18.battleService().getBattleInfo(false)?.getBattleId().toString()
        map["channel_id"] = ServiceLocator18.battleService().getBattleInfo(false)?.getChannelId().toString()
        map["match_item_type"] = BattleItemTypes.fromValue(type).toString()
        // A missing sender uid is logged as "0" in both user fields.
        map["user_id"] = senderUid ?: "0"
        map["item_user_id"] = senderUid ?: "0"
        map["is_opposite"] = if (isOpposite) "1" else "0"
        // Compares the sender uid string with the current user's id rendered as a string.
        map["is_sender"] = if (senderUid == UserService.getInstance().user().getCurrentUserId().toString()) "1" else "0"
        MatchItemLogParams.putItemParams(map, itemInfo)
        MatchItemLogParams.putMatchParams(tracker, map)
        // A sub_match_type already in the common params wins. Otherwise it is derived from the
        // match type and the number of linked users.
        val subMatchType = EventTracker31.commonParams["sub_match_type"]
            ?: BattleMatchTypeNames.subMatchTypeOf(ServiceLocator18.battleService().getMatchType(), ServiceLocator18.linkService().getLinkedUsers(true).size)
        // Exactly one of the two log calls runs, depending on whether the new log format is
        // enabled.
        if (BattleFeatureHelper.isNewLogEnabled()) {
            tracker.logEventV2("livesdk_match_item_effect_click", map, subMatchType)
            return
        }
        tracker.logEvent("livesdk_match_item_effect_click", map, subMatchType)
    }
}

/*
 * Builds and reports one analytics event for a gift-panel beacon bubble, joining shared room and
 * user context with the values passed in. The tab name is read from the shared gift config at the
 * moment of reporting.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService

import tracking.LogParams

object GiftBubbleBeacon {
    const val DEFAULT_TAB_INDEX = 0

    /**
     * Only tab ids 1, 15 and 16 have a mapping; any other id gives an empty string.
     */
    fun getCurrentTabName(): String =
        when (GiftConfigHolder.instance.currentTab) {
            1 -> "0"
            15 -> "1"
            16 -> "3"
            else -> ""
        }

    fun sendBeacon(
        action: String,
        bizScenario: String,
        count: Long,
        threshold: Long,
        giftId: Long,
        requestPanelId: String,
        loadDuration: Long?,
    ) {
        // For "gift_gallery" with count 3 and threshold 5 this is "no", and count equal to
        // threshold gives "yes". Other scenarios send the literal string "null".
        val isGiftTitler = if (bizScenario == "gift_gallery") {
            if (count < threshold) "no" else "yes"
        } else {
            "null"
        }
        // The threshold comes first: threshold 5 and count 3 give "[5,3]".
        val process = if (bizScenario != "group_live_viewer_wishes") "[${threshold},${count}]" else "null"
        val e = EventFactory.create("livesdk_gift_panel_beacon_bubble")
        e.appendCommonParams()
        e.param(LogParams.enterFromMerge(), "enter_from_merge")
        e.param(LogParams.enterMethod(), "enter_method")
        e.param(LogParams.roomId(), "room_id")
        e.param(LogParams.anchorId(), "anchor_id")
        e.param(if (UserRoleUtils.isAnchor()) "anchor" else "user", "user_type")
        e.param(UserService.getInstance().user().currentUserId, "user_id")
        e.param(requestPanelId, "request_panel_id")
        e.param(giftId.toString(), "gift_id")
        e.param(bizScenario, "biz_scenario")
        e.param(process, "process")
        e.param(isGiftTitler, "is_gift_titler")
        e.param(getCurrentTabName(), "tab_name")
        e.param(action, "action_type")
        e.param(loadDuration, "load_duration")
        e.report()
    }
}

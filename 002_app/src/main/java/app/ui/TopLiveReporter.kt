/*
 * Builds and logs analytics for top-live modules: show and click events for a page item and one of
 * its sub-items, plus an enter-room event. reportShow and reportClick choose their parameters by
 * page type. They use getSubItemIndex for a sub-item's flat position and getVisibleCount for how
 * many follow-window entries are shown. Every branch adds an is_preload flag of "1" or "0" and
 * sends one livesdk_toplive_module_show or livesdk_toplive_module_click event through
 * EventTracker2. The object keeps no state of its own and only reads TopLiveState.topItem.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdkapi.depend.model.live.Room
import webcast.api.feed.ToplivePageItem

object TopLiveReporter {
    // Position of subItem counted across all nested groups of parentItem
    fun getSubItemIndex(
        parentItem: ToplivePageItem,
        subItem: ToplivePageItem
    ): Int {
        // Starts at -1 so the first grandchild visited gets index 0. Only items two levels below
        // parentItem are counted: with groups of sizes 2 and 3, the first item of the second group
        // returns 2.
        var index = -1
        parentItem.subItems.forEach { item1 ->
            item1.subItems.forEach { item2 ->
                index++
                if (item2 == subItem)
                    return index
            }
        }
        // Reached when subItem is not found, which includes the case where it is a direct child of
        // parentItem.
        return -1
    }

    /**
     * For the item whose id is "top", visible entries are capped at 4 when TopLiveState.topItem is
     * null or has no sub-items, and at 2 otherwise. For example, 5 sub-items with a populated
     * topItem give 2. Any other item counts all its sub-items.
     */
    fun getVisibleCount(item: ToplivePageItem): Int {
        return if (TextUtils.equals(item.itemId, "top")) {
            val topItem = TopLiveState.topItem
            if (topItem?.subItems.isNullOrEmpty()) {
                minOf(4, item.subItems.size)
            } else {
                minOf(2, item.subItems.size)
            }
        } else {
            item.subItems.size
        }
    }

    fun reportShow(item: ToplivePageItem?, subItem: ToplivePageItem?, requestId: String, pageType: String) {
        // Both items are required; if either is null, nothing is logged.
        if (item == null) return
        if (subItem == null) return

        when (pageType) {
            "hangout" -> {
                // putEncoded takes the key then the value, while putInt and putObject take the
                // value then the key.
                val params = ParamBuilder().apply {
                    putEncoded("module_name", "social")
                    putEncoded("module_sub_name", subItem.itemId)
                    putInt(getSubItemIndex(item, subItem), "module_sub_position")
                    putEncoded("label_info", subItem.cardType)
                    // The user count is passed as an object, so a missing room gives null here;
                    // reportClick logs -1 instead.
                    putObject(subItem.room?.userCount, "viewer_num")
                    putInt(subItem.relatedLiveNumber, "room_num")
                    putObject(subItem.room?.id, "room_id")
                    putObject(subItem.room?.ownerUserId, "anchor_id")
                    putEncoded("request_id", requestId)
                }.values
                // is_preload is written straight into the built map rather than through the
                // builder.
                params["is_preload"] = if (subItem.isPreload) "1" else "0"
                EventTracker2.logEvent("livesdk_toplive_module_show", params)
            }
            "follow_window" -> {
                // Ids come only from the first visibleCount sub-items. Entries with no room or id
                // are skipped, so the lists can be shorter than anchor_num.
                val top2AnchorIds = mutableListOf<Long>()
                val top2RoomIds = mutableListOf<Long>()
                val visibleCount = getVisibleCount(item)
                item.subItems.forEachIndexed { index, changeItem ->
                    if (index < visibleCount) {
                        changeItem.room?.id?.let(top2RoomIds::add)
                        changeItem.room?.ownerUserId?.let(top2AnchorIds::add)
                    }
                }

                val params = ParamBuilder().apply {
                    putEncoded("module_name", item.itemId)
                    putInt(visibleCount, "anchor_num")
                    // Joined with commas: ids 11 and 22 give "11,22", and an empty list gives an
                    // empty string.
                    putEncoded("anchor_id_list", top2AnchorIds.joinToString(","))
                    putEncoded("room_id_list", top2RoomIds.joinToString(","))
                }.values
                params["is_preload"] = if (subItem.isPreload) "1" else "0"
                EventTracker2.logEvent("livesdk_toplive_module_show", params)
            }
            "discovery" -> {
                // One card type per sub-item, in order, so vertical_list has vertical_num entries.
                val floorList = item.subItems.map { it.cardType }
                val params = ParamBuilder().apply {
                    putEncoded("module_name", item.itemId)
                    putInt(item.subItems.size, "vertical_num")
                    putEncoded("vertical_list", floorList.joinToString(","))
                }.values
                params["is_preload"] = if (subItem.isPreload) "1" else "0"
                EventTracker2.logEvent("livesdk_toplive_module_show", params)
            }
            else -> {
                // Unknown page types still log the event, carrying only is_preload.
                EventTracker2.logEvent("livesdk_toplive_module_show", mutableMapOf(
                    "is_preload" to (if (subItem.isPreload) "1" else "0")
                ))
            }
        }
    }

    fun reportClick(
        item: ToplivePageItem?,
        subItem: ToplivePageItem?,
        pageType: String,
        clickPosition: Int,
        requestId: String
    ) {
        if (item == null) return
        if (subItem == null) return

        when (pageType) {
            "discovery" -> {
                val floorList = item.subItems.map { it.cardType }
                val params = ParamBuilder().apply {
                    putEncoded("module_name", item.itemId)
                    putInt(item.subItems.size, "vertical_num")
                    putEncoded("vertical_list", floorList.joinToString(","))
                    // clickPosition comes from the caller and is not checked against the sub-item
                    // list.
                    putObject(clickPosition, "click_position")
                    putEncoded("click_sub_name", subItem.cardType)
                }.values
                params["is_preload"] = if (subItem.isPreload) "1" else "0"
                EventTracker2.logEvent("livesdk_toplive_module_click", params)
            }
            "hangout" -> {
                val params = ParamBuilder().apply {
                    putEncoded("module_name", "social")
                    putEncoded("module_sub_name", subItem.itemId)
                    putInt(getSubItemIndex(item, subItem), "module_sub_position")
                    putEncoded("label_info", subItem.cardType)
                    // Logs -1 when the room or its user count is null.
                    putInt(subItem.room?.userCount ?: -1, "viewer_num")
                    putInt(subItem.relatedLiveNumber, "room_num")
                    putObject(subItem.room?.id, "room_id")
                    putObject(subItem.room?.ownerUserId, "anchor_id")
                    putEncoded("request_id", requestId)
                }.values
                params["is_preload"] = if (subItem.isPreload) "1" else "0"
                EventTracker2.logEvent("livesdk_toplive_module_click", params)
            }
            "follow_window" -> {
                val top2AnchorIds = mutableListOf<Long>()
                val top2RoomIds = mutableListOf<Long>()
                val visibleCount = getVisibleCount(item)
                item.subItems.forEachIndexed { index, changeItem ->
                    if (index < visibleCount) {
                        changeItem.room?.id?.let(top2RoomIds::add)
                        changeItem.room?.ownerUserId?.let(top2AnchorIds::add)
                    }
                }

                val params = ParamBuilder().apply {
                    putEncoded("module_name", item.itemId)
                    putInt(visibleCount, "anchor_num")
                    // Logs the clicked sub-item's own anchor and room ids.
                    putObject(subItem.room?.ownerUserId, "anchor_id")
                    putObject(subItem.room?.id, "room_id")
                    putObject(clickPosition, "click_position")
                }.values
                params["is_preload"] = if (subItem.isPreload) "1" else "0"
                EventTracker2.logEvent("livesdk_toplive_module_click", params)
            }
            else -> {
                // As in reportShow, unknown page types log only is_preload.
                EventTracker2.logEvent("livesdk_toplive_module_click", mutableMapOf(
                    "is_preload" to (if (subItem.isPreload) "1" else "0")
                ))
            }
        }
    }

    fun reportEnterRoom(
        room: Room?,
        enterMethod: String,
        requestId: String
    ) {
        // There is no null guard, so a null room still logs, with null anchor and room ids.
        LiveEventLogger.log(ParamBuilder().apply {
            putEncoded("enter_from_merge", "live_merge")
            putEncoded("enter_method", enterMethod)
            putEncoded("action_type", "click")
            putObject(room?.owner?.id, "anchor_id")
            putObject(room?.id, "room_id")
            putEncoded("request_id", requestId)
            // A null anywhere in this chain makes toString() give the text "null".
            putEncoded("follow_status", room?.owner?.followInfo?.followStatus.toString())
        }.values)
    }
}

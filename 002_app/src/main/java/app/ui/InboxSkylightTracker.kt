/*
 * Logs skylight show and click events for inbox list cells and works out a cell's rank among
 * ranked items for those events. showSkylight and clickSkylight turn a defaults bitmask into
 * argument values, call getRank when bit 0x10 asks for it, and write every value into an
 * EventParams3 builder whose values go to EventLogger2. getRank reads the list items from the
 * cell's parent BulletinRecyclerView and asks the shared mob-event service which items are ranked.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.api.IInboxMobEventService

object InboxSkylightTracker {
    /**
     * Resolved once when the object is first used, then shared by getRank and reportCellEvent.
     */
    @JvmField
    val mobEventService: IInboxMobEventService = ServiceManager.get().getService(IInboxMobEventService::class.java)

    // 1-based rank among the ranked items placed before this cell
    @JvmStatic
    fun <T : ListItem> getRank(cell: PowerCell<T>): Int {
        val parent = cell.itemView.parent
        // When the cell has no parent or the parent is another view type, items stays null and
        // getRank returns 1.
        val items = if (parent is BulletinRecyclerView) parent.getState()?.listItems() else null
        var rank = 0

        if (items != null) {
            var index = 0
            for (item in items) {
                // Items at or after the cell's own adapter position are never counted. Example:
                // ranked items at positions 0 and 2, an unranked item at 1, and the cell at 3 give
                // a count of 2, so the method returns 3.
                if (index < cell.getBindingAdapterPosition() && mobEventService.isRankedItem(item)) {
                    rank++
                }
                index++
            }
        }

        return rank + 1
    }

    @JvmStatic
    fun reportCellEvent(cell: PowerCell<*>) {
        mobEventService.reportCellEvent(cell, null)
    }

    // Bits of defaultsMask replace the matching arguments with their defaults
    @JvmStatic
    fun showSkylight(cell: PowerCell<*>, cellType: String?, toUid: String?, followStatus: Int, bubbleId: String?, trackParam: Map<String, String>?, defaultsMask: Int) {
        // Only bit 2 gives enter_from a value; without it, null is passed for that key.
        val currentPageValue = if ((defaultsMask and 2) != 0) "notification_page" else null
        val toUidValue = if ((defaultsMask and 4) != 0) null else toUid
        val followStatusValue = if ((defaultsMask and 8) != 0) -1 else followStatus
        @Suppress("UNCHECKED_CAST")
        val rank = if ((defaultsMask and 0x10) != 0) getRank(cell as PowerCell<ListItem>) else 0
        val bubbleIdValue = if ((defaultsMask and 0x20) != 0) "" else bubbleId
        val trackParamValue = if ((defaultsMask and 0x40) != 0) null else trackParam
        EventLogger2.logEvent("inbox_skylight_show", EventParams3().apply {
            this.putEncoded("cell_type", cellType)
            this.putEncoded("enter_from", currentPageValue)
            this.putEncoded("to_user_id", toUidValue)
            this.putDouble(followStatusValue, "follow_status")
            this.putDouble(rank, "rank")
            this.putEncoded("group_id", bubbleIdValue)
            // Extra tracking entries are written after all the fixed keys.
            if (trackParamValue != null) {
                for ((key, value) in trackParamValue) {
                    this.putString(key, value)
                }
            }
        }.values)
    }

    // Bits of defaultsMask replace the matching arguments with their defaults
    @JvmStatic
    fun clickSkylight(cell: PowerCell<*>, cellType: String?, toUid: String?, followStatus: Int?, bubbleSource: Int, bubbleId: String?, trackParam: Map<String, String>?, defaultsMask: Int) {
        val currentPageValue = if ((defaultsMask and 2) != 0) "notification_page" else null
        val toUidValue = if ((defaultsMask and 4) != 0) null else toUid
        // followStatus is nullable here, so it is written with putObject below rather than
        // putDouble.
        val followStatusValue = if ((defaultsMask and 8) != 0) -1 else followStatus
        @Suppress("UNCHECKED_CAST")
        val rankValue = if ((defaultsMask and 0x10) != 0) getRank(cell as PowerCell<ListItem>) else bubbleSource
        val bubbleIdValue = if ((defaultsMask and 0x20) != 0) "" else bubbleId
        val trackParamValue = if ((defaultsMask and 0x40) != 0) null else trackParam
        EventLogger2.logEvent("inbox_skylight_click", EventParams3().apply {
            this.putEncoded("cell_type", cellType)
            this.putEncoded("enter_from", currentPageValue)
            this.putEncoded("to_user_id", toUidValue)
            this.putObject(followStatusValue, "follow_status")
            this.putDouble(rankValue, "rank")
            this.putEncoded("group_id", bubbleIdValue)
            // A missing session id is sent as an empty string.
            this.putEncoded("inbox_session_id", InboxSession.sessionId ?: "")
            // is_first_screen and enter_method are added only when bit 2 is set, because
            // currentPageValue is null otherwise.
            if (currentPageValue == "notification_page") {
                this.putDouble(FirstScreenChecker.isFirstScreen(ScreenKeyProvider.buildKey(cellType, toUidValue)), "is_first_screen")
                this.putString("enter_method", EnterMethods.currentEnterMethod)
            }
            if (trackParamValue != null) {
                for ((key, value) in trackParamValue) {
                    this.putString(key, value)
                }
            }
        }.values)
    }
}

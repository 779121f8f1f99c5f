/*
 * Collects list-change details for the bulletin board and reports them as one tracking event named
 * bb_list_change_monitor. The counters and the changeDetails list build up between reports.
 * reportChangeEvent serializes the list to JSON and logs it with the counters and identity. reset
 * sets the counters, pending flag, identity and both lists back to their starting values. lazyMode
 * is read once and decides whether the change list lives in a lazy delegate or in a nullable field
 * created on first access.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.utils.event

import X._02u2
import app.ui.AppTracker
import app.ui.BulletinItemFilter
import app.ui.EventParamsBuilder
import app.ui.FeatureFlags
import app.ui.IdentityType
import app.ui.JsonParser
import app.ui.ListItem
import app.ui.Logger
import app.ui.MonitorEvent
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import java.lang.ref.WeakReference

internal class BulletinBoardListChangeEvent(filter: BulletinItemFilter) : MonitorEvent<BulletinBoardListChangeEvent>("bb_list_change_monitor") {

    var changeDetailsBacking: MutableList<ChangeDetail>? = null
    var itemChangeCount = 0
    var itemUpdateCount = 0
    var hasPendingChange = false

    // A negative mode keeps the change list in a lazy delegate instead of the plain field
    val lazyMode = FeatureFlags.lazyInitMode
    val filter: (BulletinBaseItem) -> Boolean = filter
    val changeDetailsLazy: Lazy<MutableList<ChangeDetail>>? =
        if (lazyMode < 0) lazy { mutableListOf<ChangeDetail>() } else null
    var identity: IdentityType? = IdentityType.INVALID
    var changeDetailsRef: WeakReference<List<ListItem>> = WeakReference(ArrayList())

    /**
     * Any exception while serializing or logging is caught and only written to the error log, so a
     * failed report never reaches the caller. total_change_count is the list size, so three
     * recorded details give 3.
     */
    override fun reportChangeEvent() {
        try {
            val details = JsonParser.toJson(changeDetails)
            val name = eventName
            val params = EventParamsBuilder()
            params.putInt(changeDetails.size, "total_change_count")
            params.putInt(itemChangeCount, "item_change_count")
            params.putInt(itemUpdateCount, "item_update_count")
            params.putInt((identity ?: IdentityType.INVALID).value, "identity")
            params.putString("detail", details)
            AppTracker.logEvent(name, params.build())
        } catch (e: Exception) {
            Logger.error("reportBulletinBoardListChangeEvent error: $e")
        }
    }

    override fun reset() {
        super.reset()
        identity = IdentityType.INVALID
        hasPendingChange = false
        itemChangeCount = 0
        itemUpdateCount = 0
        changeDetails.clear()
        changeDetailsRef.clear()
    }

    /**
     * Both branches return the same list instance on every later call, so callers can add to it
     * directly. In the field branch the list is created on first read, not at construction.
     */
    val changeDetails: MutableList<ChangeDetail>
        get() {
            if (lazyMode < 0) {
                return changeDetailsLazy!!.value
            }
            var list = changeDetailsBacking
            if (list == null) {
                list = ArrayList()
                changeDetailsBacking = list
            }
            return list
        }

    class ChangeDetail(
        @_02u2("item_id")
        val itemId: String,
        @_02u2("item_type")
        val itemType: String,
        @_02u2("change_type")
        val changeType: String
    ) {
        override fun toString(): String {
            return "ChangeDetail(itemId=$itemId, itemType=$itemType, changeType=$changeType)"
        }
    }
}

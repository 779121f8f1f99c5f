/*
 * Caches one NotificationManager and uses it to cancel group summary notifications whose groups no
 * longer hold any other active notification. Callers pass the groups they touched and the ids they
 * just canceled; those ids are treated as already gone, so they do not keep a group alive.
 */
package app.ui

import android.app.NotificationManager
import android.content.Context
import android.service.notification.StatusBarNotification

object PushNotificationHelper {
    var notificationManager: NotificationManager? = null
    var lastGroupCount: Int = 0
    var lastIdCount: Int = 0
    val groupResolver: PushGroupResolver = PushGroupResolver.instance
    val idResolver: PushIdResolver = PushIdResolver.instance
    val summaryResolver: PushSummaryResolver = PushSummaryResolver.instance

    /**
     * The first non-null manager is kept for all later calls; a null result is not cached, so the
     * next call retries the lookup.
     */
    fun getNotificationManager(context: Context?): NotificationManager? {
        var manager: NotificationManager? = notificationManager
        if (manager == null) {
            manager = ViewUtils.getSystemService(context, "notification") as NotificationManager?
            notificationManager = manager
        }
        return manager
    }

    fun clearJustCanceledGroupsIfEmpty(
        context: Context?,
        groups: Set<String>,
        ids: Set<Int>
    ) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("PushMsgManager.clearJustCanceledGroupsIfEmpty(")
                .append("groups_cnt: ").append(groups.size).append(", ")
                .append("ids_cnt:").append(ids.size).append(")……")
        )
        // No groups means the manager is never looked up.
        if (groups.isEmpty()) return
        try {
            val manager: NotificationManager? = getNotificationManager(context)
            // A null manager throws here and, like any other exception, ends in the catch below
            // with nothing canceled.
            val centers: Array<StatusBarNotification>? = manager!!.activeNotifications
            groupLoop@ for (groupId: String in groups) {
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("PushMsgManager.clearJustCanceledGroupsIfEmpty(").append(groupId).append(')')
                )
                if (centers != null) {
                    // A group still holding notifications other than its summary is kept
                    for (stat in centers) {
                        if (stat.notification.group == groupId &&
                            stat.tag != "app_summary_tag" &&
                            !ids.contains(stat.id)
                        ) {
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                    .append("PushMsgManager.clearJustCanceledGroupsIfEmpty() - ").append(groupId).append(" not empty!")
                            )
                            continue@groupLoop
                        }
                    }
                    // Reached only when no non-summary member survived. Example: group g with
                    // active ids 5 (summary tag) and 7, and ids = {7}; id 7 is ignored, so g
                    // counts as empty and summary 5 is canceled.
                    for (stat in centers) {
                        if (stat.notification.group == groupId &&
                            stat.tag == "app_summary_tag"
                        ) {
                            // Only the first matching summary per group is canceled, because of
                            // the break below.
                            manager.cancel(stat.tag, stat.id)
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                    .append("PushMsgManager.clearJustCanceledGroupsIfEmpty() - cancel ").append(groupId).append(" summary.")
                            )
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures only become a message here; the method never rethrows, so callers cannot
            // tell whether summaries were canceled.
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("PushMsgManager.clearJustCanceledGroupsIfEmpty() Exception!!! ").append(e.message)
            )
        }
    }
}

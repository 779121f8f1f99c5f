/*
 * Gathers timing and count metrics for the first shown cell of the message request page and sends
 * them as one im_message_request_page_perf event through eventSender. Durations are differences of
 * timestamps in SessionState6.timeMap, and every metric is turned into a string before sending.
 */
package app.ui

class FirstCellShowPerfTask(
    private val kvOwner: KvOwner,
    private val eventSender: EventSender,
    private val num: Int,
    // Supplies the unread cell count of the currently shown page.
    private val unreadCountProvider: () -> Int,
) {
    suspend fun run() {
        var type = ""
        // Stays null when no channel registry is found, and is then sent as the string "null".
        var unreadCount: Long? = null
        IMContactProvider.get()
            ?.imContactService
            ?.let {
                type = it.getUser(AnalyticsParams.get().curUserId.orEmpty(), null)?.imUserBizInfo?.userB2CAccountInfo?.userTags.orEmpty()
            }
        ImChannelRegistry.get(ImBizType.TIKTOK_SOCIAL_IM)?.getAll(kvOwner)?.let {
            unreadCount = it.sumOf { it.count }
        }
        val ext = mutableMapOf<String, String>()
        ext["num"] = num.toString()
        // Each duration is end minus start. A missing end gives 0, and a missing start counts as
        // 0; e.g. first_cell_show 1200 and click_start_page 1000 give "200".
        ext["duration"] = (SessionState6.timeMap["first_cell_show"]?.let { it - (SessionState6.timeMap["click_start_page"] ?: 0L) } ?: 0L).toString()
        ext["on_view_create_duration"] = (SessionState6.timeMap["oncreate_view_end"]?.let { it - (SessionState6.timeMap["oncreate_view_start"] ?: 0L) } ?: 0L).toString()
        ext["on_assemble_create_duration"] = (SessionState6.timeMap["assemble_end"]?.let { it - (SessionState6.timeMap["assemble_start"] ?: 0L) } ?: 0L).toString()
        ext["fetch_data_duration"] = (SessionState6.timeMap["fetch_data_end"]?.let { it - (SessionState6.timeMap["fetch_data_start"] ?: 0L) } ?: 0L).toString()
        // Measured from fetch_data_start, the same start key as fetch_data_duration.
        ext["fetch_data_from_db_duration"] = (SessionState6.timeMap["fetch_data_from_db_end"]?.let { it - (SessionState6.timeMap["fetch_data_start"] ?: 0L) } ?: 0L).toString()
        ext["is_creator_inbox"] = if (IMCreatorInboxManager.isManageMessageRequestList) "1" else "0"
        ext["is_preload"] = if ("MessageRequestListDataSource:batch_update_reuse" == SessionState6.startFromSource) "1" else "0"
        ext["request_total_count"] = SessionState6.listCount.toString()
        // type stays empty when the contact service is absent; account_type is added only for
        // types that pass isMessageRequestAccountType.
        if (type.isMessageRequestAccountType()) {
            ext["account_type"] = type
        }
        ext["cur_page_unread_cnt"] = unreadCountProvider.invoke().toString()
        ext["unread_cnt"] = unreadCount.toString()
        eventSender.sendEvent("im_message_request_page_perf", ext as Map<String, String>)
    }
}

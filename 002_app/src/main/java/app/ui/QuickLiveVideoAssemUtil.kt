/*
 * Builds the diff payload for quick live messages, with the same rules as the picture card util.
 * It compares content, status, attachments and refresh state, and separately the background, then
 * attaches the flags to the base diff.
 */
package app.ui

object QuickLiveVideoAssemUtil {
    // 计算差异，并把内容/背景变化折叠进 ChangeFlags；基础 diff 为 null 时返回 null
    fun computeDiff(old: QuickLiveMessage, new: ListItem2): PayloadItem? {
        // A new item of another kind gets the plain base diff with no flags.
        if (new !is QuickLiveMessage) return DiffItemUtil.diff(old, new)

        val flags = ChangeFlags(
            contentChanged    = old.skeletonLayoutData.wrapper.message.contentPB != MessageConverter2.convert(new as MessageWrapper4).contentPB
                || old.skeletonLayoutData.wrapper.message.msgStatus!=(new as MessageWrapper4).skeletonLayoutData.wrapper.message.msgStatus
                || !(old.attachments == (new as QuickLiveMessage).attachments && old.isRefreshing ==new.isRefreshing),

            backgroundChanged = old.backgroundConfig != (new as QuickLiveMessage).backgroundConfig
        )

        // A null base diff discards the flags computed above.
        val flagsDiff = DiffItemUtil.diff(old, new)
        return flagsDiff?.copy(payload = flags)
    }

}

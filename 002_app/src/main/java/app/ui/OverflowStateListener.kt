/*
 * Takes the indices the tag layout reports as hidden, keeps the remaining tags and passes them to
 * the view holder. When tags cannot be rendered and a cache reporter exists, it compares the
 * visible tag keys with the ones shown last time, then reports the removed and added keys. For
 * feed messages whose pending kind is 1, it then logs inline, either through the holder's
 * scheduled blocks or at once, depending on a setting.
 */
package app.ui

import com.bytedance.android.live.setting.LiveMinusOneScreenTagsEventOptSetting
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon

internal class OverflowStateListener(
    private val tags: List<PublicAreaMessageCommon.CreatorSuccessInfo.TagItem>,
    private val viewHolder: NegativeTagsViewHolder,
    private val canRenderTag: Boolean,
    private val cacheReporter: TagCache?,
    private val feedMessage: FeedMessage?,
    private val bindContext: BindContext,
    private val allTags: List<PublicAreaMessageCommon.CreatorSuccessInfo.TagItem>,
    private val stylesMap: Map<PublicAreaMessageCommon.CreatorSuccessInfo.TagItem, String>,
) : Function1<List<Int>, Unit> {
    override fun invoke(hiddenIndices: List<Int>) {
        // Positions refer to tags, so tags [a, b, c] with hidden [1] give [a, c].
        val visibleTags = tags.filterIndexed { index, _ -> index !in hiddenIndices }
        viewHolder.joinTagKeys(visibleTags)
        if (!canRenderTag && cacheReporter != null) {
            feedMessage?.let { message ->
                val msgId = message.messageId()
                val currentKeys = visibleTags.mapNotNull { tag -> tag.tagText?.key }
                val previousKeys = viewHolder.shownTagKeys
                // Both the removed and added lists are diffed against the stored keys before they
                // are overwritten on the later assignment, so that assignment must come last.
                val removedKeys = previousKeys.filterNot { it in currentKeys }
                val addedKeys = currentKeys.filterNot { it in viewHolder.shownTagKeys }
                cacheReporter.reportTagRemoval(msgId, removedKeys)
                for (key in addedKeys) {
                    cacheReporter.reportTagAdd(msgId, key)
                }
                // The stored keys become the baseline for the next overflow change.
                viewHolder.shownTagKeys = currentKeys
            }
        }

        if (feedMessage != null && feedMessage.pendingInfo.kind == 1) {
            // Wrapping the call in a lambda lets both branches below run the same log.
            val inlineLog = {
                viewHolder.logInline(feedMessage, allTags, tags, hiddenIndices, stylesMap)
            }

            // When the setting is on, the log is queued under "inline_log" and flushed with
            // bindContext right away. Otherwise it runs synchronously.
            if (LiveMinusOneScreenTagsEventOptSetting.getValue()) {
                viewHolder.scheduleBlock("inline_log", inlineLog)
                viewHolder.flushPendingBlocks(bindContext)
            } else {
                inlineLog()
            }
        }
    }
}

/*
 * Computes a diff payload for picture card states by comparing two of them and attaching
 * ChangeFlags to the base DiffItemUtil result, and extracts the card's template from its message.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate

object PictureCardAssemUtil {

    /**
     * 计算 [old] 与 [new] 的差异，并把变化折叠进 [ChangeFlags]。
     *
     *  - contentPB / msgStatus / attachments / isRefreshing 任一变化 → [ChangeFlags.contentChanged]
     *  - backgroundConfig 变化                                      → [ChangeFlags.backgroundChanged]
     *
     * 基础 diff 为 null 时返回 null。
     */
    fun computeDiff(old: PictureCardAssemState, new: ListItem2): PayloadItem? {
        // If the new item is not a picture card state, the plain base diff is returned without
        // flags.
        if (new !is PictureCardAssemState) return DiffItemUtil.diff(old, new)

        // Content is compared as the stored contentPB against the new item converted through
        // MessageConverter2, while status is compared through each item's wrapped message.
        val flags = ChangeFlags(
            contentChanged    = old.skeletonLayoutData.wrapper.message.contentPB != MessageConverter2.convert(new as MessageWrapper4).contentPB
                    || old.skeletonLayoutData.wrapper.message.msgStatus!=(new as MessageWrapper4).skeletonLayoutData.wrapper.message.msgStatus
                    || !(old.attachments == new.attachments && old.isRefreshing == new.isRefreshing ),

            backgroundChanged = old.backgroundConfig != (new as PictureCardAssemState).backgroundConfig
        )

        // The flags are built before this call, but they are dropped whenever the base diff is
        // null.
        val flagsDiff = DiffItemUtil.diff(old, new)
        return flagsDiff?.copy(payload = flags)
    }

    /**
     * Returns null when the extracted template is not a PictureCardTemplate.
     */
    fun templateOf(state: PictureCardAssemState): PictureCardTemplate? =
        TemplateExtractor.extract(MessageConverter2.convert(state), BaseTemplate::class.java) as? PictureCardTemplate
}

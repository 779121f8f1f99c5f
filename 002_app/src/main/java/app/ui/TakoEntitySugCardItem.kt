/*
 * Holds the data for one entity suggestion card in a list. During diffing, two cards count as the
 * same item when their sugIndex matches, and their contents match when sugContent matches too.
 * Items of other types fall back to equals. No change payload is ever produced.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

/**
 * 实体建议卡片的列表项数据。
 *
 * 以 [sugIndex] 判断是否同一项，以 [sugContent] 判断内容是否相同。
 */
data class TakoEntitySugCardItem(
    val scope: AbilityHost? = null,
    val entityWord: String? = null,
    val sugContent: String? = null,
    val sugIndex: Int? = null,
    val sugCount: Int? = null,
    val sugReplyMessage: Message? = null,
    val sugReplyMessageId: String? = null,
    val isExplict: Boolean = false,
    val isLoading: Boolean = true,
    val onClick: (() -> Unit)? = null
) : ListItem2 {
    override fun areItemTheSame(other: ListItem2): Boolean =
        if (other is TakoEntitySugCardItem) sugIndex == other.sugIndex else other == this

    /**
     * Example: two cards with sugIndex 2 and different sugContent are the same item with changed
     * contents.
     */
    override fun areContentsTheSame(other: ListItem2) =
        if (other is TakoEntitySugCardItem) areItemTheSame(other) && sugContent == other.sugContent
        else other == this

    override fun getChangePayload(other: ListItem2): Any? = null
}

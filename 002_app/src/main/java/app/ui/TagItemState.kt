/*
 * Immutable snapshot of one tag's text, type and id, printed under the InlineTagSnapshot label.
 */
package app.ui

// 快照数据类
data class TagItemState(
    val tagText: String,
    val tagType: Int,
    val tagId: String
) {
    override fun toString(): String =
        "InlineTagSnapshot(tagText=$tagText, tagType=$tagType, tagId=$tagId)"
}

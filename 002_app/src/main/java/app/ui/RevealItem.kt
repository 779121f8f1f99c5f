/*
 * Immutable display row for one reveal switch; a toggle swaps in a copy made by withOn rather than
 * editing the row.
 */
package app.ui

/**
 * 单条 reveal 开关的展示数据。
 */
data class RevealItem(
    val itemId: String,
    val title: String,
    val subTitle: String?,
    val isOn: Boolean,
) {
    /**
     * Log output shows the StoryRevealItemUi label, not RevealItem.
     */
    override fun toString(): String =
        "StoryRevealItemUi(itemId=$itemId, title=$title, subTitle=$subTitle, isOn=$isOn)"

    companion object {
        /** 复制 [item]，仅替换开关状态。 */
        @JvmStatic
        fun withOn(item: RevealItem, isOn: Boolean) =
            RevealItem(item.itemId, item.title, item.subTitle, isOn)
    }
}

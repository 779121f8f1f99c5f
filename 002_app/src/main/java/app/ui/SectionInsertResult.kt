package app.ui

/**
 * Section 插入结果。
 *
 * 含:
 *  • insertPosition: 可见礼物列表中 Section 的插入位置
 *  • sectionList: Section 列表
 */
data class SectionInsertResult(
    val insertPosition: Int,
    val sectionList: List<GiftListItem<out GiftData>>
)

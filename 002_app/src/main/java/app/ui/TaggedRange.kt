package app.ui

/**
 * 带标签的区间范围
 *
 * @param tag 区间标签
 * @param start 起始位置
 * @param end 结束位置
 */
data class TaggedRange(val tag: String, val start: Int, val end: Int)

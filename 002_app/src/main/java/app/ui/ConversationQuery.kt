package app.ui

/**
 * 会话查询模型。
 *
 * @property filters 过滤条件列表（必填）
 * @property orderBy 排序
 * @property limit 查询条数
 * @property after 游标（可选）
 * @property includeStranger 是否包含陌生人会话
 * @property seqId 序列 ID
 */
data class ConversationQuery(
    val filters: List<ConversationFilter6>,
    val orderBy: ConversationOrder,
    val limit: Int,
    val after: ConversationCursor?,
    val includeStranger: Boolean,
    val seqId: String
){
    /**
     * An empty filter list throws IllegalArgumentException here, so such a query can never be
     * built.
     */
    init {
        require(filters.isNotEmpty()) { "At least one filter is required" }
    }

    companion object
}

package app.ui

/**
 * Click - 用户点击了工具按钮
 *
 * @param toolId 工具唯一标识
 * @param payload 携带的路由/参数（可选）
 */
data class ToolClick(
    val toolId: String,
    val payload: Any? = null,
) : ToolbarState() {

    /**
     * Prints as Click(...) instead of the data-class default ToolClick(...).
     */
    override fun toString(): String = "Click(toolId=$toolId, payload=$payload)"
}

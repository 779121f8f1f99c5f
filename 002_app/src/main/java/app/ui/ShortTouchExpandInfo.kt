package app.ui

/**
 * 短触请求展开信息
 */
data class ShortTouchExpandInfo(
    val id: String,
    val component: Int,
    val biz: Int,
    val scene: Int,
    val duration: Long = 0, // 展示时长
    val containerId: String,
    val targetWidthDp: Int,
    val animateDurationMs: Long,
    val forceExpand: Boolean = false
)

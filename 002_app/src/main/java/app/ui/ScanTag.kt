package app.ui

/**
 * 扫描返回的标签：id、名称与置信度。
 */
data class ScanTag(
    val id: String = "",
    val name: String = "",
    val confidence: Float = 0f
)

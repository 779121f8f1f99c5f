package app.ui

/**
 * 媒体资产上的标签信息：类型、名称、id 与置信度。
 */
data class AssetTag(
    val tagType: SceneCategory,
    val tagName: String,
    val tagId: Int,
    val confidence: Float,
    val timestamp: Long? = null
)

package app.ui

/** 旧图片信息 */
data class AIGCWorkflowLegacyImageInfo(
    val gender: Float? = null,
    val skinColor: String? = null,
    val extra: String? = null,
    val imageType: Int? = null
)

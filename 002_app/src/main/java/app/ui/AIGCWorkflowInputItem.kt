package app.ui

/** 旧输入项 */
data class AIGCWorkflowInputItem(
    val value: String = "",
    val type: Int = 2,
    val extra: String? = null,
    val isRemoteResource: Boolean = false,
    val legacyImageInfo: AIGCWorkflowLegacyImageInfo? = null
)

package app.ui

/**
 * raw 文本中的偏移位置及对应的 [marker]。
 */
data class VideoSourcePosition(
    val rawOffset: Int,
    val marker: TextEntity?
)

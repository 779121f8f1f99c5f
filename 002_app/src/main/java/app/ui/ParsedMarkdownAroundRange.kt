package app.ui

/**
 * raw 坐标系下 [marker] 所在的范围 [rawRange] 及其协议 key 列表。
 */
data class ParsedMarkdownAroundRange(
    val rawRange: IntRange,
    val marker: TextEntity?,
    val protocolKeys: List<ProtocolKey>
)

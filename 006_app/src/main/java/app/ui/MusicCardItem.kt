/*
 * A data-class music row. Rows count as the same item when name and singer match, and their
 * contents are equal only when all five fields match, including isPlaying.
 */
package app.ui

/**
 * 变更感知列表项。
 *
 * - contents 相等：比较所有字段。
 * - 变更载荷：无（返回 null）。
 */
data class MusicCardItem(
    val musicName: String = "DJ-style 2",
    val singerName: String = "Spiritualized",
    val coverPath: String = "",
    val durationMs: Long = 98000L,
    val isPlaying: Boolean = false,
) : ListItem2 {

    override fun areItemTheSame(other: ListItem2): Boolean {
        // Two cards with the same name and singer but different covers count as the same row.
        return other is MusicCardItem && other.musicName == musicName && other.singerName == singerName
    }

    override fun areContentsTheSame(other: ListItem2): Boolean = other == this

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }
}

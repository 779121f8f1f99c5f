/*
 * An error chat message holding its text; toString prints id, stableId and content.
 */
package app.ui

/**
 * 错误消息项
 */
data class ErrorItem3(
    override val id: String,
    override val stableId: String,
    val content: String,
) : ChatMessage5 {
    override fun toString(): String = "Error(id=$id, stableId=$stableId, content=$content)"
}

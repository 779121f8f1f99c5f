/*
 * An immutable chat message that carries markdown text and a streaming flag.
 */
package app.ui

internal data class MessageBody(
    override val id: String,
    override val stableId: String,
    val markdown: String,
    val isStreaming: Boolean
) : ChatMessage {
    override fun toString(): String =
        "Body(id=$id, stableId=$stableId, markdown=$markdown, isStreaming=$isStreaming)"
}

/*
 * Input for AvatarInteractionConverter; its type decides which of text, socialAvatarUrl or
 * emojiImageUrl is read.
 */
package app.ui

data class AvatarInteractionState(
    val type: AvatarType?,
    val text: String? = null,
    val socialAvatarUrl: List<String>? = null,
    val emojiImageUrl: String? = null
): InteractionModel {
    override fun getString() = "${AvatarInteractionState::class.simpleName}$type"
}

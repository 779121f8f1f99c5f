/*
 * Identifies a group chat panel target by its conversation id.
 */
package app.ui

data class GroupChatTarget(val conversationId: String) : PanelTargetId() {
    override fun toString(): String = "GroupChatTargetId(conversationId=$conversationId)"
}

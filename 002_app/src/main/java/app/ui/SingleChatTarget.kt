/*
 * Identifies a one-to-one chat panel target by a user id.
 */
package app.ui

data class SingleChatTarget(val targetUserId: String) : PanelTargetId() {
    override fun toString(): String = "SingleChatTargetId(targetUserId=$targetUserId)"
}

/*
 * Compares two snapshots of chat items for DiffUtilHelper. Items match by full equality and
 * contents match by key. getChangePayload turns field differences into the adapter's PAYLOAD_ bit
 * mask so that matched rows can be rebound in part. Every position is read through
 * ListProtector.get.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class ChatListDiffCallback(
    val oldList: List<app.ui.MediaItemState2>,
    val newList: List<app.ui.MediaItemState2>
) : BaseDiffCallback() {
    override fun getOldSize(): Int = oldList.size

    override fun getNewSize(): Int = newList.size

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        return ListProtector.get(oldList, oldPos) == ListProtector.get(newList, newPos)
    }

    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        return ListProtector.get(oldList, oldPos).key == ListProtector.get(newList, newPos).key
    }

    /**
     * Returns null, which means a full rebind, when the keys, title or subtitle differ. Otherwise
     * it ORs in one bit for each changed field group. Example: if only avatarUrl and selected
     * change, the result is 1 or 16 or 64, which is 81 and leads to bindAvatar, bindChecked and
     * bindBackground.
     */
    override fun getChangePayload(oldPos: Int, newPos: Int): Any? {
        val oldItem = ListProtector.get(oldList, oldPos)
        val newItem = ListProtector.get(newList, newPos)
        if (oldItem.key != newItem.key) return null

        // A changed title or subtitle needs a full rebind, so no partial payload is given
        if (oldItem.title != newItem.title || oldItem.subtitle != newItem.subtitle) return null

        var payload = 0
        if (oldItem.avatarUrl != newItem.avatarUrl) {
            payload = payload or app.ui.ChatListAdapter2.PAYLOAD_AVATAR
        }
        if (oldItem.iconUrl != newItem.iconUrl || oldItem.version != newItem.version) {
            payload = payload or app.ui.ChatListAdapter2.PAYLOAD_TITLE
        }
        if (oldItem.badgeText != newItem.badgeText || oldItem.badgeIcon != newItem.badgeIcon) {
            payload = payload or app.ui.ChatListAdapter2.PAYLOAD_SUBTITLE
        }
        if (oldItem.backgroundUrl != newItem.backgroundUrl || oldItem.backgroundTint != newItem.backgroundTint) {
            payload = payload or app.ui.ChatListAdapter2.PAYLOAD_BADGE
        }
        if (oldItem.selected != newItem.selected) {
            payload = payload or app.ui.ChatListAdapter2.PAYLOAD_CHECKBOX or app.ui.ChatListAdapter2.PAYLOAD_HIGHLIGHT
        }
        // None of the tracked fields changed, so no payload is given.
        if (payload == 0) return null
        return payload
    }
}

/*
 * Notification list entry used for diffing against other entries.
 */
package app.ui

class NotificationChunkItem(
    @JvmField val id: String,
    @JvmField val groupKey: String,
    @JvmField val displayName: String,
) : ChunkItemBase(0) {

    override fun areContentsTheSame(other: DiffableItem): Boolean {
        if (other is NotificationChunkItem) {
            var s = id
            var item = other
            if (s == item.id) {
                if (groupKey == item.groupKey) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Any two instances of this class count as the same item. Only areContentsTheSame tells them
     * apart, by id and groupKey, with displayName ignored.
     */
    override fun areItemTheSame(other: DiffableItem): Boolean {
        return other is NotificationChunkItem
    }
}

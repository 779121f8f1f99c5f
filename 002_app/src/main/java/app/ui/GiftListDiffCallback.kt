/*
 * Decides, during a list diff, whether an old and a new position hold the same gift item and
 * whether its shown contents are unchanged. Both checks read oldData and newData from the adapter
 * on every call, so the adapter must keep both snapshots unchanged until the diff finishes. Pairs
 * where both entries are BagGiftItem are compared by their BagGiftDataChannelSource fields. Any
 * other pair is judged by isPrimary, sortKey, isHidden, type and sourceId.
 */
package app.ui

class GiftListDiffCallback(adapter: GiftPanelAdapter) : BaseDiffCallback() {
    @JvmField
    val adapter: BaseGiftAdapter = adapter

    /**
     * The sizes are read live from the adapter, so they follow whatever oldData and newData hold
     * when the diff runs.
     */
    override val oldListSize: Int
        get() = adapter.oldData.size

    override val newListSize: Int
        get() = adapter.newData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Positions outside either list give false instead of throwing; for example, with 3 old
        // items, oldItemPosition 3 is greater than 3 - 1 = 2.
        if (oldItemPosition > (this.adapter.oldData.size - 1) || newItemPosition > (this.adapter.newData.size - 1) || oldItemPosition < 0 || newItemPosition < 0) {
            return false
        }
        if (this.adapter.oldData.get(oldItemPosition) is BagGiftItem && this.adapter.newData.get(newItemPosition) is BagGiftItem) {
            // If the data is not a BagGiftDataChannelSource, the safe cast gives null, and a null
            // new source can never count as the same item.
            val oldSource = this.adapter.oldData.get(oldItemPosition)?.data as? BagGiftDataChannelSource
            val newSource = this.adapter.newData.get(newItemPosition)?.data as? BagGiftDataChannelSource
            val equals = oldSource?.channelId == newSource?.channelId
            val equals2 = oldSource?.channelKey == newSource?.channelKey
            if (equals) {
                val channelSourceHidden = this.adapter.oldData.get(oldItemPosition)?.isHidden
                val oldChannel = this.adapter.newData.get(newItemPosition)?.isHidden
                val equals3 = oldSource?.isEnabled == newSource?.isEnabled
                val equals4 = oldSource?.isMuted == newSource?.isMuted
                // Identity needs matching hidden, enabled and muted flags and matching channel
                // keys, and the new source must not be locked.
                if (channelSourceHidden == oldChannel && equals3 && equals4 && newSource != null && !newSource.isLocked && equals2) {
                    return true
                }
            }
        } else {
            // A mixed pair, or two non-bag items, counts as the same whenever the new item has
            // isPrimary set to false; a null or true isPrimary gives false.
            if (this.adapter.newData.get(newItemPosition)?.isPrimary == false) {
                return true
            }
        }

        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition > (this.adapter.oldData.size - 1) || newItemPosition > (this.adapter.newData.size - 1) || oldItemPosition < 0 || newItemPosition < 0) {
            return false
        }
        if (this.adapter.oldData.get(oldItemPosition) is BagGiftItem && this.adapter.newData.get(newItemPosition) is BagGiftItem) {
            val oldSource = this.adapter.oldData.get(oldItemPosition)?.data as? BagGiftDataChannelSource
            val bagGiftIdItemOldData = this.adapter.newData.get(newItemPosition)?.data as? BagGiftDataChannelSource
            // Contents match only when both sources are present and rankId, rankIndex and
            // rankCount are all equal.
            if (bagGiftIdItemOldData != null && oldSource != null) {
                if (bagGiftIdItemOldData.rankId != oldSource.rankId || bagGiftIdItemOldData.rankIndex != oldSource.rankIndex || bagGiftIdItemOldData.rankCount != oldSource.rankCount) {
                } else {
                    return true
                }
            }
        } else if (this.adapter.oldData.get(oldItemPosition)?.sortKey == this.adapter.newData.get(newItemPosition)?.sortKey && this.adapter.newData.get(newItemPosition)?.isPrimary == false && this.adapter.oldData.get(oldItemPosition)?.isHidden == false && this.adapter.oldData.get(oldItemPosition)?.type == this.adapter.newData.get(newItemPosition)?.type && this.adapter.oldData.get(oldItemPosition)?.sourceId == this.adapter.newData.get(newItemPosition)?.sourceId) {
            return true
        }

        return false
    }
}

/*
 * Two sticker items count as the same when their structs' ids match, and as having the same
 * contents only when the items are equal.
 */
package app.ui

object StickerDiffCallback : DiffCallbackBase<StickerItem4>() {

    override fun areItemsTheSame(oldItem: StickerItem4, newItem: StickerItem4)
            = oldItem.struct.id == newItem.struct.id

    override fun areContentsTheSame(oldItem: StickerItem4, newItem: StickerItem4)
            = oldItem == newItem
}

/*
 * Diff rules for PresetGameplayItem lists: items match when equal by ==, and contents match when
 * ids are equal; content checks require non-null items.
 */
package app.ui

/**
 * Diff 回调
 */
object ImageGroupDiffCallback : DiffCallbackBase<PresetGameplayItem>() {
    override fun areItemsTheSame(oldItem: PresetGameplayItem?, newItem: PresetGameplayItem?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PresetGameplayItem?, newItem: PresetGameplayItem?): Boolean {
        oldItem as PresetGameplayItem
        newItem as PresetGameplayItem
        return oldItem.id == newItem.id
    }
}

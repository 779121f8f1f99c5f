/*
 * Diffs two PublishItem lists for a list adapter. Identity is item equality, content equality is
 * equal keys from indexOwner, and no payload is produced.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class PrivacyOptionDiffCallback(
    private val originalItems: List<PublishItem>,
    private val modifiedItems: List<PublishItem>,
    private val indexOwner: PrivacyOptionKeyProvider
): PrivacyOptionDiffBaseCallback() {

    override fun getNewListSize(): Int {
        return modifiedItems.size
    }

    override fun getOldListSize(): Int {
        return originalItems.size
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Items count as the same when the entries at both positions are equal.
        return ListProtector.get(originalItems, oldItemPosition) == ListProtector.get(modifiedItems, newItemPosition)
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Contents match when indexOwner maps both entries to equal keys.
        return indexOwner.itemKey(ListProtector.get(originalItems, oldItemPosition)) ==
            indexOwner.itemKey(ListProtector.get(modifiedItems, newItemPosition))
    }

    override fun getChangePayload(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Any? {
        // Null means no partial change payload, so changed items are rebound in full.
        return null
    }
}

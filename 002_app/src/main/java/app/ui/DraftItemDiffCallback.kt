/*
 * Compares draft list items for a list diff. Items are the same when their ids match, contents are
 * the same when equals holds, and two draft rows yield a list of keys naming what changed.
 */
package app.ui

class DraftItemDiffCallback: DiffCallbackBase2() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldItemBinding = (oldItem as DraftItemBase)
        val newItemBinding = (newItem as DraftItemBase)

        return oldItemBinding.id == newItemBinding.id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    /**
     * A payload is given only when both items are drafts. It holds "selected_state" if the
     * selection differs and "modified_time" if the modifiedTime differs; for example, a new
     * selection alone gives ["selected_state"]. Headers, footers, and drafts whose only change
     * lies elsewhere get null.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        val oldDraftItem = (oldItem as DraftItemBase)
        val newDraftItem = (newItem as DraftItemBase)

        if(oldDraftItem.type == DraftItemType.DRAFT &&
           newDraftItem.type == DraftItemType.DRAFT) {
            val payloads = mutableListOf<String>()

            val oldBindData = oldItem as DraftItem4
            val newBindData = newItem as DraftItem4

            if(oldBindData.selectState != newBindData.selectState) {
                payloads.add("selected_state")
            }
            if(oldBindData.data.modifiedTime != newBindData.data.modifiedTime) {
                payloads.add("modified_time")
            }
            if(payloads.isNotEmpty()) {
                return payloads
            }
        }
        return null
    }
}

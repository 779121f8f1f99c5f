/*
 * Tells list diffing that two effect entries are the same item when their models share a resId,
 * and unchanged only when both model and state are equal, so a state change redraws a row without
 * replacing it.
 */
package app.ui

class EffectDiffCallback2(
    val oldItems: List<EffectEntry>,
    val newItems: List<EffectEntry>
) : BaseDiffCallback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areContentsTheSame(oldIndex: Int, newIndex: Int): Boolean {
        return ListUtils.getOrNull(oldIndex, oldItems)?.model == ListUtils.getOrNull(newIndex, newItems)?.model &&
            ListUtils.getOrNull(oldIndex, oldItems)?.state == ListUtils.getOrNull(newIndex, newItems)?.state
    }

    override fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean {
        return ListUtils.getOrNull(oldIndex, oldItems)?.model?.resId ==
            ListUtils.getOrNull(newIndex, newItems)?.model?.resId
    }
}

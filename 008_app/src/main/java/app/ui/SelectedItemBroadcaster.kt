/*
 * Mirrors a selection across every other adapter in the holder whose reference is still alive,
 * then passes the item to the holder's callback.
 */
package app.ui

internal class SelectedItemBroadcaster(
    private val holder: ItemHolder5,
    private val target: ItemTarget,
) : (EffectItem6) -> Unit {
    override fun invoke(item: EffectItem6) {
        holder.adapters.forEach { weakRef ->
            val adapter = weakRef.get()
            if (adapter != null && adapter != target.adapter) {
                val oldIndex = adapter.items.positionOf(adapter.selectedItem)
                val newIndex = adapter.items.indexOf(item)
                // An adapter that does not contain the item clears its selection, and both its old
                // and new positions are redrawn.
                adapter.selectedItem = if (newIndex != -1) item else null
                adapter.notifyItemChanged(oldIndex)
                adapter.notifyItemChanged(newIndex)
            }
        }

        holder.callback(item)
    }
}

/*
 * Holds one editor item row, with its own item state and a view taken lazily from the adapter.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EditItemViewHolder(
    val adapter: EditItemAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    val itemState = ItemState()

    val boundView by lazy { adapter.itemView }
}

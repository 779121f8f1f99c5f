/*
 * Creates and binds text header rows for TextHeaderTemplate items.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

class TextHeaderDelegate(
    private val presenterProvider: () -> TextHeaderPresenter?,
) : BaseDelegate() {
    /**
     * The provider lambda is handed to the holder as is, without being called here.
     */
    override fun createViewHolder(inflater: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        return TextHeaderViewHolder(
            itemView = inflater.inflateLayout(R.layout.h41, container, false),
            presenterProvider = presenterProvider
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val holder = holder as TextHeaderViewHolder
        val item = item as TextHeaderTemplate
        // Without payloads the row gets a full bind through the two-argument overload; with any
        // payload only bindItem runs on the holder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            holder.layoutPosition
            holder.bindItem(item)
        }
    }
}

/*
 * A MultiTypeAdapter delegate for template image cells in the picker dialog. It inflates
 * NoticeboardItemViewHolder cells, forwards taps through onItemClick, and applies the dialog's
 * SELECTION payload as a cheap marker update.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

class NoticeboardItemDelegate(
    val onItemClick: Function1<PickerItem, Unit>
) : BaseDelegate() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        // Inflates from the inflater of the activity behind the parent's context, not from the
        // layoutInflater argument.
        val actInflater = ClickTracker3.wrap(ViewUtils.toActivity(viewGroup.context))
        return NoticeboardItemViewHolder(
            ViewUtils.inflate(actInflater, R.layout.htm, viewGroup, false),
            onItemClick
        )
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: MutableList<Any>
    ) {
        holder as BaseViewHolder8<*>
        val pickerItem = item as PickerItem
        val selectedView = holder.itemView.findViewById<View>(R.id.c1y)

        // Only the first payload is checked. A SELECTION update just shows or hides the c1y marker
        // from pickerItem.selected, and any other case rebinds the whole cell.
        if (payloads.firstOrNull() == PayloadTypes.SELECTION) {
            selectedView?.let { ViewUtils.setViewVisibility(if (!pickerItem.selected) 4 else 0, it) }
        } else {
            holder.bindItem(holder.adapterPosition, pickerItem)
        }
    }
}

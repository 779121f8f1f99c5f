/*
 * Builds the add-topic row. At construction the title gets a themed leading icon, and each bind
 * asks the listener to add a topic 500 ms later, posted on the item view.
 */
package app.ui

import android.view.View
import android.widget.TextView
import online.lihon.tiktok.R

class TitleViewHolder2(
    itemView: View,
    private val listener: TopicAddListener
) : BaseViewHolder8<TopicAddItem>(itemView) {

    init {
        val title = itemView.findViewById<TextView>(R.id.tv_title)
        // Themed leading icon, tinted from the theme and sized to 14dp
        val drawable = getAttrDrawable(R.attr.ed_, itemView.context)
        drawable?.apply {
            setTint(getAttrColor(R.attr.f4u, itemView.context))
            // The bounds are set explicitly because setCompoundDrawables draws with the drawable's
            // own bounds instead of its intrinsic size.
            setBounds(
                0,
                0,
                14f.dpToPx().toInt(),
                14f.dpToPx().toInt()
            )
        }
        title.setCompoundDrawables(drawable, null, null, null)
        title.setCompoundDrawablePadding(4f.dpToPx().toInt())
    }

    override fun bind(position: Int, data: Any?) {
        ViewUtils4.postDelayed(500L, itemView) {
            listener.onAddTopic()
        }
    }
}

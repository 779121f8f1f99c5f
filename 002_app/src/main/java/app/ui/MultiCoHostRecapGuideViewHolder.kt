/*
 * Binds a recap guide row. The constructor fills three description texts once, each by formatting
 * the same format string with a different string resource. Each bind sets the row's top margin
 * from its position and routes icon clicks to the adapter listener, passing the bound item and
 * this holder.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import online.lihon.tiktok.R

class MultiCoHostRecapGuideViewHolder(private val adapterListener: RecapGuideActionListener, view: View) :
    BaseViewHolder6<RecapGuideItem>(view) {

    private val iconView by LazyFactory.createWithMode(LazyMode.NONE) { view.findViewById<LiveIconView>(R.id.qg7) }

    init {
        val res = view.resources
        // Each lookup is null-safe, so a layout without one of these text views simply skips that
        // line.
        view.findViewById<TextView>(R.id.tv_cohost_recap_guidance_desc1)?.text =
            ViewUtils.format(res.getString(R.string.g6h), res.getString(2131842395))
        view.findViewById<TextView>(R.id.tv_cohost_recap_guidance_desc2)?.text =
            ViewUtils.format(res.getString(R.string.g6h), res.getString(2131842396))
        view.findViewById<TextView>(R.id.tv_cohost_recap_guidance_desc3)?.text =
            ViewUtils.format(res.getString(R.string.g6h), res.getString(2131842397))
    }

    override fun bindItem(payloads: MutableList<Any>?, position: Int, item: Any?) {
        // The cast throws if the adapter passes anything but a RecapGuideItem.
        val data = item as RecapGuideItem
        // The first item sits closer to the top
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams).let {
            it?.topMargin = DimensionUtils2.dpToPx(if (position == 0) 8 else 16)
        }

        iconView?.let {
            // The listener is reinstalled on every bind, so a recycled holder reports the item it
            // currently shows.
            ViewUtils.setIconClickListener(it) { adapterListener.onIconClick(data, this) }
        }
    }

    override fun getName() = "MultiCoHostRecapGuideViewHolder"
}
